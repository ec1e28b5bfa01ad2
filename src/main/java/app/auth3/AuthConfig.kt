/*
 * Bundles the AuthService that AuthFacade delegates to with gender options and language strings.
 * The default strings read AuthFacade.context at construction, so they are empty when no context
 * is set.
 */
package app.auth3

import app.auth4.AuthService
import app.auth4.NullAuthService
import base.BaseConfig

class AuthConfig(
    override var authentication: AuthService,
    override var genderNames: List<String> = ArrayList<String>(),
    override var genderHint: String = "",
    var languageStrings: LanguageStrings = LanguageStrings(AuthFacade.context)
) : BaseConfig(authentication, genderNames, genderHint) {

    companion object {
        var defaultConfig = AuthConfig(NullAuthService())
    }
}
