/*
 * Debug page fragment that shows a passcode login form backed by a fragment-scoped
 * PasscodePresenter. onCreateView inflates the layout, gets the presenter, registers itself as its
 * view and calls init. The presenter answers through the PasscodeView callbacks: bindData puts it
 * on the binding, loginSuccess goes to a parent fragment that implements LoginListener, and
 * loginFailed shows a short toast.
 */
package app.login3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.res.DebugManager
import app.resources.LayoutIds
import app.resources.StringIds as StringRes
import app.generated.DialogLoginBinding
import app.login.vm.PasscodePresenter
import app.login.vm.PasscodePresenter.PasscodeView
import app.ui.contract.DebugPage

class LoginDialogFragment : Fragment(), PasscodeView, DebugPage {

    private lateinit var viewModel: PasscodePresenter

    private lateinit var binding: DialogLoginBinding

    /**
     * Falls back to an empty title when DebugManager has no context.
     */
    override fun getTitle(): String =
        DebugManager.contextOrNull?.getString(StringRes.debug_dialog_login_title) ?: ""

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_dialog_login, parent, false)

        // binding is assigned above these calls, so a bindData callback made during init finds the
        // lateinit field already set.
        viewModel = ViewModelProvider(this).get(PasscodePresenter::class.java)
        viewModel.setView(this)
        viewModel.init()

        binding.lifecycleOwner = this

        return binding.root
    }

    override fun bindData(vm: PasscodePresenter) {
        binding.viewModel = vm
    }

    /**
     * Does nothing when there is no parent fragment or the parent does not implement
     * LoginListener.
     */
    override fun loginSuccess() {
        (parentFragment as? LoginListener)?.loginSuccess()
    }

    override fun loginFailed() {
        Toast.makeText(context, StringRes.debug_login_incorrect_password, Toast.LENGTH_SHORT).show()
    }
}
