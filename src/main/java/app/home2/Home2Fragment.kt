/*
 * Shows the second home screen and relays user actions raised by its view model to a host.
 * onAttach finds the host, trying the parent fragment first and the activity second. onViewCreated
 * then registers the fragment with the view model and starts it. Each callback except bindData
 * passes its arguments to the host through a null-safe call, so nothing happens when there is no
 * host.
 */
package app.home2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.StationRepo
import app.core.feeds.aimViewModels
import downloads.DownloadRequest
import logging.loge as logE
import app.resources.LayoutIds
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.share.WhatsAppChat
import app.databinding.Home2FragmentBinding as FragmentHome2Binding
import ui.banner.ActionItem
import ui.banner.BannerContent
import com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM

class Home2Fragment(
) : Hilt_Home2Fragment(
    LayoutIds.fragment_home2
), Home2FragmentVM.Home2View {

    /**
     * Null until onAttach finds a Home2Host, and stays null if neither the parent fragment nor the
     * context is one.
     */
    private var host: Home2Host? = null

    override fun call(telephone: PhoneIntent) {
        host?.call(telephone)
    }

    override fun callStation(telephone: PhoneIntent) {
        host?.callStation(telephone)
    }

    override fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<ActionItem>
    ) {
        host?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: EmailIntent) {
        host?.email(email)
    }

    override fun emailStation(email: EmailIntent) {
        host?.emailStation(email)
    }

    // VM
    private val viewModel by aimViewModels<Home2FragmentVM>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The safe cast returns null for a parent that is not a host, so the context is tried
            // next. That plain cast throws ClassCastException when the context is not a Home2Host
            // either. The catch below only logs this and leaves host null, so every forwarding
            // method becomes a no-op.
            host = (parentFragment as? Home2Host) ?: context as Home2Host
        } catch (e: ClassCastException) {
            logE("${context::class.java.simpleName} must implement ${Home2Host::class.java.simpleName}")
        }
    }

    // VM Access
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is registered before init. Init gets the station's current home layout and a
        // page navigator that is null when there is no host.
        viewModel.setView(view = this)
        viewModel.init(
            type = StationRepo.currentStationHomeLayout,
            pageNavigator = host?.getPageIndexer()
        )
    }


    override fun openWebLink(link: String, title: String?) {
        host?.showWebViewPage(link, title)
    }

    override fun recordMessageForStation(emailAddresses: Array<String>) {
        host?.recordMessageForStation(emailAddresses)
    }

    override fun share(shareTask: ShareDialogManager) {
        host?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        host?.showInExternalBrowser(url)
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        host?.startDownload(downloadRequest)
    }

    override fun startVideoPlayback(
        title: String?,
        subtitle: String?,
        videoUrl: String?,
        autoPlay: Boolean
    ) {
        // Named arguments matter here. The host declares videoUrl first while this method takes
        // title first, so passing by position would mix up the strings.
        host?.startVideoPlayback(
            videoUrl = videoUrl,
            title = title,
            subtitle = subtitle,
            autoPlay = autoPlay
        )
    }

    override fun text(telephone: PhoneIntent) {
        host?.text(telephone)
    }

    override fun textStation(telephone: PhoneIntent, message: String) {
        host?.textStation(telephone, message)
    }

    override fun whatsAppStation(whatsApp: WhatsAppChat) {
        host?.whatsAppStation(whatsApp)
    }

    private val binding: FragmentHome2Binding by FragmentViewBindingProperty()
    override fun bindData(vm: Home2FragmentVM) {
        // viewLifecycleOwner throws IllegalStateException outside the fragment's view lifetime, so
        // bindData must only run while the view exists.
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
}
