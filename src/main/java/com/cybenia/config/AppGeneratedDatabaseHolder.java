/*
 * Builds each of the three database definitions once, and each constructor adds its tables to the
 * holder passed in as this.
 */
package com.cybenia.config;

/**
 * The app's database holder, as FlowManager.init receives it from AppController: creating each
 * database registers its tables with this holder.
 */
public final class AppGeneratedDatabaseHolder extends DatabaseHolder {
    public AppGeneratedDatabaseHolder() {
        new EldEld_Database(this);
        new loadSheetloadSheet_Database(this);
        new rulesrules_Database(this);
    }
}
