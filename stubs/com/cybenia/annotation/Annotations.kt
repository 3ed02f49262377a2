// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.annotation

import kotlin.reflect.KClass

/** Marks a database class; the committed *_Database classes carry what these values set. */
annotation class Database(val version: Int, val name: String = "", val foreignKeyConstraintsEnforced: Boolean = false)

/** Marks a model class stored in the given database; the committed *_Table adapter maps it. */
annotation class Table(val database: KClass<*>, val name: String = "")

annotation class Column

annotation class PrimaryKey(val autoincrement: Boolean = false)
