/*
 * Binds the collapsed play bar to a player view model, strings and an optional primary colour once
 * the required values are present.
 */
@file:JvmName("PlaybarCollapsedBinder")

package app.ui.binding

import androidx.databinding.BindingAdapter
import app.di.PrimaryColor
import app.player2.PlayerViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.view.view.PlaybarCollapsed

@BindingAdapter(value = ["playerViewModel", "strings", "primaryColor"])
fun PlaybarCollapsed.bindLayout(
    playerViewModel: PlayerViewModel?,
    strings: Languages.Language.Strings?,
    primaryColor: PrimaryColor?
) {
    // Skips binding until both the view model and the strings exist; a null primaryColor is still
    // passed on.
    if (playerViewModel == null || strings == null) return
    bindLayout(playerViewModel, strings, primaryColor)
}
