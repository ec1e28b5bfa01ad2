package app.login2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import login.LoginCallback
import login.LoginControls
import login.LoginState
import app.ssologin.SsoLogin
import app.resources6.Releasable
import app.viewmodel.BindableViewModel

class LoginViewModel : BindableViewModel<LoginViewModel.LoginView>() {

    val version = MutableLiveData<String>()
    var showWebView = MutableLiveData<Boolean>()
    private var disposable: Releasable? = null

    /**
     * Login starts as soon as the controls arrive. Only the states below change the screen.
     */
    var callback: LoginCallback = object : LoginCallback {
        override fun setControls(controls: LoginControls) {
            controls.startLoginProcess()
        }

        override fun acquire(disposer: Releasable) {
            // Kept so onCleared can release it with the ViewModel.
            disposable = disposer
        }

        override fun onLoginStateChange(state: LoginState) {
            when (state) {
                // The web view is shown only at the login prompt and hidden during token refresh
                // and code exchange.
                LoginState.LOGIN_PROMPT -> showWebView.value = true

                LoginState.TOKEN_REFRESH, LoginState.AUTH_CODE_EXCHANGE -> showWebView.value = false

                LoginState.LOGIN_COMPLETE -> SsoLogin.loginComplete()

                else -> {
                    //  no action for the other states
                }
            }
        }
    }

    fun init(versionName: String, revisionNo: Long) {
        // For example, versionName "a" and revisionNo 7 give "v a : 7".
        version.value = "v $versionName : $revisionNo"
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        // Cleared so a later onCleared does not dispose it again.
        disposable = null
    }

    interface LoginView : BindableViewModel.Binder2<LoginViewModel> {
    }
}
