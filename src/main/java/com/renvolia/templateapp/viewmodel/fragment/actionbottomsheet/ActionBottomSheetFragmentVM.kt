/*
 * Drives a bottom sheet that shows optional banner metadata above a list of actions. init stores
 * the inputs, works out whether the image and the meta text are shown, and binds the view.
 * Selecting an action runs its function and closes the sheet.
 */
package com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet

import actionsheet3.ActionSheetAdapter
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import ui.banner.ActionItem
import ui.banner.BannerContent

class ActionBottomSheetFragmentVM : BindableViewModel<ActionBottomSheetFragmentVM.ActionBottomSheetView>(),
    ActionSheetAdapter.ActionListener {

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    var metadata: BannerContent? = null

    var actions: List<ActionItem>? = null

    var metaInfoVisible: Boolean = false

    var imageVisible: Boolean = false

    // True only when an image URL, an error image URL and an error image resource are all set.
    private fun shouldShowImage(metadata: BannerContent?): Boolean {
        return !(metadata?.imageUrl.isNullOrEmpty()) &&
                !(metadata?.errorImageUrl.isNullOrEmpty()) &&
                (metadata?.errorImageRes != null)
    }

    fun init(
        metadata: BannerContent?,
        actions: List<ActionItem>?
    ) {
        this.metadata = metadata
        this.actions = actions

        // Meta info hides only when the image is shown and both the title and subtitle are empty.
        // Null metadata makes shouldShowImage false, so the meta info is visible and the image is
        // hidden. A full image set with a blank title and subtitle shows only the image.
        this.metaInfoVisible = !shouldShowImage(metadata) ||
                !(metadata?.title.isNullOrEmpty()) ||
                !(metadata?.subTitle.isNullOrEmpty())

        this.imageVisible = shouldShowImage(metadata)

        // Binds after both flags are computed, so the view never reads stale visibility.
        view?.bindData(this)
    }

    /**
     * The action runs first, then the sheet closes. An action whose function is null just closes
     * the sheet.
     */
    override fun onActionSelected(action: ActionItem) {
        action.function?.invoke()
        view?.close()
    }

    interface ActionBottomSheetView : BindableViewModel.Binder2<ActionBottomSheetFragmentVM> {
        fun close()
    }
}
