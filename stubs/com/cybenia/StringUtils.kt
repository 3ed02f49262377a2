// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia

object StringUtils {
    /** Wraps a column name in back-quotes unless it already is: "id" becomes "`id`". */
    @JvmStatic
    fun quoteIfNeeded(name: String?): String {
        val text = name ?: ""
        return if (text.startsWith("`") && text.endsWith("`") && text.length > 1) text else "`$text`"
    }

    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()
}
