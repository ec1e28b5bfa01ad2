/*
 * Shows the tracks screen and passes each action callback shown here (calls, texts, emails,
 * sharing, external links and bottom action sheets) on to a TracksListener found at attach time.
 * The listener also supplies the page indexer, which initialises the view model once the view is
 * created. After that the view model calls bindData to attach itself to the layout.
 */
package tracks

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import logging.Logger
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.core.feeds.aimViewModels
import com.renvolia.templateapp.R
import app.databinding.FragmentTracksBinding
import com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM
import com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM.TracksView
import ui.banner.ActionItem
import ui.banner.BannerContent

class TracksFragment
     : Hilt_TracksFragment(R.layout.fragment_tracks), TracksView {

    // Stays null when no listener is found, and every forwarding call below then does nothing.
    private var host: TracksListener? = null

    private val viewModel: TracksFragmentVM by aimViewModels()

    private val binding: FragmentTracksBinding by FragmentViewBindingProperty<FragmentTracksBinding>()

    override fun call(telephone: PhoneIntent) {
        host?.call(telephone)
    }

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
        host?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: EmailIntent) {
        host?.email(email)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // Prefers the parent fragment as the listener. If the parent does not implement it,
            // this falls back to the activity, and with no parent it uses the activity directly.
            // The error is logged only when the activity also fails.
            host = parentFragment
                ?.let {
                    try {
                        it as TracksListener
                    } catch (e: ClassCastException) {
                        context as TracksListener
                    }
                }
                ?: (context as TracksListener)
        } catch (e: ClassCastException) {
            Logger.e(this, context.javaClass.simpleName + " must implement " + TracksListener::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.setView(this)
        viewModel.init(host?.getPageIndexer())
    }

    override fun share(shareTrack: ShareDialogManager) {
        host?.share(shareTrack)
    }

    override fun showInExternalBrowser(url: String) {
        host?.showInExternalBrowser(url)
    }

    override fun text(telephone: PhoneIntent) {
        host?.text(telephone)
    }

    override fun bindData(vm: TracksFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

}
