package downloads

/**
 * Rewrites a download URL just before the download starts.
 */
interface DownloadUrlTransformer {
    fun transformDownloadURL(inputDownloadURL: String, request: DownloadRequest): String
}
