/*
 * Shows an action sheet dialog whose content comes from a view model. newInstance stores the
 * banner content, actions and listener on a new fragment and sets its dialog style. onViewCreated
 * then registers the fragment as the view model's view and passes it that content. The view model
 * drives the sheet back through bindData, which attaches it to the layout binding, and through
 * close, which dismisses the sheet.
 */
package actionsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.resources.LayoutIds
import app.ui.pushtoken.ActionSheetFragment as BaseBottomSheetFragment
import app.resources.R.style as StyleIds
import app.databinding.ActionBottomSheetFragmentBinding as FragmentActionBottomSheetBinding
import com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM
import ui.banner.ActionItem
import ui.banner.BannerContent

class ActionBottomSheetFragment: Hilt_ActionBottomSheetFragment(), ActionBottomSheetFragmentVM.ActionBottomSheetView {

    companion object {
        fun newInstance(metadata: BannerContent,
                        actions: List<ActionItem>,
                        listener: ActionSheetListener?): ActionBottomSheetFragment {

            val fragment = ActionBottomSheetFragment()
            fragment.setStyle(StyleIds.SheetDialog, StyleIds.SheetDialog)
            fragment.metadata = metadata
            fragment.actions = actions
            fragment.listener = listener
            return fragment
        }
    }

    private val viewModel: ActionBottomSheetFragmentVM by aimViewModels()
    /**
     * Null until newInstance fills it; a fragment built any other way hands null metadata and
     * actions to the view model's init.
     */
    private var metadata: BannerContent? = null
    private var actions: List<ActionItem>? = null
    private var listener: ActionSheetListener? = null

    val binding: FragmentActionBottomSheetBinding by FragmentViewBindingProperty()

    override fun close() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_action_bottom_sheet, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView runs before init, so the view model already holds this fragment as its view by
        // the time init runs.
        with(viewModel) {
            setView(this@ActionBottomSheetFragment)
            init(this@ActionBottomSheetFragment.metadata, this@ActionBottomSheetFragment.actions)
        }
    }

    override fun bindData(vm: ActionBottomSheetFragmentVM) {
        binding.viewModel = vm
        // lso gets viewLifecycleOwner, whose lifecycle ends when the sheet's view is destroyed
        // rather than with the fragment itself.
        binding.lso = viewLifecycleOwner
    }
}
