/*
 * Collapsed play bar that inflates its data-binding layout into itself on init and binds a
 * PlayerViewModel, localized strings and a primary color to it. The three-argument bindLayout
 * posts its work to the view's message queue, sets the strings and color, then runs the
 * one-argument bindLayout. That method sets the view model and a lifecycle owner and may turn the
 * title into a marquee.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import resources.R.bool as BoolIds
import app.resources.LayoutIds
import app.di.PrimaryColor
import app.player2.PlayerViewModel
import app.ui.BindableFrameLayout
import app.databinding.BindingBase as PlaybarBinding
import com.renvolia.templateapp.core.languages.Languages

class PlaybarCollapsed : BindableFrameLayout<PlayerViewModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    var binding: PlaybarBinding? = null

    override fun init() {
        super.init()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, LayoutIds.playbar, this, true)
    }

    fun bindLayout(
            viewModel: PlayerViewModel,
            strings: Languages.Language.Strings,
            primaryColor: PrimaryColor?
    ) {
        this.post {
            binding?.strings = strings
            binding?.primaryColor = primaryColor
            bindLayout(viewModel)
        }
    }

    override fun bindLayout(viewModel: PlayerViewModel) {
        binding?.viewModel = viewModel
        // Taken from the view tree, so it is null unless an ancestor has a lifecycle owner set.
        binding?.lifecycleOwner = findViewTreeLifecycleOwner()
        (binding?.title as? AppCompatTextView)?.apply {
            // Marquee applies only when is720dp is false; -1 repeats it indefinitely, and the view
            // must be selected for the text to scroll.
            if (!resources.getBoolean(BoolIds.is720dp)) {
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeRepeatLimit = -1
                isSelected = true
            }
        }
    }

}
