package settings

/**
 * Marks a host that takes part in the settings page's events. HomeActivity is one; no page calls
 * a member on it.
 */
interface EventInterceptor
