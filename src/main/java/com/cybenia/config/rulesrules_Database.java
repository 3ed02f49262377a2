/*
 * Registers the single Rule table adapter for the rules database and reports fixed settings:
 * version 1, with foreign keys, backup and consistency checks off.
 */
package com.cybenia.config;

import com.zenvirio.trucktax.violation.db.Rule_Table;
import com.zenvirio.trucktax.violation.db.rules;

public final class rulesrules_Database extends rules {
    public rulesrules_Database(DatabaseHolder holderDefinition) {
        addModelAdapter(new Rule_Table(this), holderDefinition);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        // Returns the abstract rules definition, not this subclass.
        return rules.class;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final int getDatabaseVersion() {
        return 1;
    }
}
