package app.auth

/**
 * Where an AccessToken was obtained.
 */
enum class AccessTokenSource {
    FACEBOOK_APPLICATION_WEB
}
