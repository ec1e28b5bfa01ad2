package auth2

/**
 * Convenience class to return a login token back to calling classes
 *
 * @property token Login Token
 * @property signInAttempted Whether a sign in was attempted
 * @property providerSpecificResponse Response object specific to the provider
 */

class AuthResult(val token: String?, val signInAttempted : Boolean, val providerSpecificResponse: Any?)
