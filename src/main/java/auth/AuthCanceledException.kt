package auth

/**
 * The user cancelled a sign-in or account step before it finished.
 */
class AuthCanceledException(message: String? = null) : Exception(message)
