/*
 * Base for AuthService implementations that expose a typed, replaceable AuthConfig subclass.
 */
package app.auth4

abstract class BaseAuthService<AConfig: AuthConfig>: AuthService {
    abstract var config: AConfig
}
