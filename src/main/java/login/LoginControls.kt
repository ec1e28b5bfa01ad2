/*
 * Handle a login callback receives so it can start the login process.
 */
package login

interface LoginControls {
    fun startLoginProcess()
}
