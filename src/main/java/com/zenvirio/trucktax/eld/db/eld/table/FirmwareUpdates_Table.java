/*
 * Stores FirmwareUpdates records in the firmware_updates table. It pairs SQL strings with methods
 * that bind model fields to the numbered parameters of those strings and that rebuild models from
 * cursor rows. The id column is the only key: delete, update, exists and the primary clause all
 * match on it. A value of 0 in that column asks the insert and save queries to let SQLite assign
 * the key.
 */
package com.zenvirio.trucktax.eld.db.eld.table;

import com.cybenia.StringUtils;
import com.cybenia.adapter.ModelAdapter;
import com.cybenia.config.DBFlowDatabase;
import com.cybenia.database.DatabaseStatement;
import com.cybenia.database.DatabaseWrapper;
import com.cybenia.database.FlowCursor;
import com.cybenia.query.OperatorGroup;
import com.cybenia.query.SQLite;
import com.cybenia.query.property.IProperty;
import com.cybenia.query.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class FirmwareUpdates_Table extends ModelAdapter<FirmwareUpdates> {
  public static final Property<Long> id = new Property<>(FirmwareUpdates.class, "id");

  public static final Property<String> ssid = new Property<>(FirmwareUpdates.class, "ssid");

  public static final Property<Long> timestamp = new Property<>(FirmwareUpdates.class, "timestamp");

  public static final Property<Long> firmwareVersion = new Property<>(FirmwareUpdates.class, "firmwareVersion");

  public static final Property<Integer> skipCount = new Property<>(FirmwareUpdates.class, "skipCount");

  /**
   * Kept in the same order as the parameters bound by the insert and update methods, positions 1
   * to 5.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,ssid,timestamp,firmwareVersion,skipCount};

  public FirmwareUpdates_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FirmwareUpdates> getTable() {
    return FirmwareUpdates.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are quoted before matching, so "skipCount" and "`skipCount`" resolve alike; an unknown
    // name throws rather than returning null.
    String name = StringUtils.quoteIfNeeded(columnName);
    switch (name) {
      case "`id`":  {
        return id;
      }
      case "`ssid`":  {
        return ssid;
      }
      case "`timestamp`":  {
        return timestamp;
      }
      case "`firmwareVersion`":  {
        return firmwareVersion;
      }
      case "`skipCount`":  {
        return skipCount;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(FirmwareUpdates model, Number id) {
    // Writes the key it receives back into the model, so the caller's object matches its stored
    // row after insertion.
    model.setId(id.longValue());
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FirmwareUpdates model) {
    // Binding 0 here makes nullif(?, 0) yield NULL, so SQLite generates the id; for example, a
    // model with id 0 gets the next key.
    statement.bindLong(1, model.getId());
    if (model.getSsid() != null) {
      statement.bindString(2, model.getSsid());
    } else {
      // A null ssid is written as "", and the cursor reader defaults to "", so callers see empty
      // text instead of null.
      statement.bindString(2,"");
    }
    statement.bindLong(3, model.getTimestamp());
    statement.bindLong(4, model.getFirmwareVersion());
    // skipCount is an int that is widened to long for binding into its INTEGER column.
    statement.bindLong(5, model.getSkipCount());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FirmwareUpdates model) {
    statement.bindLong(1, model.getId());
    if (model.getSsid() != null) {
      statement.bindString(2, model.getSsid());
    } else {
      statement.bindString(2,"");
    }
    statement.bindLong(3, model.getTimestamp());
    statement.bindLong(4, model.getFirmwareVersion());
    statement.bindLong(5, model.getSkipCount());
    // Fills the WHERE `id`=? placeholder; the same id also fills the SET list, so the key itself
    // does not change.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FirmwareUpdates model) {
    // The delete query has one placeholder, matched only by id.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final FirmwareUpdates loadFromCursor(FlowCursor cursor, DatabaseWrapper databaseWrapper) {
    FirmwareUpdates model = new FirmwareUpdates();
    model.setId(cursor.getLongOrDefault("id"));
    model.setSsid(cursor.getStringOrDefault("ssid",""));
    model.setTimestamp(cursor.getLongOrDefault("timestamp"));
    model.setFirmwareVersion(cursor.getLongOrDefault("firmwareVersion"));
    // Read as an int to match the model's field, although the column is a plain SQLite INTEGER.
    model.setSkipCount(cursor.getIntOrDefault("skipCount"));
    return model;
  }

  @Override
  public final boolean exists(FirmwareUpdates model, DatabaseWrapper wrapper) {
    // Short-circuits for ids of 0 or less, which avoids a count query for models that were never
    // stored.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(FirmwareUpdates.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FirmwareUpdates model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The INTEGER PRIMARY KEY AUTOINCREMENT column gives each row a unique, never-reused id.
    return "CREATE TABLE IF NOT EXISTS `firmware_updates`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ssid` TEXT, `timestamp` INTEGER, `firmwareVersion` INTEGER, `skipCount` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `firmware_updates` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `firmware_updates`(`id`,`ssid`,`timestamp`,`firmwareVersion`,`skipCount`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    // Unlike the plain insert, this replaces any existing row with the same nonzero id instead of
    // failing on the key conflict.
    return "INSERT OR REPLACE INTO `firmware_updates`(`id`,`ssid`,`timestamp`,`firmwareVersion`,`skipCount`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`firmware_updates`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The column order in SET matches bindToUpdateStatement positions 1 to 5, and position 6 is
    // the row to change.
    return "UPDATE `firmware_updates` SET `id`=?,`ssid`=?,`timestamp`=?,`firmwareVersion`=?,`skipCount`=? WHERE `id`=?";
  }
}
