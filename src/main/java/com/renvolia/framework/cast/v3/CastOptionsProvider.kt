/*
 * Supplies the Cast framework's options: it sets a fixed receiver application id and registers no
 * additional session providers.
 */
package com.renvolia.framework.cast.v3

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import logging.Logger

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {

        Logger.d(this, "getCastOptions")

        // This is passed unchanged to the builder, and nothing else is set, so all other options
        // keep the builder defaults.
        val receiverAppID = "CC1AD845"

        return CastOptions.Builder()
            .setReceiverApplicationId(receiverAppID)
            .build()

    }

    override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? = null

}
