/*
 * Hooks into AndroidX App Startup: create initialises StationRepo with the application context and
 * returns that object, and no other initializers must run first.
 */
package com.renvolia.templateapp.core

import android.content.Context

import androidx.startup.Initializer

import app.core.feeds.StationRepo

class TemplateAppCoreInitializer : Initializer<StationRepo> {

    override fun create(context: Context): StationRepo {
        StationRepo.init(context.applicationContext)
        return StationRepo
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> = emptyList()

}
