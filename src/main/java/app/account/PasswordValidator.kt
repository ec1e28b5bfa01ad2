package app.account

/**
 * The password rule of a login service, and the text shown when a password breaks it.
 */
interface PasswordValidator {
    val passwordInvalidText: String

    fun isValid(password: String): Boolean
}
