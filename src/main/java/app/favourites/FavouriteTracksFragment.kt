/*
 * Shows the favourite tracks screen. Its view model drives the screen through the
 * FavouriteTracksView callbacks. Share and action-sheet requests pass on to a host resolved in
 * onAttach. onAttach runs before onViewCreated, so the host's page indexer is already known when
 * the view model is initialised. If no host is found, the forwarded calls do nothing and init
 * receives null.
 */
package app.favourites

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FavouriteTracksBindingBase as FragmentFavouriteTracksBinding
import logging.Logger
import app.resources.LayoutIds
import app.share.ShareDialogManager
import com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM
import ui.banner.ActionItem
import ui.banner.BannerContent

/**
 * Favourite Tracks Fragment
 */
class FavouriteTracksFragment : Hilt_FavouriteTracksFragment(LayoutIds.fragment_favourite_tracks), FavouriteTracksFragmentVM.FavouriteTracksView {

    private val viewModel: FavouriteTracksFragmentVM by aimViewModels()
    private val binding: FragmentFavouriteTracksBinding by FragmentViewBindingProperty()

    /**
     * This stays null when neither the parent fragment nor the context implements the host
     * interface. Each forwarding call uses a null-safe access for that case.
     */
    private var host: FavouriteTracksHost? = null
    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
        host?.displayBottomActionSheet(metadata, actions)
    }

    /**
     * States
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that is not a host falls back to the context. If that cast also fails,
        // the outer catch logs the error and host stays null.
        try {
            // prefer the parent fragment as host, falling back to the context
            parentFragment?.let {
                host = try {
                    it as FavouriteTracksHost
                } catch (e: ClassCastException) {
                    context as FavouriteTracksHost
                }
            } ?: run {
                host = context as FavouriteTracksHost
            }
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${FavouriteTracksHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        // getPageIndexer may itself return null, and so does host here when onAttach found no
        // host.
        viewModel.init(host?.getPageIndexer())
    }

    /**
     * Handle share action
     */
    override fun share(shareTrack: ShareDialogManager) {
        host?.share(shareTrack)
    }

    /**
     * Bind data to the view
     */
    override fun bindData(vm: FavouriteTracksFragmentVM) {
        binding.viewModel = vm
        // Using the view's lifecycle owner rather than the fragment's makes lifecycle-aware bound
        // values stop updating once the view is destroyed.
        binding.lso = viewLifecycleOwner
    }

}
