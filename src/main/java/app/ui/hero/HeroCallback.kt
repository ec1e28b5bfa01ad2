/*
 * Each slide action is passed up to the host as one call: contact details arrive as PhoneIntent or
 * EmailIntent, and media requests arrive as typed values.
 */
package app.ui.hero

import app.share.EmailIntent
import app.share.PhoneIntent
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import downloads.DownloadRequest
import ui.banner.BannerContent

/**
 * What the hero slides ask of their host when a slide's action is tapped.
 */
interface HeroCallback {
    fun showInExternalBrowser(url: String)
    fun callStation(telephone: PhoneIntent)
    fun textStation(telephone: PhoneIntent)
    fun emailStation(email: EmailIntent)
    /**
     * The slide may be null, but the metadata may not.
     */
    fun heroMoreOptions(metadata: BannerContent, slide: Startup.Station.Feature.HeroSlide?)
    fun openWebLink(link: String, src: String?)
    fun recordMessageForStation()
    fun whatsAppStation()
    fun showOnDemandPageFor(valvoTro: ValvoTro)
    fun showScheduleShowPageFor(showId: Int, programId: Int)
    fun startDownload(downloadRequest: DownloadRequest)
    fun share()
    /**
     * Only url, title and venueId may be null; live is always given.
     */
    fun startVideoPlayback(url: String?, title: String?, venueId: String?, live: Boolean)
}
