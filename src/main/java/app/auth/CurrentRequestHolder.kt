/*
 * Declares a single hook through which an implementer receives the current Request.
 */
package app.auth

internal interface CurrentRequestHolder {

    fun setCurrentRequest(currentRequest: Request)
}
