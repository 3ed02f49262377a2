// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia

fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
