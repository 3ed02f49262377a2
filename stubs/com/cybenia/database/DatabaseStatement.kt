// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.database

import android.database.SQLException
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteStatement

class DatabaseStatement(private val statement: SQLiteStatement) {
    fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)

    fun bindString(index: Int, value: String) = statement.bindString(index, value)

    fun bindDouble(index: Int, value: Double) = statement.bindDouble(index, value)

    fun bindNull(index: Int) = statement.bindNull(index)

    fun bindStringOrNull(index: Int, value: String?) = statement.bindValue(index, value)

    fun bindNumberOrNull(index: Int, value: Number?) = statement.bindValue(index, value)

    fun bindDoubleOrNull(index: Int, value: Double?) = statement.bindValue(index, value)

    fun bindAll(args: List<Any?>) = args.forEachIndexed { i, value -> statement.bindValue(i + 1, value) }

    fun executeInsert(): Long = wrapped { statement.executeInsert() }

    fun executeUpdateDelete(): Long = wrapped { statement.executeUpdateDelete().toLong() }

    fun close() = statement.close()
}

/** Binds one value by its type: null, Boolean as 1/0, whole numbers, decimals, else text. */
internal fun SQLiteProgram.bindValue(index: Int, value: Any?) {
    when (value) {
        null -> bindNull(index)
        is Boolean -> bindLong(index, if (value) 1L else 0L)
        is Double, is Float -> bindDouble(index, (value as Number).toDouble())
        is Number -> bindLong(index, value.toLong())
        is ByteArray -> bindBlob(index, value)
        else -> bindString(index, value.toString())
    }
}

/** Turns Android's SQL errors into this library's SQLiteException, keeping the original as cause. */
internal inline fun <R> wrapped(block: () -> R): R = try {
    block()
} catch (e: SQLException) {
    throw SQLiteException(e.message ?: "SQLite error", e)
}
