// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.query

/** A condition that writes its SQL with "?" for each value and adds the values to args. */
interface SQLOperator {
    fun appendTo(sql: StringBuilder, args: MutableList<Any?>)
}

/** column op value; a null value with = or != becomes IS NULL / IS NOT NULL. */
class Operator<T>(private val column: String, private val operation: String, private val value: Any?) : SQLOperator {
    override fun appendTo(sql: StringBuilder, args: MutableList<Any?>) {
        sql.append(column)
        when {
            value == null && operation == "=" -> sql.append(" IS NULL")
            value == null && operation == "!=" -> sql.append(" IS NOT NULL")
            else -> {
                sql.append(operation).append('?')
                args.add(value)
            }
        }
    }

    /** The "column=?" form an UPDATE's SET list uses, where null is a value, not a test. */
    internal fun appendAssignment(sql: StringBuilder, args: MutableList<Any?>) {
        sql.append(column).append("=?")
        args.add(value)
    }

    infix fun and(operator: SQLOperator): OperatorGroup = OperatorGroup.clause(this).and(operator)

    infix fun or(operator: SQLOperator): OperatorGroup = OperatorGroup.clause(this).or(operator)
}

class Between<T>(private val column: String, private val start: T?) : SQLOperator {
    private var end: T? = null

    fun and(end: T?): Between<T> = apply { this.end = end }

    override fun appendTo(sql: StringBuilder, args: MutableList<Any?>) {
        sql.append(column).append(" BETWEEN ? AND ?")
        args.add(start)
        args.add(end)
    }
}

class OrderBy(private val column: String, private val ascending: Boolean) {
    override fun toString(): String = column + if (ascending) " ASC" else " DESC"
}

/** Conditions joined by AND/OR in the order added; and() and or() change this group and return it. */
class OperatorGroup private constructor() : SQLOperator {
    private val parts = ArrayList<Pair<String, SQLOperator>>()

    fun and(operator: SQLOperator): OperatorGroup = apply { parts.add(" AND " to operator) }

    fun or(operator: SQLOperator): OperatorGroup = apply { parts.add(" OR " to operator) }

    fun isEmpty(): Boolean = parts.all { (it.second as? OperatorGroup)?.isEmpty() == true }

    /** Writes the conditions without surrounding brackets; empty groups are left out. */
    internal fun appendConditions(sql: StringBuilder, args: MutableList<Any?>) {
        var first = true
        for ((separator, operator) in parts) {
            if ((operator as? OperatorGroup)?.isEmpty() == true) continue
            if (!first) sql.append(separator)
            operator.appendTo(sql, args)
            first = false
        }
    }

    override fun appendTo(sql: StringBuilder, args: MutableList<Any?>) {
        sql.append('(')
        appendConditions(sql, args)
        sql.append(')')
    }

    companion object {
        @JvmStatic
        fun clause(): OperatorGroup = OperatorGroup()

        @JvmStatic
        fun clause(vararg operators: SQLOperator): OperatorGroup =
            OperatorGroup().apply { operators.forEach { and(it) } }
    }
}

infix fun SQLOperator.and(operator: SQLOperator): OperatorGroup = OperatorGroup.clause(this).and(operator)

infix fun SQLOperator.or(operator: SQLOperator): OperatorGroup = OperatorGroup.clause(this).or(operator)
