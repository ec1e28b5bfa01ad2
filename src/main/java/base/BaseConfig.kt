package base

import app.auth4.AuthService

/**
 * Base of an auth UI configuration: the service every facade call goes to and the gender choices
 * offered on the sign-up screens.
 */
abstract class BaseConfig(
    open var authentication: AuthService,
    open var genderNames: List<String>,
    open var genderHint: String
)
