/*
 * App Startup entry that calls Feed.Companion.init with the application context, so the feed
 * preference stores exist early; it has no dependencies.
 */
package com.renvolia.framework.feed

import android.content.Context
import androidx.startup.Initializer

class FeedInitializer : Initializer<Feed.Companion> {

    override fun create(context: Context): Feed.Companion {
        Feed.Companion.init(context.applicationContext)
        return Feed.Companion
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
