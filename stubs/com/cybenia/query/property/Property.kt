// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.query.property

import com.cybenia.query.Between
import com.cybenia.query.Operator
import com.cybenia.query.OrderBy

/** One column of a table; its conditions keep their values apart for binding. */
open class Property<T>(val table: Class<*>?, val name: String) : IProperty<T> {
    override val nameQuoted: String get() = "`$name`"

    fun `is`(value: T?): Operator<T> = Operator(nameQuoted, "=", value)

    fun eq(value: T?): Operator<T> = `is`(value)

    fun isNot(value: T?): Operator<T> = Operator(nameQuoted, "!=", value)

    fun like(value: String): Operator<T> = Operator(nameQuoted, " LIKE ", value)

    fun greaterThan(value: T): Operator<T> = Operator(nameQuoted, ">", value)

    fun between(value: T): Between<T> = Between(nameQuoted, value)

    fun asc(): OrderBy = OrderBy(nameQuoted, true)

    fun desc(): OrderBy = OrderBy(nameQuoted, false)

    override fun toString(): String = nameQuoted
}
