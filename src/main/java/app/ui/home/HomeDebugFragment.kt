/*
 * This page inflates its binding, gets a DebugViewModel scoped to itself, and makes itself that
 * model's view before initialising it with DebugManager. It turns the login request into a call on
 * its parent fragment.
 */
package app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.res.DebugManager
import app.debug.DebugViewModel
import app.generated.DebugHomeBinding
import app.resources.StringIds as StringRes
import app.ui.contract.DebugPage

/**
 * First page of the debug dialog: bug report, bug report with screenshot, and (for non-testers)
 * the tester login, which the hosting [DebugScreenHost] opens.
 */
class HomeDebugFragment : Fragment(), DebugViewModel.View, DebugPage {

    private lateinit var binding: DebugHomeBinding
    private lateinit var viewModel: DebugViewModel

    /**
     * The title is empty while DebugManager holds no context.
     */
    override fun getTitle(): String =
        DebugManager.contextOrNull?.getString(StringRes.debug_dialog_home_title) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DebugHomeBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(DebugViewModel::class.java)
        viewModel.setView(this)
        viewModel.init(DebugManager)
        // This lets LiveData-backed expressions in the layout update while the fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * This must come after onCreateView has set binding, or the lateinit read throws.
     */
    override fun bindData(vm: DebugViewModel) {
        binding.viewModel = vm
    }

    /**
     * The request is dropped when the parent fragment is not a DebugScreenHost.
     */
    override fun showLoginPage() {
        (parentFragment as? DebugScreenHost)?.showLoginPage()
    }
}
