// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.config

import android.content.Context

class FlowConfig(val context: Context, val databaseHolders: Set<Class<out DatabaseHolder>>) {
    class Builder(context: Context) {
        private val context: Context = context.applicationContext ?: context
        private val holders = LinkedHashSet<Class<out DatabaseHolder>>()

        fun addDatabaseHolder(holder: Class<out DatabaseHolder>): Builder = apply { holders.add(holder) }

        fun build(): FlowConfig = FlowConfig(context, holders)
    }
}
