// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.structure

import com.cybenia.adapter.ModelAdapter
import com.cybenia.config.FlowManager
import com.cybenia.database.DatabaseWrapper

/** Base of the stored models. Holds no fields, so Gson sees only the model's own ones. */
open class BaseModel {
    private fun adapter(): ModelAdapter<BaseModel> = FlowManager.getModelAdapter(javaClass)

    private fun database(): DatabaseWrapper = FlowManager.getDatabaseForTable(javaClass)

    open fun save(): Boolean = save(database())

    open fun save(wrapper: DatabaseWrapper): Boolean = adapter().save(this, wrapper)

    /** Returns the new row id. */
    open fun insert(): Long = adapter().insert(this, database())

    open fun delete(): Boolean = adapter().delete(this, database())
}
