package auth2

/**
 * Configuraton settings for an AuthProvider
 *
 */
open class AuthConfig {

    /**
     * Kept empty so companion extensions can be declared on AuthConfig.
     */
    companion object {
    }
}
