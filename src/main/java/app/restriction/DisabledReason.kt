package app.restriction

/**
 * reason is the user-facing message and is empty when no context was available.
 */
class DisabledReason(
    val scope: Scope,
    val reason: String
) {
    /**
     * Records which AppGate check matched last; only one scope is kept even when several apply.
     */
    enum class Scope {
        /**
         * The app is disabled on all devices
         */
        ALL_DEVICES,

        /**
         * The app is disabled on devices whose API version is below the minimum API version
         */
        API_VERSION,

        /**
         * The app is disabled on devices with less than the specific version code. In other words,
         * the app is disabled on a device if and only if the minimum version code specified is
         * greater than the version code of the app installed on that device
         */
        APP_VERSION_CODE,

        /**
         * The app is disabled only on devices with a blacklisted model
         */
        DEVICE_MODEL
    }
}
