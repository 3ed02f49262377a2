// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.database

interface DatabaseWrapper {
    fun execSQL(query: String)

    /** Runs a query with its values bound as parameters (Boolean as 1/0). */
    fun rawQuery(query: String, args: List<Any?>): FlowCursor

    fun compileStatement(query: String): DatabaseStatement
}
