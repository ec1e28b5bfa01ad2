package provider

/**
 * Supplies a value each time it is invoked (the value is read then, not when the provider is made).
 */
typealias Provider<T> = () -> T
