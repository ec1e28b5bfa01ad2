package auth2

/**
 * Indicate which type of authentication provider to use
 *
 */
enum class AuthProviderType : ProviderIdentity {
    /**
     * Facebook Authentication and ID gathering
     */
    FACEBOOK {
        override val providerName: String
            get() {
                return "facebook"
            }
    },
    /**
     * Google Authentication and ID gathering
     */
    GOOGLE {
        override val providerName: String
            get() {
                return "google"
            }
    },
    /**
     * Authentication and ID generation
     */
    FIREBASE_ANONYMOUS {
        // This reports "firebase", not its constant name, so byName and byProviderName accept
        // different strings.
        override val providerName: String
            get() {
                return "firebase"
            }
    },
    /**
     * Email/password Authentication and ID generation
     */
    EMAIL {
        override val providerName: String
            get() {
                // This reports "password", which differs from its constant name "EMAIL".
                return "password"
            }
    };

    companion object {
        /*
        * Convenience Method to get the AuthProviderType from name. Returns null for unknown values.
        * @param name
        */
        fun byName(name: String?): ProviderIdentity? {
            if (name != null) {
                // Exact, case-sensitive match on constant names. Unlike valueOf, it returns null
                // instead of throwing.
                when (name) {
                    "EMAIL" -> return AuthProviderType.EMAIL
                    "FACEBOOK" -> return AuthProviderType.FACEBOOK
                    "FIREBASE_ANONYMOUS" -> return AuthProviderType.FIREBASE_ANONYMOUS
                    "GOOGLE" -> return AuthProviderType.GOOGLE
                }
            }
            return null
        }

        /**
         * Convenience method to get AuthProviderType from the provider specific
         * name. Returns null for unknown values.
         */
        fun byProviderName(name: String?): ProviderIdentity? {
            // A null or unknown name matches no branch and yields null. If two types shared a
            // provider name, the later one could never be returned.
            return when (name) {
                AuthProviderType.FACEBOOK.providerName -> AuthProviderType.FACEBOOK
                AuthProviderType.GOOGLE.providerName -> AuthProviderType.GOOGLE
                AuthProviderType.FIREBASE_ANONYMOUS.providerName -> AuthProviderType.FIREBASE_ANONYMOUS
                AuthProviderType.EMAIL.providerName -> AuthProviderType.EMAIL
                else -> null
            }
        }
    }
}
