/*
 * Registers six table adapters (consignment, driver, fleet, load sheet, shipper and states
 * details) for the loadSheet database with the given holder. It also reports fixed settings:
 * schema version 5, with foreign keys, backup and consistency checks all off.
 */
package com.cybenia.config;

import com.zenvirio.trucktax.eld.db.loadSheet.loadSheet;
import com.zenvirio.trucktax.eld.db.loadSheet.table.ConsignmentDetails_Table;
import com.zenvirio.trucktax.eld.db.loadSheet.table.DriverDetails_Table;
import com.zenvirio.trucktax.eld.db.loadSheet.table.FleetDetails_Table;
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet_Table;
import com.zenvirio.trucktax.eld.db.loadSheet.table.ShipperDetails_Table;
import com.zenvirio.trucktax.eld.db.loadSheet.table.States_Table;

public final class loadSheetloadSheet_Database extends loadSheet {
    public loadSheetloadSheet_Database(DatabaseHolder holderDefinition) {
        // Each adapter is built around this database instance; a new table for this database needs
        // its own line here.
        addModelAdapter(new ConsignmentDetails_Table(this), holderDefinition);
        addModelAdapter(new DriverDetails_Table(this), holderDefinition);
        addModelAdapter(new FleetDetails_Table(this), holderDefinition);
        addModelAdapter(new LoadSheet_Table(this), holderDefinition);
        addModelAdapter(new ShipperDetails_Table(this), holderDefinition);
        addModelAdapter(new States_Table(this), holderDefinition);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        // Returns the abstract loadSheet definition, not this subclass.
        return loadSheet.class;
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
        // A constant, returned the same on every call.
        return 5;
    }
}
