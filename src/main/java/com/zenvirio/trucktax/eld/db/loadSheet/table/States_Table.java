/*
 * Maps the states table, which holds a state id, country code and state name, to States objects
 * through the ORM's ModelAdapter. The bind methods fill the placeholders of the SQL strings at the
 * bottom in column order, and loadFromCursor rebuilds a States object from a row. Unlike a
 * nullable mapping, both text columns swap null for an empty string on the way in and on the way
 * out.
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

public final class States_Table extends ModelAdapter<States> {
  public static final Property<Long> state_id = new Property<Long>(States.class, "state_id");

  public static final Property<String> country_code = new Property<String>(States.class, "country_code");

  public static final Property<String> state_name = new Property<String>(States.class, "state_name");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{state_id,country_code,state_name};

  public States_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  public final Class<States> getTable() {
    return States.class;
  }

  /**
   * The name is passed through quoteIfNeeded to match the backtick-quoted labels, and any other
   * column name throws IllegalArgumentException.
   */
  public final Property getProperty(String columnName) {
    switch (StringUtils.quoteIfNeeded(columnName)) {
      case "`state_id`": {
        return state_id;
      }
      case "`country_code`": {
        return country_code;
      }
      case "`state_name`": {
        return state_name;
      }
      default: {
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");}    }
  }

  /**
   * Stores the database-generated key in the model once an insert completes.
   */
  public final void updateAutoIncrement(States model, Number id) {
    model.setId(id.longValue());
  }

  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Index 1 goes through nullif(?, 0) in the insert query, so an id of 0 lets SQLite pick the key.
   * A null country or state name is written as "", so these columns never receive NULL from this
   * method.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, States model) {
    statement.bindLong(1, model.getId());
    if (model.getCountry() != null) {
      statement.bindString(2, model.getCountry());
    } else {
      statement.bindString(2, "");
    }
    if (model.getStateName() != null) {
      statement.bindString(3, model.getStateName());
    } else {
      statement.bindString(3, "");
    }
  }

  /**
   * Indexes 1 to 3 fill the SET list, and index 4 repeats the id for WHERE state_id=?.
   */
  public final void bindToUpdateStatement(DatabaseStatement statement, States model) {
    statement.bindLong(1, model.getId());
    if (model.getCountry() != null) {
      statement.bindString(2, model.getCountry());
    } else {
      statement.bindString(2, "");
    }
    if (model.getStateName() != null) {
      statement.bindString(3, model.getStateName());
    } else {
      statement.bindString(3, "");
    }
    statement.bindLong(4, model.getId());
  }

  public final void bindToDeleteStatement(DatabaseStatement statement, States model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * The text columns fall back to "", so a NULL stored by other means also loads as an empty
   * string.
   */
  public final States loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
    States states = new States();
    states.setId(cursor.getLongOrDefault("state_id"));
    states.setCountry(cursor.getStringOrDefault("country_code", ""));
    states.setStateName(cursor.getStringOrDefault("state_name", ""));
    return states;
  }

  /**
   * Ids of 0 or below count as absent without touching the database. Otherwise a count query on
   * state_id decides.
   */
  public final boolean exists(States model, DatabaseWrapper wrapper) {
    long id = model.getId();
    boolean exists;
    if (id > 0) {
    exists = SQLite.selectCountOf().from(States.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }
    else {
      exists = false;
    }
    return exists;
  }

  public final OperatorGroup getPrimaryConditionClause(States model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(state_id.eq(model.getId()));
    return clause;
  }

  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `states`(`state_id` INTEGER PRIMARY KEY AUTOINCREMENT, `country_code` TEXT, `state_name` TEXT)";
  }

  public final String getDeleteStatementQuery() {
    return "DELETE FROM `states` WHERE `state_id`=?";
  }

  public final String getInsertStatementQuery() {
    return "INSERT INTO `states`(`state_id`,`country_code`,`state_name`) VALUES (nullif(?, 0),?,?)";
  }

  /**
   * With an existing state_id the row is replaced, and with 0 a new row is inserted under a
   * generated key.
   */
  public final String getSaveStatementQuery() {
    return "INSERT OR REPLACE INTO `states`(`state_id`,`country_code`,`state_name`) VALUES (nullif(?, 0),?,?)";
  }

  public final String getTableName() {
    return "`states`";
  }

  public final String getUpdateStatementQuery() {
    return "UPDATE `states` SET `state_id`=?,`country_code`=?,`state_name`=? WHERE `state_id`=?";
  }
}
