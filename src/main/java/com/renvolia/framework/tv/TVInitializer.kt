/*
 * App Startup hook, limited to API 25 and up, that initialises the imported helper object with the
 * application context and returns it, with no dependencies.
 */
package com.renvolia.framework.tv

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.startup.Initializer
import app.device2.FireTvHelper

@Keep
@RequiresApi(25)
internal class TVInitializer : Initializer<FireTvHelper> {

    override fun create(context: Context): FireTvHelper {
        val res = FireTvHelper
        res.init(context.applicationContext)
        return res
    }

    @Keep
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
