package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.databinding.PlayBarExpandedBinding
import app.player2.PlayerViewModel
import app.resources.AppBootstrap
import app.resources.LayoutIds
import app.ui.BaseExpandedView
import mediarouter.mediaRouterButtonDrawable
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

class PlaybarExpanded : BaseExpandedView<PlayerViewModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    var binding: PlayBarExpandedBinding? = null

    override fun init() {
        super.init()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate<PlayBarExpandedBinding>(inflater, LayoutIds.playbar_expanded, this, true).apply {
            // The indicator drawable is set before registering with the cast provider. With no
            // provider, the button is shown but not registered.
            playBarActions.mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable(context))
            AppBootstrap.castProvider?.addMediaRouterButton(playBarActions.mediaRouterButton)
            // Skips drawable transition animations so the button shows its current state
            // immediately.
            playBarActions.mediaRouterButton.jumpDrawablesToCurrentState()
        }
    }

    fun bindLayout(
            viewModel: PhoneAndTabletPlayBarVM,
            strings: Languages.Language.Strings,
            toolbarVM: ToolbarViewVM
    ) {
        // Posted so all fields are set together on the UI thread after pending layout.
        // primaryColor comes from toolbarVM, not a separate argument.
        post {
            binding?.strings = strings
            binding?.toolbarVM = toolbarVM
            binding?.viewModel = viewModel
            binding?.primaryColor = toolbarVM.primaryColor
            binding?.lifecycleOwner = findViewTreeLifecycleOwner()
        }
    }

    // Binding is done by the three-argument overload.
    override fun bindLayout(viewModel: PlayerViewModel) {
    }

}
