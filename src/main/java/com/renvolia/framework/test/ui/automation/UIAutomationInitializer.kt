/*
 * App Startup hook that initialises UIAutomationManager with the application context rather than
 * the given one and returns that same object; the empty dependency list means no other initializer
 * has to run first.
 */
package com.renvolia.framework.test.ui.automation

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.startup.Initializer
import automation.UIAutomationManager

@Keep
@RequiresApi(18)
internal class UIAutomationInitializer : Initializer<UIAutomationManager> {

    override fun create(context: Context): UIAutomationManager {
        val res = UIAutomationManager
        res.init(context.applicationContext)
        return res
    }

    @Keep
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
