/*
 * Stand-in for the sign-in service's login/sign-up screen, which can't be had here: there is no sign-in service, so
 * no user can sign in. It shows the feed's login title and a cancel button; cancelling goes on as a user who does
 * not sign in (home is launched when the login process was started to finish that way).
 */
package authui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import auth.AuthManager
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo

class LoginSignUpActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val strings = LanguagesFeedRepo.strings
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = strings.settings_menu_option_login; textSize = 24f })
            addView(Button(context).apply {
                text = strings.cancel
                setOnClickListener { cancel() }
            })
        })
    }

    private fun cancel() {
        val launchHome = AuthManager.isFinishByLaunchingHome()
        AuthManager.loginProcessComplete()
        if (launchHome) AuthManager.getLaunchHomeBehaviour()?.invoke()
        finish()
    }
}
