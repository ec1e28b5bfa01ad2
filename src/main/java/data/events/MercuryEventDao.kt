/*
 * Wraps a Room database with a reusable delete statement so that tracking events can be removed
 * one by one, keyed by their uuid.
 */
package data.events

import androidx.room.RoomDatabase
import com.adswizz.mercury.plugin.internal.db.MercuryEventDatabase
import tracking.TrackingEvent

class MercuryEventDao(database: MercuryEventDatabase) {
    @JvmField
    val database: RoomDatabase = database
    @JvmField
    val insertionAdapter: EventInsertionAdapter = EventInsertionAdapter(database)
    @JvmField
    val deleteStatement: EventDeleteStatement = EventDeleteStatement(database)

    companion object {
        // Deletes every event in its own transaction and returns the total number of deleted rows.
        @JvmStatic
        fun deleteEvents(dao: MercuryEventDao, events: ArrayList<TrackingEvent>): Int {
            // An empty list makes no database calls and sums to 0. For example, two events that
            // delete 1 and 0 rows return 1.
            return events.map{ event ->
                val uuid = event.uuid
                // Room's check that this blocking call is not made from inside a suspending
                // transaction.
                dao.database.assertNotSuspendingTransaction()
                val stmt = dao.deleteStatement.acquire()
                // A null uuid is bound as SQL NULL instead of being skipped, so the statement
                // still runs for that event.
                if (uuid == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindString(1, uuid)
                }
                dao.database.beginTransaction()
                try {
                    // Returns the number of rows this delete affected, which is the value summed
                    // for the event.
                    val result = stmt.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                    result
                } finally {
                    // If the delete throws, the transaction ends without being marked successful,
                    // so it is rolled back. The statement is then released for reuse either way.
                    dao.database.endTransaction()
                    dao.deleteStatement.release(stmt)
                }
            }.sum()
        }
    }
}
