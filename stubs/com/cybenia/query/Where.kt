// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.query

import com.cybenia.config.FlowManager
import com.cybenia.database.DatabaseWrapper
import com.cybenia.query.property.IProperty

/**
 * A SELECT, DELETE or UPDATE on one model's table. where/and/or/orderBy/groupBy/limit change this
 * query and return it; the values of its conditions are bound as parameters when it runs.
 */
class Where<T : Any> internal constructor(
    private val kind: Kind,
    private val table: Class<T>,
    private val columns: String = "*",
    private val assignments: List<SQLOperator> = emptyList()
) {
    enum class Kind { SELECT, DELETE, UPDATE }

    private val conditions = OperatorGroup.clause()
    private val groups = ArrayList<String>()
    private val orders = ArrayList<String>()
    private var limit = -1

    fun where(vararg operators: SQLOperator): Where<T> = apply { operators.forEach { conditions.and(it) } }

    fun and(operator: SQLOperator): Where<T> = apply { conditions.and(operator) }

    fun or(operator: SQLOperator): Where<T> = apply { conditions.or(operator) }

    fun groupBy(vararg properties: IProperty<*>): Where<T> = apply { properties.forEach { groups.add(it.nameQuoted) } }

    fun orderBy(orderBy: OrderBy): Where<T> = apply { orders.add(orderBy.toString()) }

    @JvmOverloads
    fun orderBy(property: IProperty<*>, ascending: Boolean = true): Where<T> =
        orderBy(OrderBy(property.nameQuoted, ascending))

    fun limit(count: Int): Where<T> = apply { limit = count }

    /** The SQL with "?" for every value, and the values in their order. */
    private fun build(limitOverride: Int = limit): Pair<String, List<Any?>> {
        val tableName = FlowManager.getModelAdapter(table).getTableName()
        val args = ArrayList<Any?>()
        val sql = StringBuilder()
        when (kind) {
            Kind.SELECT -> sql.append("SELECT ").append(columns).append(" FROM ").append(tableName)
            Kind.DELETE -> sql.append("DELETE FROM ").append(tableName)
            Kind.UPDATE -> {
                sql.append("UPDATE ").append(tableName).append(" SET ")
                assignments.forEachIndexed { i, assignment ->
                    if (i > 0) sql.append(',')
                    if (assignment is Operator<*>) assignment.appendAssignment(sql, args) else assignment.appendTo(sql, args)
                }
            }
        }
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ")
            conditions.appendConditions(sql, args)
        }
        if (groups.isNotEmpty()) sql.append(" GROUP BY ").append(groups.joinToString(","))
        if (orders.isNotEmpty()) sql.append(" ORDER BY ").append(orders.joinToString(","))
        if (limitOverride >= 0) sql.append(" LIMIT ").append(limitOverride)
        return sql.toString() to args
    }

    /** The SQL as it runs, with "?" in place of the values (for logging). */
    val query: String get() = build().first

    /** The rows as models, filled by the table's adapter (columns not selected keep their defaults). */
    fun queryList(wrapper: DatabaseWrapper): MutableList<T> = run(wrapper, limit)

    fun querySingle(wrapper: DatabaseWrapper): T? = run(wrapper, 1).firstOrNull()

    private fun run(wrapper: DatabaseWrapper, limitOverride: Int): MutableList<T> {
        val (sql, args) = build(limitOverride)
        val adapter = FlowManager.getModelAdapter(table)
        val result = ArrayList<T>()
        wrapper.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) result.add(adapter.loadFromCursor(cursor, wrapper))
        }
        return result
    }

    /** The first column of the first row as a number (a count for selectCountOf), 0 without rows. */
    fun longValue(wrapper: DatabaseWrapper): Long {
        val (sql, args) = build()
        wrapper.rawQuery(sql, args).use { cursor ->
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        }
    }

    fun hasData(wrapper: DatabaseWrapper): Boolean = longValue(wrapper) > 0

    /** Runs a DELETE or UPDATE and returns the number of rows it changed. */
    fun executeUpdateDelete(wrapper: DatabaseWrapper): Long {
        val (sql, args) = build()
        val statement = wrapper.compileStatement(sql)
        try {
            statement.bindAll(args)
            return statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }

    fun execute(wrapper: DatabaseWrapper) {
        executeUpdateDelete(wrapper)
    }
}
