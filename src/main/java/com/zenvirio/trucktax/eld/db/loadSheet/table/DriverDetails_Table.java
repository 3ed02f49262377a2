/*
 * Maps DriverDetails objects to and from the driver_details SQLite table, with rows keyed by
 * driver_id. The insert, save and update SQL list the eight columns in one order that the bind
 * methods follow by parameter index, and loadFromCursor reads the same columns by name. driver_id
 * is bound directly, with no nullif on insert, so the model must carry its id before it is
 * written. The bind methods never write NULL to a text column: a null string is stored as an empty
 * string, and an empty string is also the fallback when reading.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.table;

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

public final class DriverDetails_Table extends ModelAdapter<DriverDetails> {

  public static final Property<Long> driver_id = new Property<>(DriverDetails.class, "driver_id");

  public static final Property<String> driver_login = new Property<>(DriverDetails.class, "driver_login");

  public static final Property<String> first_name = new Property<>(DriverDetails.class, "first_name");

  public static final Property<String> last_name = new Property<>(DriverDetails.class, "last_name");

  public static final Property<String> hos_email_mandate = new Property<>(DriverDetails.class, "hos_email_mandate");

  public static final Property<Long> company_id = new Property<>(DriverDetails.class, "company_id");

  public static final Property<Boolean> active_status = new Property<>(DriverDetails.class, "active_status");

  public static final Property<Long> modified_at = new Property<>(DriverDetails.class, "modified_at");

  /**
   * Column handles in the same order as the column lists of every SQL string and as bind indexes 1
   * to 8.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{driver_id,driver_login,first_name,last_name,hos_email_mandate,company_id,active_status,modified_at};

  public DriverDetails_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DriverDetails> getTable() {
    return DriverDetails.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is normalised with quoteIfNeeded and then matched against backtick-quoted labels.
    // An unknown name throws rather than returning null.
    columnName = StringUtils.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`driver_id`": {
        return driver_id;
      }
      case "`driver_login`": {
        return driver_login;
      }
      case "`first_name`": {
        return first_name;
      }
      case "`last_name`": {
        return last_name;
      }
      case "`hos_email_mandate`": {
        return hos_email_mandate;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`active_status`": {
        return active_status;
      }
      case "`modified_at`": {
        return modified_at;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Binds the eight insert or save parameters in table order. Each of the four text fields is
   * replaced by an empty string when null, so its column never receives NULL from here. Company id
   * and modified time are bound as longs.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      DriverDetails model) {
      statement.bindLong(1, model.getDriverId());
      if (model.getDriverLogin() != null) {
          statement.bindString(2, model.getDriverLogin());
      } else {
          statement.bindString(2, "");
      }
      if (model.getFirstName() != null) {
          statement.bindString(3, model.getFirstName());
      } else {
          statement.bindString(3, "");
      }
      if (model.getLastName() != null) {
          statement.bindString(4, model.getLastName());
      } else {
          statement.bindString(4, "");
      }
      if (model.getHosEmailMandatory() != null) {
          statement.bindString(5, model.getHosEmailMandatory());
      } else {
          statement.bindString(5, "");
      }
      statement.bindLong(6, model.getCompanyId());
      // true binds 1 and false binds 0. loadFromCursor turns the integer back into a boolean.
      statement.bindLong(7, model.isActive() ? 1 : 0);
      statement.bindLong(8, model.getModifiedAt());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      DriverDetails model) {
      // Binds the same eight values as the insert, then the driver id again as parameter 9 for
      // WHERE driver_id=?. The row keeps its key and only that row changes.
      statement.bindLong(1, model.getDriverId());
      if (model.getDriverLogin() != null) {
          statement.bindString(2, model.getDriverLogin());
      } else {
          statement.bindString(2, "");
      }
      if (model.getFirstName() != null) {
          statement.bindString(3, model.getFirstName());
      } else {
          statement.bindString(3, "");
      }
      if (model.getLastName() != null) {
          statement.bindString(4, model.getLastName());
      } else {
          statement.bindString(4, "");
      }
      if (model.getHosEmailMandatory() != null) {
          statement.bindString(5, model.getHosEmailMandatory());
      } else {
          statement.bindString(5, "");
      }
      statement.bindLong(6, model.getCompanyId());
      statement.bindLong(7, model.isActive() ? 1 : 0);
      statement.bindLong(8, model.getModifiedAt());
      statement.bindLong(9, model.getDriverId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      DriverDetails model) {
      // One parameter for the DELETE statement's WHERE driver_id=?.
      statement.bindLong(1, model.getDriverId());
  }

  @Override
  public final DriverDetails loadFromCursor(FlowCursor cursor,
      DatabaseWrapper wrapper) {
    // Builds a model from the current row by column name. The text columns fall back to an empty
    // string, matching how the bind methods store null text.
    DriverDetails model = new DriverDetails();
    model.setDriverId(cursor.getLongOrDefault("driver_id"));
    model.setDriverLogin(cursor.getStringOrDefault("driver_login", ""));
    model.setFirstName(cursor.getStringOrDefault("first_name", ""));
    model.setLastName(cursor.getStringOrDefault("last_name", ""));
    model.setHosEmailMandatory(cursor.getStringOrDefault("hos_email_mandate", ""));
    model.setCompanyId(cursor.getLongOrDefault("company_id"));
      // An absent column (index -1) and a NULL value both load as inactive.
      int column_active_status = cursor.getColumnIndex("active_status");
      if(column_active_status != -1 && !cursor.isNull(column_active_status)) {
          model.setActive(cursor.getBoolean(column_active_status));
      } else {
          model.setActive(false);
      }
      model.setModifiedAt(cursor.getLongOrDefault("modified_at"));
    return model;
  }

  @Override
  public final boolean exists(DriverDetails model, DatabaseWrapper wrapper) {
    // Always runs a count query on driver_id, with no shortcut for 0. The insert binds the id as
    // given, so 0 is a storable key here rather than a marker for a new row.
    return SQLite.selectCountOf()
    .from(DriverDetails.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      DriverDetails model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(driver_id.eq(model.getDriverId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // driver_id is the key through PRIMARY KEY(driver_id), without AUTOINCREMENT. Because the
    // insert binds it directly, ids come from the model.
    return "CREATE TABLE IF NOT EXISTS `driver_details`(`driver_id` INTEGER, `driver_login` TEXT, `first_name` TEXT, `last_name` TEXT, `hos_email_mandate` TEXT, `company_id` INTEGER, `active_status` INTEGER, `modified_at` INTEGER, PRIMARY KEY(`driver_id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `driver_details` WHERE `driver_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // A repeated driver_id violates the primary key and this insert fails. The INSERT OR REPLACE
    // in getSaveStatementQuery overwrites the existing row instead.
    return "INSERT INTO `driver_details`(`driver_id`,`driver_login`,`first_name`,`last_name`,`hos_email_mandate`,`company_id`,`active_status`,`modified_at`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    return "INSERT OR REPLACE INTO `driver_details`(`driver_id`,`driver_login`,`first_name`,`last_name`,`hos_email_mandate`,`company_id`,`active_status`,`modified_at`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`driver_details`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sets all columns, including the key, and matches the existing row through parameter 9.
    return "UPDATE `driver_details` SET `driver_id`=?,`driver_login`=?,`first_name`=?,`last_name`=?,`hos_email_mandate`=?,`company_id`=?,`active_status`=?,`modified_at`=? WHERE `driver_id`=?";
  }
}
