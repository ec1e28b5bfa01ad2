/*
 * Hosts a stack of debug pages inside a dialog, starting from HomeDebugFragment and pushing
 * further pages, such as the login page, into a child fragment container. Back presses from the
 * toolbar or the hardware key pop that child back stack, and the dialog closes once nothing is
 * left to pop. Each stack change retitles the toolbar from the top page and shows an up icon on
 * every page but home. A PresenterBinder view model is bound to the layout, and dismiss and cancel
 * events go to an optional listener.
 */
package app.ui.contract

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.core.res.DebugManager
import app.core.res.R
import app.generated.DebugDialogBinding
import app.login3.LoginDialogFragment
import app.login3.LoginListener
import app.ui.home.DebugScreenHost
import app.ui.home.HomeDebugFragment
import app.ui.presenter.PresenterBinder
import app.util.colorDrawable
import app.util.getDrawableFromAttribute

class DebugDialogFragment : DialogFragment(), PresenterBinder.PresenterView, FragmentManager.OnBackStackChangedListener,
    DebugScreenHost, LoginListener {

    private lateinit var binding : DebugDialogBinding
    private lateinit var viewModel : PresenterBinder
    private var listener : DebugDialogListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debug_dialog, container, false);
        viewModel = ViewModelProvider(this).get(PresenterBinder::class.java)
        binding.toolbar.hideOverflowMenu()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The key listener reacts only on key release, so one press pops a single page, and
        // returning true stops the dialog from closing on its own.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackPressed()
                true
            } else {
                false
            }
        }
        childFragmentManager.addOnBackStackChangedListener(this)
        val homeFragment = HomeDebugFragment()
        // On a fresh start Home is added without a back-stack entry, so it stays the bottom page;
        // a fragment's tag is null before it is added, so "Home" is used. After recreation the
        // restored children are kept and onBackStackChanged retitles the toolbar from the restored
        // top page.
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .replace(R.id.fragment_content, homeFragment, homeFragment.tag ?: "Home")
            .commit()
        binding.toolbar.setTitle(homeFragment.getTitle())
        if (savedInstanceState != null) onBackStackChanged()

        viewModel.setView(this)
        viewModel.init()
        binding.lifecycleOwner = this
        return binding.root
    }

    private fun onBackPressed() {
        // popBackStackImmediate returns false when no entry remains, which is the case on the home
        // page, and the dialog then closes.
        if (!childFragmentManager.popBackStackImmediate())
            dismiss()
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDebugDialogDismissed()
    }

    /**
     * Cancelling a dialog also dismisses it, so a listener can receive both callbacks.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDebugDialogCancel()
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(resources.getDimensionPixelSize(R.dimen.debug_dialog_width),
            resources.getDimensionPixelSize(R.dimen.debug_dialog_height))
    }

    fun setListener(listener: DebugDialogListener?) {
        this.listener = listener
    }

    private fun showFragment(fragment: Fragment, tag: String, title: String) {
        childFragmentManager.beginTransaction().apply {
            // Pages slide in from the left and slide out to the right when popped; the tag also
            // serves as the back-stack name.
            setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.slide_out_right)
            replace(R.id.fragment_content, fragment, tag)
            addToBackStack(tag)
            commit()
        }
        binding.toolbar.setTitle(title)
    }

    override fun loginSuccess() {
        // After the user is marked as tester and update checks start, the back press removes the
        // login page.
        DebugManager.setIsAimTester(true)
        DebugManager.startCheckingForAppUpdates()
        onBackPressed()
    }

    override fun onBackStackChanged() {
        // Takes the last child fragment as the top page; every child must implement DebugPage or
        // this cast throws.
        val fragment = childFragmentManager.fragments[childFragmentManager.fragments.size-1] as DebugPage
        binding.toolbar.setTitle(fragment.getTitle())
        if (fragment is HomeDebugFragment)
            binding.toolbar.navigationIcon = null
        else context?.let {
            binding.toolbar.navigationIcon = colorDrawable(ContextCompat.getColor(it, android.R.color.white), getDrawableFromAttribute(it, R.attr.homeAsUpIndicator))
        }
    }

    override fun showLoginPage() {
        val fragment = LoginDialogFragment()
        showFragment(fragment, fragment.tag ?: "Login", fragment.getTitle())
    }

    override fun bindData(vm: PresenterBinder) {
        binding.viewModel = vm
    }

    interface DebugDialogListener {

        fun onDebugDialogDismissed()
        fun onDebugDialogCancel()
    }
}
