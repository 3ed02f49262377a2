/*
 * Maps EldSetup objects to rows of the SQLite table eld_setup. It holds column handles and the SQL
 * text for create, insert, save, update and delete, along with the code that binds and reads
 * values for that SQL. Each binding method fills statement parameters in the same column order
 * that its query string lists, so a change to one must be made in the other as well. Rows are
 * keyed only by the auto-increment id, and an id of 0 marks a model that has not been stored yet.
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
public final class EldSetup_Table extends ModelAdapter<EldSetup> {
  /**
   * Typed column handles used to build conditions, such as id.eq(...) in the primary clause.
   */
  public static final Property<Long> id = new Property<>(EldSetup.class, "id");

  public static final Property<Long> userId = new Property<>(EldSetup.class, "userId");

  public static final Property<String> ssid = new Property<>(EldSetup.class, "ssid");

  public static final Property<Long> fleetId = new Property<>(EldSetup.class, "fleetId");

  public static final Property<String> deviceType = new Property<>(EldSetup.class, "deviceType");

  /**
   * Kept in the same order as the columns named in the insert, save and update queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,ssid,fleetId,deviceType};

  public EldSetup_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<EldSetup> getTable() {
    return EldSetup.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "ssid" and "`ssid`" match the backtick-quoted cases; any other name,
    // including a column of another table, throws.
    String name = StringUtils.quoteIfNeeded(columnName);
    switch (name) {
      case "`id`":  {
        return id;
      }
      case "`userId`":  {
        return userId;
      }
      case "`ssid`":  {
        return ssid;
      }
      case "`fleetId`":  {
        return fleetId;
      }
      case "`deviceType`":  {
        return deviceType;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(EldSetup model, Number id) {
    // Copies the key it is given into the model, so after an insert made with id 0 the object
    // carries the row's assigned id.
    model.setId(id.longValue());
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, EldSetup model) {
    // Parameter 1 feeds nullif(?, 0): an id of 0 becomes NULL, which lets SQLite pick the next
    // key, while a nonzero id is stored as given.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getUserId());
    if (model.getSsid() != null) {
      statement.bindString(3, model.getSsid());
    } else {
      // A null string is stored as empty text, and loadFromCursor also turns a missing value into
      // "", so null never survives a round trip.
      statement.bindString(3,"");
    }
    statement.bindLong(4, model.getFleetId());
    if (model.getDeviceType() != null) {
      statement.bindString(5, model.getDeviceType());
    } else {
      statement.bindString(5,"");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, EldSetup model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getUserId());
    if (model.getSsid() != null) {
      statement.bindString(3, model.getSsid());
    } else {
      statement.bindString(3,"");
    }
    statement.bindLong(4, model.getFleetId());
    if (model.getDeviceType() != null) {
      statement.bindString(5, model.getDeviceType());
    } else {
      statement.bindString(5,"");
    }
    // The sixth parameter fills the WHERE clause; binding the same id at positions 1 and 6 leaves
    // the key unchanged.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, EldSetup model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final EldSetup loadFromCursor(FlowCursor cursor, DatabaseWrapper databaseWrapper) {
    EldSetup model = new EldSetup();
    model.setId(cursor.getLongOrDefault("id"));
    model.setUserId(cursor.getLongOrDefault("userId"));
    model.setSsid(cursor.getStringOrDefault("ssid",""));
    model.setFleetId(cursor.getLongOrDefault("fleetId"));
    model.setDeviceType(cursor.getStringOrDefault("deviceType",""));
    return model;
  }

  @Override
  public final boolean exists(EldSetup model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false at once with no query, since such a model has no key yet.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(EldSetup.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(EldSetup model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `eld_setup`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `ssid` TEXT, `fleetId` INTEGER, `deviceType` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `eld_setup` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `eld_setup`(`id`,`userId`,`ssid`,`fleetId`,`deviceType`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    // OR REPLACE means a row whose id already exists is removed and written again, while id 0
    // still inserts a new row.
    return "INSERT OR REPLACE INTO `eld_setup`(`id`,`userId`,`ssid`,`fleetId`,`deviceType`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`eld_setup`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `eld_setup` SET `id`=?,`userId`=?,`ssid`=?,`fleetId`=?,`deviceType`=? WHERE `id`=?";
  }
}
