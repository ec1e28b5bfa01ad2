package app.home

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.StationRepo
import app.core.feeds.aimViewModels
import app.databinding.HomeFragmentBinding as FragmentHomeBinding
import downloads.DownloadRequest
import logging.Logger
import app.navigation.PageNavigator
import app.resources.LayoutIds
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.share.WhatsAppChat
import com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM
import ui.banner.ActionItem
import ui.banner.BannerContent

/**
 * Passes every action its view model requests on to the hosting HomeFragmentListener. When no
 * listener is attached, the action is dropped.
 */
class HomeFragment : Hilt_HomeFragment(LayoutIds.fragment_home), HomeFragmentVM.HomeFragmentView {

    /** region Properties **/

    private val binding: FragmentHomeBinding by FragmentViewBindingProperty()
    /**
     * Null before onAttach, after onDestroy, or when the host is not a HomeFragmentListener. Every
     * forwarder uses ?. so calls are then ignored.
     */
    private var listener: HomeFragmentListener? = null
    private val viewModel by aimViewModels<HomeFragmentVM>()

    /** end region **/



    /** region Lifecycle **/

    /**
     * Fragment onAttachContext Event Handler
     * @param context the attaching context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the listener is only logged, not fatal. The listener
        // stays null and all actions are silently dropped.
        try {
            listener = context as HomeFragmentListener
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${HomeFragmentListener::class.java.simpleName}")
        }
    }

    /**
     * Fragment onDestroy Event Handler
     */
    override fun onDestroy() {
        super.onDestroy()

        // Drops the host reference so the fragment does not hold it once destroyed.
        listener = null
    }

    /**
     * Fragment onViewCreated Event Handler
     * @param view the created view
     * @param arguments the arguments saved from state restoration
     */
    override fun onViewCreated(view: View, arguments: Bundle?) {
        super.onViewCreated(view, arguments)

        // The view is set before init, so any view callback that init triggers reaches this
        // fragment.
        viewModel.setView(this)
        // Runs on every view creation, reading the station's home layout current at that moment.
        viewModel.init(StationRepo.currentStationHomeLayout, PageNavigator)
    }

    /** end region **/



    /** region Mutation **/

    override fun bindData(vm: HomeFragmentVM) {
        with(binding) {
            // Inside with(binding), viewModel resolves to the binding's variable, not this
            // fragment's property.
            viewModel = vm
            // Passes viewLifecycleOwner, whose lifecycle ends with the view, which can happen
            // before the fragment's ends.
            lso = viewLifecycleOwner
        }
    }

    /** end region **/



    /** region App Actions **/

    /**
     * Call a Station Number
     *
     * @param telephone the phone number for the intended station
     */
    override fun callStation(telephone: PhoneIntent) {
        listener?.callStation(telephone)
    }

    /**
     * Email a Station
     *
     * @param email the email for the intended station
     */
    override fun emailStation(email: EmailIntent) {
        listener?.emailStation(email)
    }

    /**
     * Dial in Associated App and Select Number
     * @param telephone the phone number for dialling
     */
    override fun call(telephone: PhoneIntent) {
        listener?.call(telephone)
    }

    /**
     * Open up an email component and start an email
     * @param email the email address for sending to
     */
    override fun email(email: EmailIntent) {
        listener?.email(email)
    }

    /**
     * Share Something with the User
     *
     * @param shareTask the task being shared
     */
    override fun share(shareTask: ShareDialogManager) {
        listener?.share(shareTask)
    }

    /**
     * Text a Station
     *
     * @param telephone the phone number for the intended station
     */
    override fun textStation(telephone: PhoneIntent, message: String) {
        listener?.textStation(telephone, message)
    }

    /**
     * Launch WhatsApp Intent
     *
     * @param whatsApp the WhatsApp chat to start
     */
    override fun whatsAppStation(whatsApp: WhatsAppChat) {
        listener?.whatsAppStation(whatsApp)
    }

    /**
     * Display a bottom action sheet
     * @param metadata the metadata for the items in the sheet
     * @param actions the actions for the sheet
     */
    override fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<ActionItem>
    ) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    /**
     * Launch an intent to make this phone number a text message.
     * @param telephone the phone number for texting
     */
    override fun text(telephone: PhoneIntent) {
        listener?.text(telephone)
    }

    /** end region **/



    /** region Navigation **/

    /**
     * Show a web link in a web view page
     * @param link the link to show
     * @param title the page title
     */
    override fun openWebLink(
        link: String,
        title: String?
    ) {
        // openWebLink is renamed here to the listener's showWebViewPage. title may be null.
        listener?.showWebViewPage(link, title)
    }

    /**
     * Show a page link in the phone's browser app.
     * @param url the url
     */
    override fun showInExternalBrowser(url: String) {
        listener?.showInExternalBrowser(url)
    }

    /** end region **/



    /** region General Actions **/

    /**
     * Messaging Action
     *
     * @param emailAddresses the email addresses for sending the record message
     */
    override fun recordMessageForStation(emailAddresses: Array<String>) {
        listener?.recordMessageForStation(emailAddresses)
    }

    /**
     * Start Download
     *
     * @param downloadRequest the download request
     */
    override fun startDownload(downloadRequest: DownloadRequest) {
        listener?.startDownload(downloadRequest)
    }

    /**
     * Start Video Playback
     *
     * @param videoUrl the video url
     */
    override fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoPlay: Boolean) {
        // All arguments pass through unchanged, including a null videoUrl. The listener must
        // handle that.
        listener?.startVideoPlayback(videoUrl, title, imageUrl, autoPlay)
    }

    /** end region**/
}
