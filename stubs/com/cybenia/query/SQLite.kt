// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.query

import com.cybenia.query.property.IProperty
import kotlin.reflect.KClass

object SQLite {
    /** SELECT of the given columns, or of all columns when none are given. */
    @JvmStatic
    fun select(vararg properties: IProperty<*>): Select =
        Select(if (properties.isEmpty()) "*" else properties.joinToString(",") { it.nameQuoted })

    @JvmStatic
    fun selectCountOf(vararg properties: IProperty<*>): Select =
        Select(if (properties.isEmpty()) "COUNT(*)" else "COUNT(" + properties.joinToString(",") { it.nameQuoted } + ")")

    @JvmStatic
    fun delete(): Delete = Delete()

    @JvmStatic
    fun <T : Any> delete(table: Class<T>): Where<T> = Where(Where.Kind.DELETE, table)

    @JvmStatic
    fun <T : Any> update(table: Class<T>): Update<T> = Update(table)
}

class Select internal constructor(private val columns: String) {
    fun <T : Any> from(table: Class<T>): Where<T> = Where(Where.Kind.SELECT, table, columns)

    fun <T : Any> from(table: KClass<T>): Where<T> = from(table.java)
}

class Delete internal constructor() {
    fun <T : Any> from(table: Class<T>): Where<T> = Where(Where.Kind.DELETE, table)
}

class Update<T : Any> internal constructor(private val table: Class<T>) {
    fun set(vararg assignments: SQLOperator): Where<T> = Where(Where.Kind.UPDATE, table, assignments = assignments.toList())
}
