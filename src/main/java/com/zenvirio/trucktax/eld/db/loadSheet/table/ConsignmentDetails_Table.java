/*
 * Maps ConsignmentDetails objects to and from the consignment_details SQLite table for the
 * ModelAdapter base class. Static Property fields name each of the 27 columns for queries. The SQL
 * strings and bind methods list those columns in one shared order, so a bind method's parameter
 * index must match the position of its column in the matching statement. loadFromCursor builds a
 * model from a row by column name, while exists and getPrimaryConditionClause identify a row by
 * consignment_id alone. An id of 0 is treated as unsaved: the insert SQL turns it into NULL so
 * SQLite assigns a new key.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.table;

public final class ConsignmentDetails_Table extends com.cybenia.adapter.ModelAdapter<ConsignmentDetails> {

  /**
   * Typed column handles for building queries. The generic type follows how each column is bound
   * and read: Long for INTEGER ids and timestamps, Double for the REAL weight, and Boolean for
   * active_status, which is stored as INTEGER 1 or 0.
   */
  public static final com.cybenia.query.property.Property<Long> consignment_id = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "consignment_id");

  public static final com.cybenia.query.property.Property<Long> company_id = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "company_id");

  public static final com.cybenia.query.property.Property<Long> load_id = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "load_id");

  public static final com.cybenia.query.property.Property<String> shipper_ref = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "shipper_ref");

  public static final com.cybenia.query.property.Property<String> consignment_date = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "consignment_date");

  public static final com.cybenia.query.property.Property<String> bill_of_lading = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "bill_of_lading");

  public static final com.cybenia.query.property.Property<String> po_number = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "po_number");

  public static final com.cybenia.query.property.Property<String> odometer = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "odometer");

  public static final com.cybenia.query.property.Property<String> commodity = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "commodity");

  public static final com.cybenia.query.property.Property<String> packing_type = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "packing_type");

  public static final com.cybenia.query.property.Property<String> quantity = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "quantity");

  public static final com.cybenia.query.property.Property<Integer> weight_type = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "weight_type");

  public static final com.cybenia.query.property.Property<Double> weight = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "weight");

  public static final com.cybenia.query.property.Property<String> delivery_notes = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "delivery_notes");

  public static final com.cybenia.query.property.Property<String> consignee_name = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "consignee_name");

  public static final com.cybenia.query.property.Property<String> country = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "country");

  public static final com.cybenia.query.property.Property<String> state = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "state");

  public static final com.cybenia.query.property.Property<String> city = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "city");

  public static final com.cybenia.query.property.Property<String> address = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "address");

  public static final com.cybenia.query.property.Property<String> zip = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "zip");

  public static final com.cybenia.query.property.Property<Long> created_by = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "created_by");

  public static final com.cybenia.query.property.Property<Long> created_at = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "created_at");

  public static final com.cybenia.query.property.Property<Long> modified_by = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "modified_by");

  public static final com.cybenia.query.property.Property<Long> modified_at = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "modified_at");

  public static final com.cybenia.query.property.Property<Boolean> active_status = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "active_status");

  public static final com.cybenia.query.property.Property<String> sync_status = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "sync_status");

  public static final com.cybenia.query.property.Property<String> photo_path = new com.cybenia.query.property.Property<>(ConsignmentDetails.class, "photo_path");

  /**
   * Column handles in table order, the same order as the column lists of the insert, save and
   * update SQL and the bind indexes. A new column has to be added here, in getProperty, in every
   * bind method, in loadFromCursor and in every SQL string, all at the same position.
   */
  public static final com.cybenia.query.property.IProperty[] ALL_COLUMN_PROPERTIES = new com.cybenia.query.property.IProperty[]{consignment_id,company_id,load_id,shipper_ref,consignment_date,bill_of_lading,po_number,odometer,commodity,packing_type,quantity,weight_type,weight,delivery_notes,consignee_name,country,state,city,address,zip,created_by,created_at,modified_by,modified_at,active_status,sync_status,photo_path};

  public ConsignmentDetails_Table(com.cybenia.config.DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  
  public final Class<ConsignmentDetails> getTable() {
    return ConsignmentDetails.class;
  }

  
  /**
   * Resolves a column name to its Property. The name first passes through quoteIfNeeded and is
   * then compared with backtick-quoted labels, so it must be in the quoted form after that step to
   * match. Any other name, including one from another table, falls out of the switch to the
   * exception.
   */
  public final com.cybenia.query.property.Property getProperty(String columnName) {
    columnName = com.cybenia.StringUtils.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`company_id`": {
        return company_id;
      }
      case "`load_id`": {
        return load_id;
      }
      case "`shipper_ref`": {
        return shipper_ref;
      }
      case "`consignment_date`": {
        return consignment_date;
      }
      case "`bill_of_lading`": {
        return bill_of_lading;
      }
      case "`po_number`": {
        return po_number;
      }
      case "`odometer`": {
        return odometer;
      }
      case "`commodity`": {
        return commodity;
      }
      case "`packing_type`": {
        return packing_type;
      }
      case "`quantity`": {
        return quantity;
      }
      case "`weight_type`": {
        return weight_type;
      }
      case "`weight`": {
        return weight;
      }
      case "`delivery_notes`": {
        return delivery_notes;
      }
      case "`consignee_name`": {
        return consignee_name;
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
      case "`photo_path`": {
        return photo_path;
      }

      // The primary key is matched last, which changes nothing because every label is distinct and
      // each case returns at once.
      case "`consignment_id`": {
        return consignment_id;
      }
    }
    // Reached only when no case matched, since every case returns.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  
  /**
   * Stores the given number, narrowed with longValue, as the model's consignment id. This is the
   * one column SQLite can fill on insert, when a 0 id becomes NULL and the AUTOINCREMENT key
   * supplies the value.
   */
  public final void updateAutoIncrement(ConsignmentDetails model, Number increment) {
    model.setConsignmentId(increment.longValue());
  }

  
  public final com.cybenia.query.property.IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  
  /**
   * Binds all 27 columns for the insert or save statement, whose placeholders follow
   * ALL_COLUMN_PROPERTIES. Nullable fields go through the OrNull binders, so a null field is
   * written as SQL NULL.
   */
  public final void bindToInsertStatement(com.cybenia.database.DatabaseStatement statement,
      ConsignmentDetails model) {
    // A 0 id here meets nullif(?, 0) in the SQL and becomes NULL, so SQLite assigns the next
    // AUTOINCREMENT key. Any other value is inserted as given.
    statement.bindLong(1, model.getConsignmentId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindNumberOrNull(3, model.getLoadId());
    statement.bindStringOrNull(4, model.getShipperRef());
    statement.bindStringOrNull(5, model.getConsignmentDate());
    statement.bindStringOrNull(6, model.getBillOfLading());
    statement.bindStringOrNull(7, model.getPoNumber());
    statement.bindStringOrNull(8, model.getOdometer());
    statement.bindStringOrNull(9, model.getCommodity());
    statement.bindStringOrNull(10, model.getPackingType());
    statement.bindStringOrNull(11, model.getQuantity());
    statement.bindNumberOrNull(12, model.getWeightType());
    statement.bindDoubleOrNull(13, model.getWeight());
    statement.bindStringOrNull(14, model.getDeliveryNotes());
    statement.bindStringOrNull(15, model.getConsigneeName());
    statement.bindStringOrNull(16, model.getCountry());
    statement.bindStringOrNull(17, model.getState());
    statement.bindStringOrNull(18, model.getCity());
    statement.bindStringOrNull(19, model.getAddress());
    statement.bindStringOrNull(20, model.getZipCode());
    statement.bindNumberOrNull(21, model.getCreatedBy());
    statement.bindNumberOrNull(22, model.getCreatedAt());
    statement.bindNumberOrNull(23, model.getModifiedBy());
    statement.bindNumberOrNull(24, model.getModifiedAt());
    // active_status is stored as an integer: true binds 1 and false binds 0. loadFromCursor reads
    // it back as a boolean.
    statement.bindLong(25, model.isActive() ? 1L : 0L);
    statement.bindStringOrNull(26, model.getSyncStatus());
    statement.bindStringOrNull(27, model.getPhotoPath());
  }

  
  /**
   * Binds the 27 SET values in the same order as the insert, then binds the current id once more
   * as parameter 28 for the WHERE clause.
   */
  public final void bindToUpdateStatement(com.cybenia.database.DatabaseStatement statement,
      ConsignmentDetails model) {
    statement.bindLong(1, model.getConsignmentId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindNumberOrNull(3, model.getLoadId());
    statement.bindStringOrNull(4, model.getShipperRef());
    statement.bindStringOrNull(5, model.getConsignmentDate());
    statement.bindStringOrNull(6, model.getBillOfLading());
    statement.bindStringOrNull(7, model.getPoNumber());
    statement.bindStringOrNull(8, model.getOdometer());
    statement.bindStringOrNull(9, model.getCommodity());
    statement.bindStringOrNull(10, model.getPackingType());
    statement.bindStringOrNull(11, model.getQuantity());
    statement.bindNumberOrNull(12, model.getWeightType());
    statement.bindDoubleOrNull(13, model.getWeight());
    statement.bindStringOrNull(14, model.getDeliveryNotes());
    statement.bindStringOrNull(15, model.getConsigneeName());
    statement.bindStringOrNull(16, model.getCountry());
    statement.bindStringOrNull(17, model.getState());
    statement.bindStringOrNull(18, model.getCity());
    statement.bindStringOrNull(19, model.getAddress());
    statement.bindStringOrNull(20, model.getZipCode());
    statement.bindNumberOrNull(21, model.getCreatedBy());
    statement.bindNumberOrNull(22, model.getCreatedAt());
    statement.bindNumberOrNull(23, model.getModifiedBy());
    statement.bindNumberOrNull(24, model.getModifiedAt());
    statement.bindLong(25, model.isActive() ? 1L : 0L);
    statement.bindStringOrNull(26, model.getSyncStatus());
    statement.bindStringOrNull(27, model.getPhotoPath());
    // The WHERE parameter uses the same id as the SET value at index 1, so an update keeps the row
    // on its key. For a model with id 42, both parameters are 42 and only row 42 changes.
    statement.bindLong(28, model.getConsignmentId());
  }

  
  public final void bindToDeleteStatement(com.cybenia.database.DatabaseStatement statement,
      ConsignmentDetails model) {
    // Single parameter for DELETE ... WHERE consignment_id=?, so only the row with this model's id
    // is removed.
    statement.bindLong(1, model.getConsignmentId());
  }

  
  /**
   * Builds a fresh model from the cursor's current row. Each column is looked up by name rather
   * than by position, so the order of columns in the row does not matter.
   */
  public final ConsignmentDetails loadFromCursor(com.cybenia.database.FlowCursor cursor,
      com.cybenia.database.DatabaseWrapper wrapper) {
    ConsignmentDetails model = new ConsignmentDetails();
    // The id is read without an explicit fallback. The nullable numbers below are given null as
    // their default, so an absent or NULL value stays null in the model.
    model.setConsignmentId(cursor.getLongOrDefault("consignment_id"));
    model.setCompanyId(cursor.getLongOrDefault("company_id", null));
    model.setLoadId(cursor.getLongOrDefault("load_id", null));
    model.setShipperRef(cursor.getStringOrDefault("shipper_ref"));
    model.setConsignmentDate(cursor.getStringOrDefault("consignment_date"));
    model.setBillOfLading(cursor.getStringOrDefault("bill_of_lading"));
    model.setPoNumber(cursor.getStringOrDefault("po_number"));
    model.setOdometer(cursor.getStringOrDefault("odometer"));
    model.setCommodity(cursor.getStringOrDefault("commodity"));
    model.setPackingType(cursor.getStringOrDefault("packing_type"));
    model.setQuantity(cursor.getStringOrDefault("quantity"));
    model.setWeightType(cursor.getIntOrDefault("weight_type", null));
    model.setWeight(cursor.getDoubleOrDefault("weight", null));
    model.setDeliveryNotes(cursor.getStringOrDefault("delivery_notes"));
    model.setConsigneeName(cursor.getStringOrDefault("consignee_name"));
    model.setCountry(cursor.getStringOrDefault("country"));
    model.setState(cursor.getStringOrDefault("state"));
    model.setCity(cursor.getStringOrDefault("city"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setZipCode(cursor.getStringOrDefault("zip"));
    model.setCreatedBy(cursor.getLongOrDefault("created_by", null));
    model.setCreatedAt(cursor.getLongOrDefault("created_at", null));
    model.setModifiedBy(cursor.getLongOrDefault("modified_by", null));
    model.setModifiedAt(cursor.getLongOrDefault("modified_at", null));
    // active_status is read by index so that both an absent column (index -1) and a NULL value can
    // be caught. Either case yields false, so a row with no status loads as inactive.
    int column_active_status = cursor.getColumnIndex("active_status");
    if (column_active_status != -1 && !cursor.isNull(column_active_status)) {
      model.setActive(cursor.getBoolean(column_active_status));
    } else {
      model.setActive(false);
    }
    model.setSyncStatus(cursor.getStringOrDefault("sync_status"));
    model.setPhotoPath(cursor.getStringOrDefault("photo_path"));
    return model;
  }

  
  public final boolean exists(ConsignmentDetails model, com.cybenia.database.DatabaseWrapper wrapper) {
    // Any id of 0 or below returns false without querying, because such a model has no key yet.
    // For id 42, a count query on consignment_id = 42 decides the result.
    return model.getConsignmentId() > 0 && com.cybenia.query.SQLite.selectCountOf().from(ConsignmentDetails.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  
  public final com.cybenia.query.OperatorGroup getPrimaryConditionClause(
      ConsignmentDetails model) {
    // Builds the WHERE condition used by exists: a single equality on consignment_id.
    com.cybenia.query.OperatorGroup clause = com.cybenia.query.OperatorGroup.clause();
    clause.and(consignment_id.eq(model.getConsignmentId()));
    return clause;
  }

  
  public final String getCreationQuery() {
    // consignment_id is an INTEGER PRIMARY KEY AUTOINCREMENT, which lets a NULL id on insert
    // receive a new key. Booleans are stored as INTEGER and weight as REAL.
    return "CREATE TABLE IF NOT EXISTS `consignment_details`(`consignment_id` INTEGER PRIMARY KEY AUTOINCREMENT, `company_id` INTEGER, `load_id` INTEGER, `shipper_ref` TEXT, `consignment_date` TEXT, `bill_of_lading` TEXT, `po_number` TEXT, `odometer` TEXT, `commodity` TEXT, `packing_type` TEXT, `quantity` TEXT, `weight_type` INTEGER, `weight` REAL, `delivery_notes` TEXT, `consignee_name` TEXT, `country` TEXT, `state` TEXT, `city` TEXT, `address` TEXT, `zip` TEXT, `created_by` INTEGER, `created_at` INTEGER, `modified_by` INTEGER, `modified_at` INTEGER, `active_status` INTEGER, `sync_status` TEXT, `photo_path` TEXT)";
  }

  
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `consignment_details` WHERE `consignment_id`=?";
  }

  
  public final String getInsertStatementQuery() {
    // In a plain insert, a nonzero id that already exists violates the primary key and the insert
    // fails. An id of 0 becomes NULL through nullif and gets a new key.
    return "INSERT INTO `consignment_details`(`consignment_id`,`company_id`,`load_id`,`shipper_ref`,`consignment_date`,`bill_of_lading`,`po_number`,`odometer`,`commodity`,`packing_type`,`quantity`,`weight_type`,`weight`,`delivery_notes`,`consignee_name`,`country`,`state`,`city`,`address`,`zip`,`created_by`,`created_at`,`modified_by`,`modified_at`,`active_status`,`sync_status`,`photo_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  
  public final String getSaveStatementQuery() {
    // Uses the same column list and bindings as the insert, but INSERT OR REPLACE removes any row
    // with the same consignment_id before writing. Saving a loaded model therefore overwrites its
    // row, while a 0 id still gets a new key.
    return "INSERT OR REPLACE INTO `consignment_details`(`consignment_id`,`company_id`,`load_id`,`shipper_ref`,`consignment_date`,`bill_of_lading`,`po_number`,`odometer`,`commodity`,`packing_type`,`quantity`,`weight_type`,`weight`,`delivery_notes`,`consignee_name`,`country`,`state`,`city`,`address`,`zip`,`created_by`,`created_at`,`modified_by`,`modified_at`,`active_status`,`sync_status`,`photo_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  
  public final String getTableName() {
    return "`consignment_details`";
  }

  
  public final String getUpdateStatementQuery() {
    // Sets every column, including the key itself, and matches the row through the 28th parameter.
    // bindToUpdateStatement fills both key positions with the same id.
    return "UPDATE `consignment_details` SET `consignment_id`=?,`company_id`=?,`load_id`=?,`shipper_ref`=?,`consignment_date`=?,`bill_of_lading`=?,`po_number`=?,`odometer`=?,`commodity`=?,`packing_type`=?,`quantity`=?,`weight_type`=?,`weight`=?,`delivery_notes`=?,`consignee_name`=?,`country`=?,`state`=?,`city`=?,`address`=?,`zip`=?,`created_by`=?,`created_at`=?,`modified_by`=?,`modified_at`=?,`active_status`=?,`sync_status`=?,`photo_path`=? WHERE `consignment_id`=?";
  }
}
