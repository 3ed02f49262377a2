// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.database

import android.database.Cursor
import android.database.CursorWrapper

/** Reads columns by name; a missing column or a NULL value gives the default. */
class FlowCursor(cursor: Cursor) : CursorWrapper(cursor) {
    private fun present(index: Int) = index != -1 && !isNull(index)

    fun getLongOrDefault(columnName: String): Long = getLongOrDefault(columnName, 0L)!!

    fun getLongOrDefault(columnName: String, defValue: Long?): Long? =
        getColumnIndex(columnName).let { if (present(it)) getLong(it) else defValue }

    fun getIntOrDefault(columnName: String): Int = getIntOrDefault(columnName, 0)!!

    fun getIntOrDefault(columnName: String, defValue: Int?): Int? =
        getColumnIndex(columnName).let { if (present(it)) getInt(it) else defValue }

    fun getDoubleOrDefault(columnName: String): Double = getDoubleOrDefault(columnName, 0.0)!!

    fun getDoubleOrDefault(columnName: String, defValue: Double?): Double? =
        getColumnIndex(columnName).let { if (present(it)) getDouble(it) else defValue }

    fun getStringOrDefault(columnName: String): String? =
        getColumnIndex(columnName).let { if (present(it)) getString(it) else null }

    fun getStringOrDefault(columnName: String, defValue: String): String =
        getStringOrDefault(columnName) ?: defValue

    fun getBoolean(index: Int): Boolean = getInt(index) != 0
}
