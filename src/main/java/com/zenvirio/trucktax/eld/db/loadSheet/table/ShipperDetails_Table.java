/*
 * Maps the shipper_details SQLite table to ShipperDetails objects for the ORM's ModelAdapter. The
 * static Property fields name each column for query building, and getProperty resolves a column
 * name to one of them. The bind methods fill the placeholders of the SQL strings returned further
 * down, so their index order has to stay in step with those column lists. loadFromCursor turns a
 * result row back into a model, and exists and getPrimaryConditionClause locate a row by
 * shipper_id alone.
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

public final class ShipperDetails_Table extends ModelAdapter<ShipperDetails> {
  public static final Property<Long> shipper_id = new Property<Long>(ShipperDetails.class, "shipper_id");

  public static final Property<String> ref_code = new Property<String>(ShipperDetails.class, "ref_code");

  public static final Property<Long> company_id = new Property<Long>(ShipperDetails.class, "company_id");

  public static final Property<String> shipper_name = new Property<String>(ShipperDetails.class, "shipper_name");

  public static final Property<String> country = new Property<String>(ShipperDetails.class, "country");

  public static final Property<String> state = new Property<String>(ShipperDetails.class, "state");

  public static final Property<String> city = new Property<String>(ShipperDetails.class, "city");

  public static final Property<String> address = new Property<String>(ShipperDetails.class, "address");

  public static final Property<String> zip = new Property<String>(ShipperDetails.class, "zip");

  public static final Property<Long> created_by = new Property<Long>(ShipperDetails.class, "created_by");

  public static final Property<Long> created_at = new Property<Long>(ShipperDetails.class, "created_at");

  public static final Property<Long> modified_by = new Property<Long>(ShipperDetails.class, "modified_by");

  public static final Property<Long> modified_at = new Property<Long>(ShipperDetails.class, "modified_at");

  public static final Property<Boolean> active_status = new Property<Boolean>(ShipperDetails.class, "active_status");

  public static final Property<String> sync_status = new Property<String>(ShipperDetails.class, "sync_status");

  /**
   * Lists the columns in the same order as the insert and save column lists, from shipper_id
   * through sync_status.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{shipper_id,ref_code,company_id,shipper_name,country,state,city,address,zip,created_by,created_at,modified_by,modified_at,active_status,sync_status};

  public ShipperDetails_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  public final Class<ShipperDetails> getTable() {
    return ShipperDetails.class;
  }

  /**
   * The case labels are backtick-quoted, so the name goes through quoteIfNeeded before matching. A
   * name that is not one of the fifteen columns throws IllegalArgumentException instead of
   * returning null.
   */
  public final Property getProperty(String columnName) {
    switch (StringUtils.quoteIfNeeded(columnName)) {
      case "`shipper_id`": {
        return shipper_id;
      }
      case "`ref_code`": {
        return ref_code;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`shipper_name`": {
        return shipper_name;
      }
      case "`country`": {
        return country;
      }
      case "`state`": {
        return state;
      }
      case "`city`": {
        return city;
      }
      case "`address`": {
        return address;
      }
      case "`zip`": {
        return zip;
      }
      case "`created_by`": {
        return created_by;
      }
      case "`created_at`": {
        return created_at;
      }
      case "`modified_by`": {
        return modified_by;
      }
      case "`modified_at`": {
        return modified_at;
      }
      case "`active_status`": {
        return active_status;
      }
      case "`sync_status`": {
        return sync_status;
      }
      default: {
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");}    }
  }

  /**
   * Writes the generated row id back into the model after an insert, so later update, delete and
   * exists calls address the stored row.
   */
  public final void updateAutoIncrement(ShipperDetails model, Number id) {
    model.setShipperId(id.longValue());
  }

  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Indexes 1 to 15 follow the column order of getInsertStatementQuery and getSaveStatementQuery.
   * A shipper id of 0 at index 1 passes through nullif(?, 0), becomes NULL, and SQLite then
   * assigns the next key. Nullable Long and String fields use the OrNull binders, so null is
   * stored as SQL NULL.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, ShipperDetails model) {
    statement.bindLong(1, model.getShipperId());
    statement.bindStringOrNull(2, model.getReferenceCode());
    statement.bindNumberOrNull(3, model.getCompanyId());
    statement.bindStringOrNull(4, model.getShipperName());
    statement.bindStringOrNull(5, model.getCountry());
    statement.bindStringOrNull(6, model.getState());
    statement.bindStringOrNull(7, model.getCity());
    statement.bindStringOrNull(8, model.getAddress());
    statement.bindStringOrNull(9, model.getZipCode());
    statement.bindNumberOrNull(10, model.getCreatedBy());
    statement.bindNumberOrNull(11, model.getCreatedAt());
    statement.bindNumberOrNull(12, model.getModifiedBy());
    statement.bindNumberOrNull(13, model.getModifiedAt());
    // The boolean is stored in the INTEGER column as 1 or 0, which loadFromCursor reads back with
    // getBoolean.
    statement.bindLong(14, model.isActive() ? 1 : 0);
    statement.bindStringOrNull(15, model.getSyncStatus());
  }

  /**
   * Indexes 1 to 15 fill the SET list. Index 16 fills the WHERE clause with the same id, so a
   * model with id 7 gets SET shipper_id=7 … WHERE shipper_id=7 and keeps its key.
   */
  public final void bindToUpdateStatement(DatabaseStatement statement, ShipperDetails model) {
    statement.bindLong(1, model.getShipperId());
    statement.bindStringOrNull(2, model.getReferenceCode());
    statement.bindNumberOrNull(3, model.getCompanyId());
    statement.bindStringOrNull(4, model.getShipperName());
    statement.bindStringOrNull(5, model.getCountry());
    statement.bindStringOrNull(6, model.getState());
    statement.bindStringOrNull(7, model.getCity());
    statement.bindStringOrNull(8, model.getAddress());
    statement.bindStringOrNull(9, model.getZipCode());
    statement.bindNumberOrNull(10, model.getCreatedBy());
    statement.bindNumberOrNull(11, model.getCreatedAt());
    statement.bindNumberOrNull(12, model.getModifiedBy());
    statement.bindNumberOrNull(13, model.getModifiedAt());
    statement.bindLong(14, model.isActive() ? 1 : 0);
    statement.bindStringOrNull(15, model.getSyncStatus());
    statement.bindLong(16, model.getShipperId());
  }

  public final void bindToDeleteStatement(DatabaseStatement statement, ShipperDetails model) {
    statement.bindLong(1, model.getShipperId());
  }

  /**
   * Values are read by column name rather than by position. The nullable Long fields get null as
   * their fallback, so created_by, created_at, modified_by, modified_at and company_id can come
   * back as null.
   */
  public final ShipperDetails loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
    ShipperDetails details = new ShipperDetails();
    details.setShipperId(cursor.getLongOrDefault("shipper_id"));
    details.setReferenceCode(cursor.getStringOrDefault("ref_code"));
    details.setCompanyId(cursor.getLongOrDefault("company_id", null));
    details.setShipperName(cursor.getStringOrDefault("shipper_name"));
    details.setCountry(cursor.getStringOrDefault("country"));
    details.setState(cursor.getStringOrDefault("state"));
    details.setCity(cursor.getStringOrDefault("city"));
    details.setAddress(cursor.getStringOrDefault("address"));
    details.setZipCode(cursor.getStringOrDefault("zip"));
    details.setCreatedBy(cursor.getLongOrDefault("created_by", null));
    details.setCreatedAt(cursor.getLongOrDefault("created_at", null));
    details.setModifiedBy(cursor.getLongOrDefault("modified_by", null));
    details.setModifiedAt(cursor.getLongOrDefault("modified_at", null));
    // An index of -1 means the cursor has no active_status column. Both that case and a NULL value
    // leave the model inactive.
    int index_active = cursor.getColumnIndex("active_status");
        if (index_active != -1 && !cursor.isNull(index_active)) {
      details.setActive(cursor.getBoolean(index_active));
    } else {
      details.setActive(false);
    }
    details.setSyncStatus(cursor.getStringOrDefault("sync_status"));
    return details;
  }

  /**
   * An id of 0 or less is treated as never stored, with no query run, which matches the insert
   * mapping 0 to an auto-assigned key. A positive id runs a count query filtered by shipper_id.
   */
  public final boolean exists(ShipperDetails model, DatabaseWrapper wrapper) {
    long shipperId = model.getShipperId();
    boolean exists;
    if (shipperId > 0) {
    exists = SQLite.selectCountOf().from(ShipperDetails.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }
    else {
      exists = false;
    }
    return exists;
  }

  public final OperatorGroup getPrimaryConditionClause(ShipperDetails model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(shipper_id.eq(model.getShipperId()));
    return clause;
  }

  /**
   * AUTOINCREMENT on the INTEGER primary key is what lets the nullif(?, 0) inserts obtain a fresh
   * id.
   */
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `shipper_details`(`shipper_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ref_code` TEXT, `company_id` INTEGER, `shipper_name` TEXT, `country` TEXT, `state` TEXT, `city` TEXT, `address` TEXT, `zip` TEXT, `created_by` INTEGER, `created_at` INTEGER, `modified_by` INTEGER, `modified_at` INTEGER, `active_status` INTEGER, `sync_status` TEXT)";
  }

  public final String getDeleteStatementQuery() {
    return "DELETE FROM `shipper_details` WHERE `shipper_id`=?";
  }

  public final String getInsertStatementQuery() {
    return "INSERT INTO `shipper_details`(`shipper_id`,`ref_code`,`company_id`,`shipper_name`,`country`,`state`,`city`,`address`,`zip`,`created_by`,`created_at`,`modified_by`,`modified_at`,`active_status`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * With a nonzero shipper_id that already exists, INSERT OR REPLACE overwrites that row. With 0,
   * the id becomes NULL and a new row is added.
   */
  public final String getSaveStatementQuery() {
    return "INSERT OR REPLACE INTO `shipper_details`(`shipper_id`,`ref_code`,`company_id`,`shipper_name`,`country`,`state`,`city`,`address`,`zip`,`created_by`,`created_at`,`modified_by`,`modified_at`,`active_status`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  public final String getTableName() {
    return "`shipper_details`";
  }

  /**
   * shipper_id appears in both SET and WHERE, and bindToUpdateStatement binds the model's id to
   * both, so the key is rewritten with its own value.
   */
  public final String getUpdateStatementQuery() {
    return "UPDATE `shipper_details` SET `shipper_id`=?,`ref_code`=?,`company_id`=?,`shipper_name`=?,`country`=?,`state`=?,`city`=?,`address`=?,`zip`=?,`created_by`=?,`created_at`=?,`modified_by`=?,`modified_at`=?,`active_status`=?,`sync_status`=? WHERE `shipper_id`=?";
  }
}
