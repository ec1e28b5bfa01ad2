package data.events

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Deletes the event whose uuid is bound at index 1. */
class EventDeleteStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM `events` WHERE `uuid` = ?"
}
