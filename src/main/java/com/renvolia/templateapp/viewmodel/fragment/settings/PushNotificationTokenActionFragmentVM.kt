/*
 * Holds a token for a view that can copy it or close itself: init stores the token and binds this
 * model to the view, and copyToken passes the stored token on.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings

import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel

class PushNotificationTokenActionFragmentVM : BindableViewModel<PushNotificationTokenActionFragmentVM.PushNotificationTokenView>() {

    interface PushNotificationTokenView : BindableViewModel.Binder2<PushNotificationTokenActionFragmentVM> {
        fun copyToken(token: String)
        fun close()
    }

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings

    var token: String? = null

    fun init(token: String) {
        this.token = token
        getView()?.bindData(this)
    }

    /**
     * Does nothing while token is null, so a call made before init is ignored.
     */
    fun copyToken() {
        token?.let { token -> getView()?.copyToken(token) }
    }
}
