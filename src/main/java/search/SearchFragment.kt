package search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.StationRepo
import app.core.feeds.aimViewModels
import app.databinding.SearchFragmentBinding
import app.navigation.hideKeyboard
import app.resources.LayoutIds
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM
import logging.Logger
import tracks.TracksListener
import ui.banner.ActionItem
import ui.banner.BannerContent

/**
 * The search page: the results of a query in one section per SearchFeature. Its actions go to the
 * host (parent fragment or activity), which implements TracksListener.
 */
class SearchFragment : Hilt_SearchFragment(LayoutIds.fragment_search), SearchFragmentVM.SearchFragmentView {

    companion object {
        private const val ARG_QUERY = "query"

        fun newInstance(query: String?) = SearchFragment().apply {
            arguments = Bundle().apply { putString(ARG_QUERY, query) }
        }
    }

    private var host: TracksListener? = null
    private val viewModel: SearchFragmentVM by aimViewModels()
    private val binding: SearchFragmentBinding by FragmentViewBindingProperty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? TracksListener ?: context as? TracksListener
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${TracksListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val query = arguments?.getString(ARG_QUERY)
        // The toolbar's search view comes in as the shared element under this name.
        ViewCompat.setTransitionName(binding.searchView, "search_edit_text")
        // Set before the listener is bound, so showing the query starts no second search.
        binding.searchView.setQuery(query, false)
        viewModel.setView(this)
        host?.getPageIndexer()?.let { viewModel.init(StationRepo.currentStationHomeLayout, it, query) }
    }

    override fun bindData(vm: SearchFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    // Leaving the results for a page, or scrolling them, closes the keyboard.
    override fun onNavigationOptionSelected() {
        activity?.hideKeyboard()
    }

    override fun onScroll() {
        activity?.hideKeyboard()
    }

    override fun share(shareDialogManager: ShareDialogManager) {
        host?.share(shareDialogManager)
    }

    override fun call(telephone: PhoneIntent) {
        host?.call(telephone)
    }

    override fun text(telephone: PhoneIntent) {
        host?.text(telephone)
    }

    override fun email(email: EmailIntent) {
        host?.email(email)
    }

    override fun showInExternalBrowser(url: String) {
        host?.showInExternalBrowser(url)
    }

    override fun displayBottomActionSheet(contentModel: BannerContent, actionItems: List<ActionItem>) {
        host?.displayBottomActionSheet(contentModel, actionItems)
    }
}
