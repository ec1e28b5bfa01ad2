package app.util

import android.content.Context
import app.core.R

/**
 * [Context] extensions
 *
 */

val Context.isTabletDevice: Boolean
    get() = resources.getBoolean(R.bool.isTablet)
