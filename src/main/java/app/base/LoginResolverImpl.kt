package app.base

import app.account.AccountManager
import app.auth2.NoLoginManager
import app.core.feeds.LoginRepoProvider
import app.core.feeds.StationRepo
import app.login.AuthLoginManager

/**
 * The feed's login decides the account manager: with a login (OPTIONAL or REQUIRED) it is the
 * authentication framework's; without one, every user counts as logged in and verified.
 */
object LoginResolverImpl : LoginRepoProvider {
    override val loginRepo: AccountManager
        get() = if (StationRepo.hasLogin()) AuthLoginManager else NoLoginManager
}
