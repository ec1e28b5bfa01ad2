// Stand-in for the ad SDK's Room event database (the SDK is not served by any registry).
package com.adswizz.mercury.plugin.internal.db

import androidx.room.RoomDatabase

abstract class MercuryEventDatabase : RoomDatabase()
