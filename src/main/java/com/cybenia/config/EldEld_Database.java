/*
 * Registers three table adapters (cache records, setup and firmware updates) for the Eld database
 * with the given holder, and reports fixed settings: schema version 2, with foreign keys, backup
 * and consistency checks all off.
 */
package com.cybenia.config;

import com.zenvirio.trucktax.eld.db.eld.Eld;
import com.zenvirio.trucktax.eld.db.eld.table.CacheRecords_Table;
import com.zenvirio.trucktax.eld.db.eld.table.EldSetup_Table;
import com.zenvirio.trucktax.eld.db.eld.table.FirmwareUpdates_Table;

public final class EldEld_Database extends Eld {
    public EldEld_Database(DatabaseHolder holderDefinition) {
        // Each adapter is built around this database instance; a new table for this database needs
        // its own line here.
        addModelAdapter(new CacheRecords_Table(this), holderDefinition);
        addModelAdapter(new EldSetup_Table(this), holderDefinition);
        addModelAdapter(new FirmwareUpdates_Table(this), holderDefinition);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        // Returns the abstract Eld definition, not this subclass.
        return Eld.class;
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
        return 2;
    }
}
