package app.auth4

/**
 * Receives the result of an asynchronous login or account call.
 */
fun interface AuthCallback<T> {
    fun onAsyncComplete(result: T)
}
