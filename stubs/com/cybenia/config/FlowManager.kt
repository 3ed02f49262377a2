// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.config

import android.content.Context
import com.cybenia.adapter.ModelAdapter

object FlowManager {
    private var appContext: Context? = null
    private val tables = LinkedHashMap<Class<*>, DBFlowDatabase>()
    private val names = LinkedHashMap<String, DBFlowDatabase>()

    /** Creates each holder (and so its databases); a second init replaces and closes the earlier ones. */
    @JvmStatic
    fun init(config: FlowConfig) {
        names.values.forEach { it.close() }
        tables.clear()
        names.clear()
        appContext = config.context
        for (holderClass in config.databaseHolders) {
            val holder = holderClass.getDeclaredConstructor().newInstance()
            tables.putAll(holder.tableMap)
            names.putAll(holder.nameMap)
        }
    }

    @JvmStatic
    fun getContext(): Context = appContext ?: throw IllegalStateException("FlowManager.init has not been called")

    @JvmStatic
    fun getDatabaseForTable(table: Class<*>): DBFlowDatabase =
        tables[table] ?: throw IllegalStateException("No database holds the table ${table.name}; was FlowManager.init called?")

    @JvmStatic
    fun getDatabase(name: String): DBFlowDatabase =
        names[name] ?: throw IllegalStateException("No database named $name; was FlowManager.init called?")

    @JvmStatic
    fun <T : Any> getModelAdapter(table: Class<T>): ModelAdapter<T> = getDatabaseForTable(table).getModelAdapter(table)
}
