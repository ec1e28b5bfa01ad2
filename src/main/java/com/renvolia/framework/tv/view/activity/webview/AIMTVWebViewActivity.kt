package com.renvolia.framework.tv.view.activity.webview

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.startup3.BaseActivity
import binding.ActivityWebViewBinding
import tv.R
import app.binding.ActivityViewBindingProperty
import app.webview2.WebViewPresenter

/**
 * Shows the web page whose url is passed in EXTRA_WEB_URL. It binds itself to a WebViewPresenter.
 */
open class AIMTVWebViewActivity : BaseActivity(), WebViewPresenter.WebViewView {

    companion object {
        /**
         * The extra that identifies the url for the web view<br>
         * Use in a [android.os.Bundle] for the intent
         */
        const val EXTRA_WEB_URL: String = "web_url"
    }

    private val binding: ActivityWebViewBinding by ActivityViewBindingProperty(R.layout.activity_web_view)

    private lateinit var viewModel: WebViewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // NOTE: Do nothing further is essential app services are uninitialised
        if (isCoreUninitialised()) return

        // The presenter comes from ViewModelProvider, so it survives configuration changes. The
        // view is set again on every onCreate so it points at the current activity.
        viewModel = ViewModelProvider(this).get(WebViewPresenter::class.java)
        viewModel.setView(this)

        // A missing extra or missing bundle passes null to the presenter.
        viewModel.init(intent.extras?.getString(EXTRA_WEB_URL))

    }

    // region -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=- WebViewPresenter.WebViewView -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

    override fun bindData(vm: WebViewPresenter) {
        binding.viewModel = vm
    }

    // endregion -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=- WebViewPresenter.WebViewView -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

}
