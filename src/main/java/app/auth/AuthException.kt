package app.auth

/**
 * A sign-in step failed; the message says why.
 */
class AuthException(message: String? = null) : Exception(message)
