/*
 * Hosts the SSO login screen: it binds the layout, creates a LoginViewModel, registers itself as
 * that view model's LoginView and starts it with the app's version name and code, while bindData
 * puts a given view model into the layout binding.
 */
package com.renvolia.templateapp.ninessologin.view.activity.loginwebview

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.startup3.BaseActivity
import app.buildinfo.getVersionCode
import app.buildinfo.getVersionName
import databinding.ActivityLoginWebViewBinding
import ninessologin.R
import app.login2.LoginViewModel

class LoginWebViewActivity : BaseActivity(), LoginViewModel.LoginView {

    private lateinit var binding: ActivityLoginWebViewBinding

    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isCoreUninitialised()) return
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_login_web_view)
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // The view is assigned before init, so any LoginView calls made during init reach this
        // activity.
        viewModel.view = this
        viewModel.init(getVersionName(), getVersionCode())
        binding.lifecycleOwner = this
    }

    override fun bindData(vm: LoginViewModel) {
        binding.viewModel = vm
    }
}
