package com.zenvirio.trucktax.violation.db

import com.cybenia.annotation.Database
import com.cybenia.config.DBFlowDatabase

/**
 * <h4>rules</h4>
 * <h1>rules DBFLOW Database for all the model in dbflow (SQLite)</h1>
 * This class is used to inherit the {@link DBFlowDatabase} to fill attributes for database creation
 */
@Database(version = rules.VERSION, name = rules.NAME, foreignKeyConstraintsEnforced = true)
abstract class rules : DBFlowDatabase() {
    /**
     * Raising VERSION is needed when the Rule table layout changes, so the database is upgraded on
     * existing installs.
     */
    companion object {
        const val NAME = "rules"
        const val VERSION = 1
    }
}
