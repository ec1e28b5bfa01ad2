/*
 * Room adapter that writes a TrackingEvent's uuid as the only column of an events row.
 */
package data.events

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import tracking.TrackingEvent

/** Inserts tracking events, replacing a row with the same uuid. */
class EventInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<TrackingEvent>(database) {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `events` (`uuid`) VALUES (?)"

    override fun bind(statement: SupportSQLiteStatement?, entity: TrackingEvent) {
        val uuid = entity.uuid
        // Index 1 is the query's single placeholder, and a null uuid is bound as SQL NULL.
        if (uuid == null) statement?.bindNull(1) else statement?.bindString(1, uuid)
    }
}
