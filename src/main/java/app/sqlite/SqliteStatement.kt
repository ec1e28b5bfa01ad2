package app.sqlite

import androidx.sqlite.db.SupportSQLiteProgram as SqliteProgram

/*
 An api to represent an efficient, pre-compiled SQLite statement.
 */
interface SqliteStatement : SqliteProgram {

    /**
     * Parameter indexes follow SQLite and start at 1. A bound value stays in place across
     * executions until it is rebound or cleared.
     */
    override fun bindBlob(index: Int, value: ByteArray)

    override fun bindDouble(index: Int, value: Double)

    override fun bindLong(index: Int, value: Long)

    override fun bindNull(index: Int)

    override fun bindString(index: Int, value: String)

    /**
     * Resets every parameter to null, so a reused statement carries no values from its previous
     * run.
     */
    override fun clearBindings()

    /*
     Execute the statement.
     */
    fun execute()

    /*
     Execute the statement and return the ID of the row inserted due to this call.
     The SQL statement should be an INSERT for this to be a useful call.
     */
    fun executeInsert(): Long

    /*
     Execute the statement and return the number of changes made.
     @return the number of rows updated or deleted.
     */
    fun executeUpdateDelete(): Int

    /*
     Execute a statement or query that returns a 1 by 1 table with a numeric value.
     For example, SELECT COUNT(*) FROM table;
     @return The result of the query.
     */
    fun simpleQueryForLong(): Long

    /*
     Execute a statement or query that returns a 1 by 1 table with a text value.
     @return The result of the query.
     */
    fun simpleQueryForString(): String
}
