/*
 * Wraps a stored file URL as a ValvoTro built on a newly constructed Feed, and returns that URL as
 * the download file location.
 */
package downloads

import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup

class DownloadItem(private val fileUrl: String, val downloadsFeature: Startup.Station.Feature): ValvoTro(Startup.Station.Feed(), downloadsFeature) {
    override fun getDownloadFileUrl(): String = fileUrl
}
