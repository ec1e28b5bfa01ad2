/*
 * Lets implementers supply a read-only AccountManager reference named loginRepo.
 */
package app.core.feeds

import app.account.AccountManager

interface LoginRepoProvider {
    val loginRepo: AccountManager
}
