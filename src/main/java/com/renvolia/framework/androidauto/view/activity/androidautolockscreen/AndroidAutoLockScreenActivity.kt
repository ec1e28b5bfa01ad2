package com.renvolia.framework.androidauto.view.activity.androidautolockscreen

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidauto2.R
import app.startup3.BaseActivity
import databinding.ActivityAndroidAutoLockScreenBinding
import app.ui.bind.ViewBinder

/**
 * Lock screen shown while Android Auto is in use; the view model calls back through View2.bindData
 * to attach itself to the layout.
 */
open class AndroidAutoLockScreenActivity : BaseActivity(), ViewBinder.View {

    private lateinit var binding: ActivityAndroidAutoLockScreenBinding
    private lateinit var viewModel: ViewBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding is assigned first because bindData writes to it; calling bindData earlier throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_android_auto_lock_screen)
        // ViewModelProvider keeps this instance across configuration changes.
        viewModel = ViewModelProvider(this).get(ViewBinder::class.java)
        viewModel.setView(this)
        viewModel.init()

        // lets LiveData in the bound view model update the layout
        binding.lifecycleOwner = this
    }

    override fun bindData(vm: ViewBinder) {
        // make binding object available on this view
        binding.viewModel = vm
    }

    override fun onBackPressed() {
        // back is ignored on this screen
    }
}
