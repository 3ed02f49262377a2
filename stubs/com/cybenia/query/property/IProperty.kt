// Stand-in for the com.cybenia ORM runtime (a DBFlow-style library), which no registry serves under
// this package: a small working replacement on android.database.sqlite with only the members the
// app's committed tables, models and handlers call.
package com.cybenia.query.property

interface IProperty<T> {
    /** The column name in back-quotes, as it goes into SQL. */
    val nameQuoted: String
}
