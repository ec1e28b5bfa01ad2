/*
 * Named stages of login, reported through LoginCallback.onLoginStateChange.
 */
package login

enum class LoginState {LOGIN_PROMPT, AUTH_CODE_EXCHANGE, TOKEN_REFRESH, LOGIN_COMPLETE }
