/*
 * Binds the expanded play bar to its view model, strings and toolbar view model, but only once all
 * three are bound.
 */
@file:JvmName("PlaybarExpandedBinder")

package app.ui.binding

import androidx.databinding.BindingAdapter
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.view.view.PlaybarExpanded
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

@BindingAdapter(value = ["playerViewModel", "strings", "toolbarViewModel"])
fun PlaybarExpanded.bindLayout(
    playerViewModel: PhoneAndTabletPlayBarVM?,
    strings: Languages.Language.Strings?,
    toolbarViewModel: ToolbarViewVM?
) {
    // Any call made while one of the three is still null is ignored, and a later call with all
    // three present does the binding.
    if (playerViewModel == null || strings == null || toolbarViewModel == null) return
    bindLayout(playerViewModel, strings, toolbarViewModel)
}
