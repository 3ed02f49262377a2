// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.config

/** Knows which database holds each table; filled by the *_Database classes it creates. */
open class DatabaseHolder {
    val tableMap: MutableMap<Class<*>, DBFlowDatabase> = LinkedHashMap()
    val nameMap: MutableMap<String, DBFlowDatabase> = LinkedHashMap()

    fun putDatabaseForTable(table: Class<*>, database: DBFlowDatabase) {
        tableMap[table] = database
        nameMap[database.getDatabaseName()] = database
    }
}
