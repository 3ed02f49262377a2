/*
 * Maps CacheRecords objects to the cache_records SQLite table and back. It supplies the table
 * schema, the SQL text for insert, save, update and delete, and the code that binds model fields
 * into those statements or reads them from a cursor. The static Property fields name each column
 * for typed queries, and ALL_COLUMN_PROPERTIES lists them in the same order as the columns in the
 * insert and update SQL, which is also the order of bind indexes 1 to 19. cache_id is the key
 * throughout: insert lets SQLite assign it when the model's id is 0, updateAutoIncrement stores
 * that key back, and update, delete and exists all find the row by it. This adapter never writes a
 * null string column, because null fields are written as empty strings and read back with an
 * empty-string default.
 */
package com.zenvirio.trucktax.eld.db.eld.table;

import androidx.annotation.NonNull;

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

public final class CacheRecords_Table extends ModelAdapter<CacheRecords> {
  /**
   * Column handle for the AUTOINCREMENT primary key; the model exposes this column through getId
   * and setId, not through a getter named after the column.
   */
  public static final Property<Long> cache_id = new Property<Long>(CacheRecords.class, "cache_id");

  public static final Property<String> ssid = new Property<String>(CacheRecords.class, "ssid");

  public static final Property<String> vin = new Property<String>(CacheRecords.class, "vin");

  public static final Property<Long> cache_seq = new Property<Long>(CacheRecords.class, "cache_seq");

  public static final Property<String> device_type = new Property<String>(CacheRecords.class, "device_type");

  public static final Property<String> cache_type = new Property<String>(CacheRecords.class, "cache_type");

  public static final Property<Long> timestamp = new Property<Long>(CacheRecords.class, "timestamp");

  public static final Property<Integer> rpm = new Property<Integer>(CacheRecords.class, "rpm");

  public static final Property<Integer> speed = new Property<Integer>(CacheRecords.class, "speed");

  public static final Property<Long> odometer = new Property<Long>(CacheRecords.class, "odometer");

  public static final Property<Double> engine_hours = new Property<Double>(CacheRecords.class, "engine_hours");

  public static final Property<String> latitude = new Property<String>(CacheRecords.class, "latitude");

  public static final Property<String> longitude = new Property<String>(CacheRecords.class, "longitude");

  public static final Property<String> gps_speed = new Property<String>(CacheRecords.class, "gps_speed");

  public static final Property<String> heading = new Property<String>(CacheRecords.class, "heading");

  public static final Property<String> stat = new Property<String>(CacheRecords.class, "stat");

  public static final Property<String> altitude = new Property<String>(CacheRecords.class, "altitude");

  public static final Property<String> dop = new Property<String>(CacheRecords.class, "dop");

  public static final Property<String> raw_data = new Property<String>(CacheRecords.class, "raw_data");

