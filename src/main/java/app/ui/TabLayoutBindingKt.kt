/*
 * Binding adapters set an AIMTabLayout's selected tab indicator color from either a color string,
 * converted by ColorUtils.toColor, or a color int.
 */
@file:JvmName("TabLayoutBindingKt")

package app.ui

import androidx.databinding.BindingAdapter
import app.util.color.ColorUtils
import com.renvolia.framework.mvvvm.view.AIMTabLayout

@BindingAdapter(value = ["selectedTabIndicatorColor"], requireAll = false)
fun AIMTabLayout.setSelectedTabIndicatorColor(selectedTabIndicatorColor: String?) {
    // A null value leaves the current indicator color unchanged.
    selectedTabIndicatorColor?.also { setSelectedTabIndicatorColor(ColorUtils.toColor(it)) }
}

@BindingAdapter(value = ["selectedTabIndicatorColor"], requireAll = false)
fun AIMTabLayout.setSelectedTabIndicatorColor(selectedTabIndicatorColor: Int?) {
    selectedTabIndicatorColor?.also { setSelectedTabIndicatorColor(it) }
}
