// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.config

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.cybenia.adapter.ModelAdapter
import com.cybenia.database.DatabaseStatement
import com.cybenia.database.DatabaseWrapper
import com.cybenia.database.FlowCursor
import com.cybenia.database.bindValue
import com.cybenia.database.wrapped

/**
 * One SQLite file, "<name>.db", named after the database class. Created and upgraded by running
 * every table's CREATE TABLE IF NOT EXISTS; opened on first use.
 */
abstract class DBFlowDatabase : DatabaseWrapper {
    private val adapters = LinkedHashMap<Class<*>, ModelAdapter<*>>()
    private var helper: SQLiteOpenHelper? = null

    abstract fun getAssociatedDatabaseClassFile(): Class<*>
    abstract fun isForeignKeysSupported(): Boolean
    abstract fun backupEnabled(): Boolean
    abstract fun areConsistencyChecksEnabled(): Boolean
    abstract fun getDatabaseVersion(): Int

    open fun getDatabaseName(): String = getAssociatedDatabaseClassFile().simpleName

    protected fun <T : Any> addModelAdapter(adapter: ModelAdapter<T>, holder: DatabaseHolder) {
        adapters[adapter.getTable()] = adapter
        holder.putDatabaseForTable(adapter.getTable(), this)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getModelAdapter(table: Class<T>): ModelAdapter<T> =
        adapters[table] as? ModelAdapter<T> ?: throw IllegalStateException("${table.name} is not a table of ${getDatabaseName()}")

    val writableDatabase: DatabaseWrapper get() = this

    private fun database(): SQLiteDatabase = wrapped {
        val openHelper = helper ?: object : SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null, getDatabaseVersion()) {
            override fun onConfigure(db: SQLiteDatabase) = db.setForeignKeyConstraintsEnabled(isForeignKeysSupported())

            override fun onCreate(db: SQLiteDatabase) = adapters.values.forEach { db.execSQL(it.getCreationQuery()) }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = onCreate(db)
        }.also { helper = it }
        openHelper.writableDatabase
    }

    override fun execSQL(query: String) = wrapped { database().execSQL(query) }

    override fun rawQuery(query: String, args: List<Any?>): FlowCursor = wrapped {
        val factory = SQLiteDatabase.CursorFactory { _, driver, editTable, sqLiteQuery ->
            args.forEachIndexed { i, value -> sqLiteQuery.bindValue(i + 1, value) }
            SQLiteCursor(driver, editTable, sqLiteQuery)
        }
        FlowCursor(database().rawQueryWithFactory(factory, query, null, ""))
    }

    override fun compileStatement(query: String): DatabaseStatement = wrapped { DatabaseStatement(database().compileStatement(query)) }

    fun close() {
        helper?.close()
        helper = null
    }
}
