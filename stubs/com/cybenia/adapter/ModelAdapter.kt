// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.adapter

import com.cybenia.config.DBFlowDatabase
import com.cybenia.database.DatabaseStatement
import com.cybenia.database.DatabaseWrapper
import com.cybenia.database.FlowCursor
import com.cybenia.query.OperatorGroup
import com.cybenia.query.property.IProperty
import com.cybenia.query.property.Property

/** Maps one model class to its table; the generated *_Table classes fill in the SQL and bindings. */
abstract class ModelAdapter<T : Any>(val databaseDefinition: DBFlowDatabase) {
    abstract fun getTable(): Class<T>
    abstract fun getTableName(): String
    abstract fun getProperty(columnName: String): Property<*>
    abstract fun getAllColumnProperties(): Array<IProperty<*>>
    abstract fun bindToInsertStatement(statement: DatabaseStatement, model: T)
    abstract fun bindToUpdateStatement(statement: DatabaseStatement, model: T)
    abstract fun bindToDeleteStatement(statement: DatabaseStatement, model: T)
    abstract fun loadFromCursor(cursor: FlowCursor, wrapper: DatabaseWrapper): T
    abstract fun exists(model: T, wrapper: DatabaseWrapper): Boolean
    abstract fun getPrimaryConditionClause(model: T): OperatorGroup
    abstract fun getCreationQuery(): String
    abstract fun getInsertStatementQuery(): String
    abstract fun getSaveStatementQuery(): String
    abstract fun getUpdateStatementQuery(): String
    abstract fun getDeleteStatementQuery(): String

    /** Writes a new row id back into the model; tables without an autoincrement key keep this no-op. */
    open fun updateAutoIncrement(model: T, id: Number) {}

    private inline fun <R> run(wrapper: DatabaseWrapper, query: String, block: (DatabaseStatement) -> R): R {
        val statement = wrapper.compileStatement(query)
        try {
            return block(statement)
        } finally {
            statement.close()
        }
    }

    /** INSERT; returns the new row id. */
    fun insert(model: T, wrapper: DatabaseWrapper): Long = run(wrapper, getInsertStatementQuery()) {
        bindToInsertStatement(it, model)
        it.executeInsert().also { id -> if (id > -1) updateAutoIncrement(model, id) }
    }

    /** INSERT OR REPLACE: a new row, or the row with the model's key rewritten. */
    fun save(model: T, wrapper: DatabaseWrapper): Boolean = run(wrapper, getSaveStatementQuery()) {
        bindToInsertStatement(it, model)
        val id = it.executeInsert()
        if (id > -1) updateAutoIncrement(model, id)
        id > -1
    }

    fun update(model: T, wrapper: DatabaseWrapper): Boolean = run(wrapper, getUpdateStatementQuery()) {
        bindToUpdateStatement(it, model)
        it.executeUpdateDelete() > 0
    }

    fun delete(model: T, wrapper: DatabaseWrapper): Boolean = run(wrapper, getDeleteStatementQuery()) {
        bindToDeleteStatement(it, model)
        (it.executeUpdateDelete() > 0).also { deleted -> if (deleted) updateAutoIncrement(model, 0) }
    }
}
