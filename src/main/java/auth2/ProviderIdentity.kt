package auth2

/**
 * Identifies an authentication provider by name
 */

interface ProviderIdentity {
    /**
     * byProviderName matches on this value, so it must be unique per type.
     */
    val providerName : String
}
