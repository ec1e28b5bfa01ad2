/*
 * Gives a bound view its debug actions. init stores the debug manager, sets showLoginButton and
 * binds the view. Until init runs, the bug-report methods do nothing because debugController is
 * still null.
 */
package app.debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.res.DebugManager
import app.viewmodel.BindableViewModel

class DebugViewModel : BindableViewModel<DebugViewModel.View>() {

    private var debugController: DebugManager? = null

    val showLoginButton = MutableLiveData<Boolean>()

    fun init(debug: DebugManager) {
        debugController = debug
        showLoginButton.value = !debug.isAimTester
        // Binding comes after showLoginButton is set, so the view reads the current value; with no
        // view attached, binding is skipped.
        view?.bindData(this)
    }

    fun login() {
        view?.showLoginPage()
    }

    fun sendBugReport() {
        debugController?.sendLog()
    }

    fun sendBugReportWithScreenshot() {
        debugController?.sendLogWithScreenshot()
    }

    interface View : BindableViewModel.Binder2<DebugViewModel> {
        fun showLoginPage()
    }
}
