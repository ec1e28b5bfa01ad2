package app.base

import app.auth2.NoLoginManager
import app.core.feeds.LoginRepoProvider

/**
 * This app is built without login: the account manager is the one that treats every user as
 * logged in and verified.
 */
object LoginResolverImpl : LoginRepoProvider {
    override val loginRepo = NoLoginManager
}
