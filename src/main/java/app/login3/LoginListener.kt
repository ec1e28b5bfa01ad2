/*
 * Implemented by a parent fragment so LoginDialogFragment can tell it a login succeeded.
 */
package app.login3

interface LoginListener {
    fun loginSuccess()
}
