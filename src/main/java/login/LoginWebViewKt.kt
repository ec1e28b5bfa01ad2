/*
 * Extension that attaches a LoginCallback to a LoginWebView through its setCallback.
 */
package login

import com.renvolia.templateapp.ninessologin.view.view.LoginWebView

fun LoginWebView.startCallback(callback: LoginCallback) {
    setCallback(callback)
}