  /**
   * Order matters: it matches the column order of the insert, save and update SQL, so position n
   * in this array corresponds to bind index n+1.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{cache_id, ssid, vin, cache_seq, device_type, cache_type, timestamp, rpm, speed, odometer, engine_hours, latitude, longitude, gps_speed, heading, stat, altitude, dop, raw_data};

  public CacheRecords_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  @NonNull
  public final Class<CacheRecords> getTable() {
    return CacheRecords.class;
  }

  @Override
  @NonNull
  public final String getTableName() {
    // Returned with backticks, the same quoting used in every SQL string below.
    return "`cache_records`";
  }

  @Override
  @NonNull
  public final Property getProperty(String columnName) {
    // Every case label carries backticks, so a column name must come out of quoteIfNeeded in that
    // quoted form to match; any name outside the 19 columns falls to the default and throws
    // IllegalArgumentException.
    columnName = StringUtils.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`speed`": {
        return speed;
      }
      case "`ssid`": {
        return ssid;
      }
      case "`stat`": {
        return stat;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`cache_seq`": {
        return cache_seq;
      }
      case "`dop`": {
        return dop;
      }
      case "`rpm`": {
        return rpm;
      }
      case "`vin`": {
        return vin;
      }
      case "`gps_speed`": {
        return gps_speed;
      }
      case "`cache_type`": {
        return cache_type;
      }
      case "`odometer`": {
        return odometer;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`timestamp`": {
        return timestamp;
      }
      case "`raw_data`": {
        return raw_data;
      }
      case "`engine_hours`": {
        return engine_hours;
      }
      case "`device_type`": {
        return device_type;
      }
      case "`altitude`": {
        return altitude;
      }
      case "`heading`": {
        return heading;
      }
      case "`cache_id`": {
        return cache_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(CacheRecords model, Number id) {
    // Receives the key SQLite assigned to a newly inserted row and stores it as the model's id,
    // narrowed to long.
    model.setId(id.longValue());
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(@NonNull DatabaseStatement statement,
      @NonNull CacheRecords model) {
    // Index 1 is cache_id; the insert SQL wraps it in nullif(?, 0), so an id of 0 becomes NULL and
    // SQLite assigns the next AUTOINCREMENT key instead of storing 0.
    statement.bindLong(1, model.getId());
    // A null string is bound as an empty string, so after a save a null field reads back as ""
    // rather than null.
    if (model.getSsid() != null) {
      statement.bindString(2, model.getSsid());
    } else {
      statement.bindString(2, "");
    }
    if (model.getVin() != null) {
      statement.bindString(3, model.getVin());
    } else {
      statement.bindString(3, "");
    }
    statement.bindLong(4, model.getSeq());
    if (model.getDeviceType() != null) {
      statement.bindString(5, model.getDeviceType());
    } else {
      statement.bindString(5, "");
    }
    if (model.getCacheType() != null) {
      statement.bindString(6, model.getCacheType());
    } else {
      statement.bindString(6, "");
    }
    // rpm and speed are written through bindLong to match their INTEGER columns, and engine hours
    // through bindDouble for the REAL column.
    statement.bindLong(7, model.getTimestamp());
    statement.bindLong(8, model.getRpm());
    statement.bindLong(9, model.getSpeed());
    statement.bindLong(10, model.getOdometer());
    statement.bindDouble(11, model.getEngineHours());
    if (model.getLatitude() != null) {
      statement.bindString(12, model.getLatitude());
    } else {
      statement.bindString(12, "");
    }
    if (model.getLongitude() != null) {
      statement.bindString(13, model.getLongitude());
    } else {
      statement.bindString(13, "");
    }
    if (model.getGpsSpeed() != null) {
      statement.bindString(14, model.getGpsSpeed());
    } else {
      statement.bindString(14, "");
    }
    if (model.getHeading() != null) {
      statement.bindString(15, model.getHeading());
    } else {
      statement.bindString(15, "");
    }
    if (model.getStat() != null) {
      statement.bindString(16, model.getStat());
    } else {
      statement.bindString(16, "");
    }
    if (model.getAltitude() != null) {
      statement.bindString(17, model.getAltitude());
    } else {
      statement.bindString(17, "");
    }
    if (model.getDop() != null) {
      statement.bindString(18, model.getDop());
    } else {
      statement.bindString(18, "");
    }
    if (model.getRawData() != null) {
      statement.bindString(19, model.getRawData());
    } else {
      statement.bindString(19, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(@NonNull DatabaseStatement statement,
      @NonNull CacheRecords model) {
    // Binds the same 19 values as the insert, in the same order, because the update SQL sets every
    // column, cache_id included.
    statement.bindLong(1, model.getId());
    if (model.getSsid() != null) {
      statement.bindString(2, model.getSsid());
    } else {
      statement.bindString(2, "");
    }
    if (model.getVin() != null) {
      statement.bindString(3, model.getVin());
    } else {
      statement.bindString(3, "");
    }
    statement.bindLong(4, model.getSeq());
    if (model.getDeviceType() != null) {
      statement.bindString(5, model.getDeviceType());
    } else {
      statement.bindString(5, "");
    }
    if (model.getCacheType() != null) {
      statement.bindString(6, model.getCacheType());
    } else {
      statement.bindString(6, "");
    }
    statement.bindLong(7, model.getTimestamp());
    statement.bindLong(8, model.getRpm());
    statement.bindLong(9, model.getSpeed());
    statement.bindLong(10, model.getOdometer());
    statement.bindDouble(11, model.getEngineHours());
    if (model.getLatitude() != null) {
      statement.bindString(12, model.getLatitude());
    } else {
      statement.bindString(12, "");
    }
    if (model.getLongitude() != null) {
      statement.bindString(13, model.getLongitude());
    } else {
      statement.bindString(13, "");
    }
    if (model.getGpsSpeed() != null) {
      statement.bindString(14, model.getGpsSpeed());
    } else {
      statement.bindString(14, "");
    }
    if (model.getHeading() != null) {
      statement.bindString(15, model.getHeading());
    } else {
      statement.bindString(15, "");
    }
    if (model.getStat() != null) {
      statement.bindString(16, model.getStat());
    } else {
      statement.bindString(16, "");
    }
    if (model.getAltitude() != null) {
      statement.bindString(17, model.getAltitude());
    } else {
      statement.bindString(17, "");
    }
    if (model.getDop() != null) {
      statement.bindString(18, model.getDop());
    } else {
      statement.bindString(18, "");
    }
    if (model.getRawData() != null) {
      statement.bindString(19, model.getRawData());
    } else {
      statement.bindString(19, "");
    }
    // Index 20 is the WHERE cache_id parameter; it gets the same id as index 1, so an update
    // rewrites the row in place without changing its key.
    statement.bindLong(20, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(@NonNull DatabaseStatement statement,
      @NonNull CacheRecords model) {
    // The delete SQL has a single parameter, the row's cache_id.
    statement.bindLong(1, model.getId());
  }

  @Override
  @SuppressWarnings("unchecked")
  public final CacheRecords loadFromCursor(@NonNull FlowCursor cursor,
      @NonNull DatabaseWrapper wrapper) {
    CacheRecords model = new CacheRecords();
    // Columns are read by name, not by position, so the cursor's column order does not matter;
    // string columns get an explicit empty-string default, matching how nulls are written on
    // insert.
    model.setId(cursor.getLongOrDefault("cache_id"));
    model.setSsid(cursor.getStringOrDefault("ssid",""));
    model.setVin(cursor.getStringOrDefault("vin",""));
    model.setSeq(cursor.getLongOrDefault("cache_seq"));
    model.setDeviceType(cursor.getStringOrDefault("device_type",""));
    model.setCacheType(cursor.getStringOrDefault("cache_type",""));
    model.setTimestamp(cursor.getLongOrDefault("timestamp"));
    model.setRpm(cursor.getIntOrDefault("rpm"));
    model.setSpeed(cursor.getIntOrDefault("speed"));
    model.setOdometer(cursor.getLongOrDefault("odometer"));
    model.setEngineHours(cursor.getDoubleOrDefault("engine_hours"));
    model.setLatitude(cursor.getStringOrDefault("latitude",""));
    model.setLongitude(cursor.getStringOrDefault("longitude",""));
    model.setGpsSpeed(cursor.getStringOrDefault("gps_speed",""));
    model.setHeading(cursor.getStringOrDefault("heading",""));
    model.setStat(cursor.getStringOrDefault("stat",""));
    model.setAltitude(cursor.getStringOrDefault("altitude",""));
    model.setDop(cursor.getStringOrDefault("dop",""));
    model.setRawData(cursor.getStringOrDefault("raw_data",""));
    return model;
  }

  @Override
  public final boolean exists(@NonNull CacheRecords model, @NonNull DatabaseWrapper wrapper) {
    // An id of 0 or below returns false at once with no query, since 0 is the value insert treats
    // as having no key; otherwise a count query on cache_id decides. Example: id 0 gives false
    // immediately, while id 42 gives true only if a row with cache_id 42 exists.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(CacheRecords.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  @NonNull
  public final OperatorGroup getPrimaryConditionClause(@NonNull CacheRecords model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The row is identified by cache_id alone.
    clause.and(cache_id.eq(model.getId()));
    return clause;
  }

  @Override
  @NonNull
  public final String getInsertStatementQuery() {
    // The 19 placeholders follow the column list, which bindToInsertStatement fills by index;
    // reordering either side silently puts values in the wrong columns.
    return "INSERT INTO `cache_records`(`cache_id`,`ssid`,`vin`,`cache_seq`,`device_type`,`cache_type`,`timestamp`,`rpm`,`speed`,`odometer`,`engine_hours`,`latitude`,`longitude`,`gps_speed`,`heading`,`stat`,`altitude`,`dop`,`raw_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  @NonNull
  public final String getSaveStatementQuery() {
    // Like insert, but with OR REPLACE: a model whose id matches an existing row replaces that
    // row, while id 0 still becomes NULL and yields a new row.
    return "INSERT OR REPLACE INTO `cache_records`(`cache_id`,`ssid`,`vin`,`cache_seq`,`device_type`,`cache_type`,`timestamp`,`rpm`,`speed`,`odometer`,`engine_hours`,`latitude`,`longitude`,`gps_speed`,`heading`,`stat`,`altitude`,`dop`,`raw_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  @NonNull
  public final String getUpdateStatementQuery() {
    // Sets all 19 columns and then matches on cache_id, giving 20 placeholders in total, which
    // bindToUpdateStatement fills.
    return "UPDATE `cache_records` SET `cache_id`=?,`ssid`=?,`vin`=?,`cache_seq`=?,`device_type`=?,`cache_type`=?,`timestamp`=?,`rpm`=?,`speed`=?,`odometer`=?,`engine_hours`=?,`latitude`=?,`longitude`=?,`gps_speed`=?,`heading`=?,`stat`=?,`altitude`=?,`dop`=?,`raw_data`=? WHERE `cache_id`=?";
  }

  @Override
  @NonNull
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `cache_records` WHERE `cache_id`=?";
  }

  @Override
  @NonNull
  public final String getCreationQuery() {
    // IF NOT EXISTS makes it harmless to run against a database that already has the table;
    // AUTOINCREMENT makes SQLite give out keys higher than any used before, so a deleted record's
    // id is not reused.
    return "CREATE TABLE IF NOT EXISTS `cache_records`(`cache_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ssid` TEXT, `vin` TEXT, `cache_seq` INTEGER, `device_type` TEXT, `cache_type` TEXT, `timestamp` INTEGER, `rpm` INTEGER, `speed` INTEGER, `odometer` INTEGER, `engine_hours` REAL, `latitude` TEXT, `longitude` TEXT, `gps_speed` TEXT, `heading` TEXT, `stat` TEXT, `altitude` TEXT, `dop` TEXT, `raw_data` TEXT)";
  }
}
