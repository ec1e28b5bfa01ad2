/*
 * Runs the social screen and hands the view model's action sheet and share requests to a listener
 * that is resolved at attach time. onAttach checks the parent fragment first and falls back to the
 * host context. onViewCreated registers this fragment as the view and passes the listener's page
 * navigator to init. bindData puts the view model into the binding.
 */
package app.social.ui

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentSocialBinding
import app.resources.R
import app.share.ShareDialogManager
import com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM
import logging.Logger
import ui.banner.ActionItem
import ui.banner.BannerContent

class SocialFragment : Hilt_SocialFragment(R.layout.fragment_social),
        SocialFragmentVM.SocialView {

    private val binding: FragmentSocialBinding by FragmentViewBindingProperty()

    private var listener: SocialFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            val parent = parentFragment
            listener = if (parent != null) {
                // Fall back to the host context when the parent fragment is not a listener
                try {
                    parent as SocialFragmentListener
                } catch (e: ClassCastException) {
                    context as SocialFragmentListener
                }
            } else {
                context as SocialFragmentListener
            }
        }catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${SocialFragmentListener::class.java.simpleName}")
        }
    }

    private val viewModel: SocialFragmentVM by aimViewModels()

    /**
     * This request is dropped when no listener was found.
     */
    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is assigned before init, so this fragment is already the view when init runs.
        viewModel.view = this
        viewModel.init(pageNavigator = listener?.getPageIndexer())
        // viewLifecycleOwner ends with the view, not the fragment.
        binding.lso = viewLifecycleOwner
    }

    override fun share(shareTrack: ShareDialogManager) {
        listener?.share(shareTrack)
    }

    override fun bindData(vm: SocialFragmentVM) {
        binding.viewModel = vm
    }

}
