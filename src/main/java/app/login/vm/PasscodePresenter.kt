/*
 * Checks an entered passcode against a fixed code and reports success or failure to the bound
 * PasscodeView. Each change to the passcode LiveData is judged automatically once it reaches full
 * length, while submit judges the current value at any length. init must run after a view is set,
 * or the bindData call is skipped.
 */
package app.login.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.viewmodel.BindableViewModel

class PasscodePresenter : BindableViewModel<PasscodePresenter.PasscodeView>() {

    companion object {
        const val PASSCODE = "1928"
        const val PASSCODE_LENGTH = 4
    }

    // region Fields
    val passcode = MutableLiveData<String>()

    private val passcodeObserver = Observer<String> { passcode -> onPasscodeEntered(passcode) }
    // endregion

    // region Private Methods
    private fun onPasscodeEntered(passcode: String) {
        // Values of any other length are ignored here, so a three-character entry triggers neither
        // callback.
        if (passcode.length == PASSCODE_LENGTH) {
            if (isValidPasscode(passcode))
                view?.loginSuccess()
            else
                view?.loginFailed()
        }
    }
    // endregion

    // region Logic
    private fun isValidPasscode(password: String?) : Boolean = password != null && password.length == 4 && password == PASSCODE

    // endregion

    // region Public Methods
    fun init() {
        passcode.observeForever(passcodeObserver)
        view?.bindData(this)
    }

    fun submit() {
        // Unlike the observer path, a short or null value is judged here too and reports
        // loginFailed.
        if (isValidPasscode(passcode.value)) {
            view?.loginSuccess()
        }
        else
            view?.loginFailed()
    }
    // endregion

    // region PasscodeView
    interface PasscodeView : BindableViewModel.Binder2<PasscodePresenter> {
        fun loginSuccess()
        fun loginFailed()
    }
    // endregion
}
