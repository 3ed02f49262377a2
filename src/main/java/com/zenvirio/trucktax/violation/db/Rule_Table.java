/*
 * Maps the Rule model to the SQLite table `ruleMaster`. Static Property constants name each of its
 * 33 columns for building queries, and the overridden methods supply SQL text, bind model values
 * into prepared statements, and rebuild a Rule from a cursor row. The same column order is used by
 * ALL_COLUMN_PROPERTIES, the insert and save column lists, the update SET list and binding indices
 * 1 to 33, so adding, removing or reordering a column means changing all of them together. Rows
 * are matched only by ruleId in the delete, update, exists and primary-condition code. The binders
 * never write SQL NULL: null strings become empty strings and booleans become 1 or 0.
 */
package com.zenvirio.trucktax.violation.db;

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
 * Every Property constant below is built with Rule.class and a bare column name, and its generic
 * type fixes the value type its comparison operators accept; getPrimaryConditionClause uses
 * ruleId.eq this way.
 */
public final class Rule_Table extends ModelAdapter<Rule> {
  public static final Property<Integer> countryId = new Property<Integer>(Rule.class, "countryId");

  /**
   * Primary Key
   */
  public static final Property<String> ruleId = new Property<String>(Rule.class, "ruleId");

  public static final Property<String> ruleDesc = new Property<String>(Rule.class, "ruleDesc");

  public static final Property<Long> dutyHours = new Property<Long>(Rule.class, "dutyHours");

  public static final Property<Long> offDutyHours = new Property<Long>(Rule.class, "offDutyHours");

  public static final Property<Long> drivingHours = new Property<Long>(Rule.class, "drivingHours");

  public static final Property<Long> odndHours = new Property<Long>(Rule.class, "odndHours");

  public static final Property<Long> continuousDrivingHours = new Property<Long>(Rule.class, "continuousDrivingHours");

  public static final Property<Long> minimumBreakHours = new Property<Long>(Rule.class, "minimumBreakHours");

  /**
   * Declared Integer and read with getIntOrDefault, unlike the Long hour counts around it, but
   * still bound through bindLong, which widens the int.
   */
  public static final Property<Integer> weekDays = new Property<Integer>(Rule.class, "weekDays");

  public static final Property<Long> weekHours = new Property<Long>(Rule.class, "weekHours");

  public static final Property<Long> restartCycleHours = new Property<Long>(Rule.class, "restartCycleHours");

  public static final Property<Long> adverseDrivingHours = new Property<Long>(Rule.class, "adverseDrivingHours");

  public static final Property<Long> drivingRadius = new Property<Long>(Rule.class, "drivingRadius");

  /**
   * A Boolean property over an INTEGER column; the binders store 1 for true and 0 for false, and
   * loadFromCursor reads it back with getBoolean.
   */
  public static final Property<Boolean> sameDayReturn = new Property<Boolean>(Rule.class, "sameDayReturn");

  public static final Property<Long> expDrivingAllowedDays = new Property<Long>(Rule.class, "expDrivingAllowedDays");

  public static final Property<Long> expDrivingHours = new Property<Long>(Rule.class, "expDrivingHours");

  public static final Property<Long> weekMidContinuousHours = new Property<Long>(Rule.class, "weekMidContinuousHours");

  public static final Property<Long> ruleMaxDutyTimeFromDayStart = new Property<Long>(Rule.class, "ruleMaxDutyTimeFromDayStart");

  public static final Property<Long> ruleTwoDaysMaxDutyHours = new Property<Long>(Rule.class, "ruleTwoDaysMaxDutyHours");

  public static final Property<Long> ruleTwoDaysMinOffDutyHours = new Property<Long>(Rule.class, "ruleTwoDaysMinOffDutyHours");

  public static final Property<Long> weekMinBreakHoursForContinuousHours = new Property<Long>(Rule.class, "weekMinBreakHoursForContinuousHours");

  public static final Property<Long> continuousDutyDays = new Property<Long>(Rule.class, "continuousDutyDays");

  public static final Property<Long> continuousDutyDaysBreak = new Property<Long>(Rule.class, "continuousDutyDaysBreak");

  public static final Property<Long> excemptContinuousHours = new Property<Long>(Rule.class, "excemptContinuousHours");

  /**
   * Integer-typed like weekDays and countryId, so loadFromCursor reads it with getIntOrDefault
   * rather than getLongOrDefault.
   */
  public static final Property<Integer> excemptDistance = new Property<Integer>(Rule.class, "excemptDistance");

  public static final Property<Boolean> agriculture = new Property<Boolean>(Rule.class, "agriculture");

  public static final Property<String> createdBy = new Property<String>(Rule.class, "createdBy");

  public static final Property<String> modifiedBy = new Property<String>(Rule.class, "modifiedBy");

  public static final Property<Long> createdAt = new Property<Long>(Rule.class, "createdAt");

  public static final Property<Long> modifiedAt = new Property<Long>(Rule.class, "modifiedAt");

  /**
   * Stored as 1 or 0 like the other two booleans; a row with no value here loads as false.
   */
  public static final Property<Boolean> activeFlag = new Property<Boolean>(Rule.class, "activeFlag");

  public static final Property<Long> dayStart = new Property<Long>(Rule.class, "dayStart");

  /**
   * The order here matches the insert column list and binding indices 1 to 33.
   * getAllColumnProperties hands out this same array instance, so any change a caller makes to its
   * elements is seen by every later caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{countryId,ruleId,ruleDesc,dutyHours,offDutyHours,drivingHours,odndHours,continuousDrivingHours,minimumBreakHours,weekDays,weekHours,restartCycleHours,adverseDrivingHours,drivingRadius,sameDayReturn,expDrivingAllowedDays,expDrivingHours,weekMidContinuousHours,ruleMaxDutyTimeFromDayStart,ruleTwoDaysMaxDutyHours,ruleTwoDaysMinOffDutyHours,weekMinBreakHoursForContinuousHours,continuousDutyDays,continuousDutyDaysBreak,excemptContinuousHours,excemptDistance,agriculture,createdBy,modifiedBy,createdAt,modifiedAt,activeFlag,dayStart};

  /**
   * Only passes the database definition to the superclass; all column metadata is static and
   * shared by every instance.
   */
  public Rule_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Rule> getTable() {
    return Rule.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = StringUtils.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`countryId`": {
        return countryId;
      }
      case "`ruleId`": {
        return ruleId;
      }
      case "`ruleDesc`": {
        return ruleDesc;
      }
      case "`dutyHours`": {
        return dutyHours;
      }
      case "`offDutyHours`": {
        return offDutyHours;
      }
      case "`drivingHours`": {
        return drivingHours;
      }
      case "`odndHours`": {
        return odndHours;
      }
      case "`continuousDrivingHours`": {
        return continuousDrivingHours;
      }
      case "`minimumBreakHours`": {
        return minimumBreakHours;
      }
      case "`weekDays`": {
        return weekDays;
      }
      case "`weekHours`": {
        return weekHours;
      }
      case "`restartCycleHours`": {
        return restartCycleHours;
      }
      case "`adverseDrivingHours`": {
        return adverseDrivingHours;
      }
      case "`drivingRadius`": {
        return drivingRadius;
      }
      case "`sameDayReturn`": {
        return sameDayReturn;
      }
      case "`expDrivingAllowedDays`": {
        return expDrivingAllowedDays;
      }
      case "`expDrivingHours`": {
        return expDrivingHours;
      }
      case "`weekMidContinuousHours`": {
        return weekMidContinuousHours;
      }
      case "`ruleMaxDutyTimeFromDayStart`": {
        return ruleMaxDutyTimeFromDayStart;
      }
      case "`ruleTwoDaysMaxDutyHours`": {
        return ruleTwoDaysMaxDutyHours;
      }
      case "`ruleTwoDaysMinOffDutyHours`": {
        return ruleTwoDaysMinOffDutyHours;
      }
      case "`weekMinBreakHoursForContinuousHours`": {
        return weekMinBreakHoursForContinuousHours;
      }
      case "`continuousDutyDays`": {
        return continuousDutyDays;
      }
      case "`continuousDutyDaysBreak`": {
        return continuousDutyDaysBreak;
      }
      case "`excemptContinuousHours`": {
        return excemptContinuousHours;
      }
      case "`excemptDistance`": {
        return excemptDistance;
      }
      case "`agriculture`": {
        return agriculture;
      }
      case "`createdBy`": {
        return createdBy;
      }
      case "`modifiedBy`": {
        return modifiedBy;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`modifiedAt`": {
        return modifiedAt;
      }
      case "`activeFlag`": {
        return activeFlag;
      }
      case "`dayStart`": {
        return dayStart;
      }
      // Any name not among the 33 columns, such as a misspelling or a column of another table,
      // throws instead of returning null, so callers never have to null-check the result.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      Rule model) {
    databaseStatement.bindLong(1, model.getCountryId());
    // A null ruleId is bound as an empty string, so an insert still produces a row, keyed by ""
    // instead of NULL.
    if (model.getRuleId() != null) {
      databaseStatement.bindString(2, model.getRuleId());
    } else {
      databaseStatement.bindString(2, "");
    }
    if (model.getRuleDesc() != null) {
      databaseStatement.bindString(3, model.getRuleDesc());
    } else {
      databaseStatement.bindString(3, "");
    }
    databaseStatement.bindLong(4, model.getDutyHours());
    databaseStatement.bindLong(5, model.getOffDutyHours());
    databaseStatement.bindLong(6, model.getDrivingHours());
    databaseStatement.bindLong(7, model.getOdndHours());
    databaseStatement.bindLong(8, model.getContinuousDrivingHours());
    databaseStatement.bindLong(9, model.getMinimumBreakHours());
    databaseStatement.bindLong(10, model.getWeekDays());
    databaseStatement.bindLong(11, model.getWeekHours());
    databaseStatement.bindLong(12, model.getRestartCycleHours());
    databaseStatement.bindLong(13, model.getAdverseDrivingHours());
    databaseStatement.bindLong(14, model.getDrivingRadius());
    // SQLite has no boolean type; true is stored as 1 and false as 0, which getBoolean in
    // loadFromCursor turns back into a boolean.
    long sameDayReturn = model.isSameDayReturn() ? 1 : 0;
    databaseStatement.bindLong(15, sameDayReturn);
    databaseStatement.bindLong(16, model.getExpDrivingAllowedDays());
    databaseStatement.bindLong(17, model.getExpDrivingHours());
    databaseStatement.bindLong(18, model.getWeekMidContinuousHours());
    databaseStatement.bindLong(19, model.getRuleMaxDutyTimeFromDayStart());
    databaseStatement.bindLong(20, model.getRuleTwoDaysMaxDutyHours());
    databaseStatement.bindLong(21, model.getRuleTwoDaysMinOffDutyHours());
    databaseStatement.bindLong(22, model.getWeekMinBreakHoursForContinuousHours());
    databaseStatement.bindLong(23, model.getContinuousDutyDays());
    databaseStatement.bindLong(24, model.getContinuousDutyDaysBreak());
    databaseStatement.bindLong(25, model.getExcemptContinuousHours());
    databaseStatement.bindLong(26, model.getExcemptDistance());
    long agriculture = model.isAgriculture() ? 1 : 0;
    databaseStatement.bindLong(27, agriculture);
    // Audit names follow the same null-to-empty-string rule as ruleId and ruleDesc, so reading the
    // row back gives "" where the model held null.
    if (model.getCreatedBy() != null) {
      databaseStatement.bindString(28, model.getCreatedBy());
    } else {
      databaseStatement.bindString(28, "");
    }
    if (model.getModifiedBy() != null) {
      databaseStatement.bindString(29, model.getModifiedBy());
    } else {
      databaseStatement.bindString(29, "");
    }
    databaseStatement.bindLong(30, model.getCreatedAt());
    databaseStatement.bindLong(31, model.getModifiedAt());
    long activeFlag = model.isActiveFlag() ? 1 : 0;
    databaseStatement.bindLong(32, activeFlag);
    // Index 33 is the last value placeholder; the insert and save statements each have exactly 33
    // question marks.
    databaseStatement.bindLong(33, model.getDayStart());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      Rule model) {
    databaseStatement.bindLong(1, model.getCountryId());
    if (model.getRuleId() != null) {
      databaseStatement.bindString(2, model.getRuleId());
    } else {
      databaseStatement.bindString(2, "");
    }
    if (model.getRuleDesc() != null) {
      databaseStatement.bindString(3, model.getRuleDesc());
    } else {
      databaseStatement.bindString(3, "");
    }
    databaseStatement.bindLong(4, model.getDutyHours());
    databaseStatement.bindLong(5, model.getOffDutyHours());
    databaseStatement.bindLong(6, model.getDrivingHours());
    databaseStatement.bindLong(7, model.getOdndHours());
    databaseStatement.bindLong(8, model.getContinuousDrivingHours());
    databaseStatement.bindLong(9, model.getMinimumBreakHours());
    databaseStatement.bindLong(10, model.getWeekDays());
    databaseStatement.bindLong(11, model.getWeekHours());
    databaseStatement.bindLong(12, model.getRestartCycleHours());
    databaseStatement.bindLong(13, model.getAdverseDrivingHours());
    databaseStatement.bindLong(14, model.getDrivingRadius());
    long sameDayReturn = model.isSameDayReturn() ? 1 : 0;
    databaseStatement.bindLong(15, sameDayReturn);
    databaseStatement.bindLong(16, model.getExpDrivingAllowedDays());
    databaseStatement.bindLong(17, model.getExpDrivingHours());
    databaseStatement.bindLong(18, model.getWeekMidContinuousHours());
    databaseStatement.bindLong(19, model.getRuleMaxDutyTimeFromDayStart());
    databaseStatement.bindLong(20, model.getRuleTwoDaysMaxDutyHours());
    databaseStatement.bindLong(21, model.getRuleTwoDaysMinOffDutyHours());
    databaseStatement.bindLong(22, model.getWeekMinBreakHoursForContinuousHours());
    databaseStatement.bindLong(23, model.getContinuousDutyDays());
    databaseStatement.bindLong(24, model.getContinuousDutyDaysBreak());
    databaseStatement.bindLong(25, model.getExcemptContinuousHours());
    databaseStatement.bindLong(26, model.getExcemptDistance());
    long agriculture = model.isAgriculture() ? 1 : 0;
    databaseStatement.bindLong(27, agriculture);
    if (model.getCreatedBy() != null) {
      databaseStatement.bindString(28, model.getCreatedBy());
    } else {
      databaseStatement.bindString(28, "");
    }
    if (model.getModifiedBy() != null) {
      databaseStatement.bindString(29, model.getModifiedBy());
    } else {
      databaseStatement.bindString(29, "");
    }
    databaseStatement.bindLong(30, model.getCreatedAt());
    databaseStatement.bindLong(31, model.getModifiedAt());
    long activeFlag = model.isActiveFlag() ? 1 : 0;
    databaseStatement.bindLong(32, activeFlag);
    databaseStatement.bindLong(33, model.getDayStart());
    // Placeholder 34 is the WHERE `ruleId`=? condition. It uses the same null-to-empty-string rule
    // as index 2, so a model with a null id targets the row whose key is "".
    if (model.getRuleId() != null) {
      databaseStatement.bindString(34, model.getRuleId());
    } else {
      databaseStatement.bindString(34, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      Rule model) {
    if (model.getRuleId() != null) {
      databaseStatement.bindString(1, model.getRuleId());
    } else {
      databaseStatement.bindString(1, "");
    }
  }

  @Override
  public final Rule loadFromCursor(FlowCursor flowCursor, DatabaseWrapper databaseWrapper) {
    Rule model = new Rule();
    model.setCountryId(flowCursor.getIntOrDefault("countryId"));
    // An empty-string default mirrors the binders, so a model saved with a null ruleId loads back
    // with "" rather than null.
    model.setRuleId(flowCursor.getStringOrDefault("ruleId", ""));
    model.setRuleDesc(flowCursor.getStringOrDefault("ruleDesc", ""));
    // getLongOrDefault without an explicit default supplies the cursor's own default when the
    // column is absent or NULL.
    model.setDutyHours(flowCursor.getLongOrDefault("dutyHours"));
    model.setOffDutyHours(flowCursor.getLongOrDefault("offDutyHours"));
    model.setDrivingHours(flowCursor.getLongOrDefault("drivingHours"));
    model.setOdndHours(flowCursor.getLongOrDefault("odndHours"));
    model.setContinuousDrivingHours(flowCursor.getLongOrDefault("continuousDrivingHours"));
    model.setMinimumBreakHours(flowCursor.getLongOrDefault("minimumBreakHours"));
    model.setWeekDays(flowCursor.getIntOrDefault("weekDays"));
    model.setWeekHours(flowCursor.getLongOrDefault("weekHours"));
    model.setRestartCycleHours(flowCursor.getLongOrDefault("restartCycleHours"));
    model.setAdverseDrivingHours(flowCursor.getLongOrDefault("adverseDrivingHours"));
    model.setDrivingRadius(flowCursor.getLongOrDefault("drivingRadius"));
    // Booleans have no OrDefault helper here, so the column is looked up by hand. An index of -1
    // means the cursor has no such column, and a NULL value is also treated as false before
    // getBoolean is called.
    int index_sameDayReturn = flowCursor.getColumnIndex("sameDayReturn");
    if (index_sameDayReturn != -1 && !flowCursor.isNull(index_sameDayReturn)) {
      model.setSameDayReturn(flowCursor.getBoolean(index_sameDayReturn));
    } else {
      model.setSameDayReturn(false);
    }
    model.setExpDrivingAllowedDays(flowCursor.getLongOrDefault("expDrivingAllowedDays"));
    model.setExpDrivingHours(flowCursor.getLongOrDefault("expDrivingHours"));
    model.setWeekMidContinuousHours(flowCursor.getLongOrDefault("weekMidContinuousHours"));
    model.setRuleMaxDutyTimeFromDayStart(flowCursor.getLongOrDefault("ruleMaxDutyTimeFromDayStart"));
    model.setRuleTwoDaysMaxDutyHours(flowCursor.getLongOrDefault("ruleTwoDaysMaxDutyHours"));
    model.setRuleTwoDaysMinOffDutyHours(flowCursor.getLongOrDefault("ruleTwoDaysMinOffDutyHours"));
    model.setWeekMinBreakHoursForContinuousHours(flowCursor.getLongOrDefault("weekMinBreakHoursForContinuousHours"));
    model.setContinuousDutyDays(flowCursor.getLongOrDefault("continuousDutyDays"));
    model.setContinuousDutyDaysBreak(flowCursor.getLongOrDefault("continuousDutyDaysBreak"));
    model.setExcemptContinuousHours(flowCursor.getLongOrDefault("excemptContinuousHours"));
    model.setExcemptDistance(flowCursor.getIntOrDefault("excemptDistance"));
    // Same lookup as sameDayReturn: absent or NULL gives false.
    int index_agriculture = flowCursor.getColumnIndex("agriculture");
    if (index_agriculture != -1 && !flowCursor.isNull(index_agriculture)) {
      model.setAgriculture(flowCursor.getBoolean(index_agriculture));
    } else {
      model.setAgriculture(false);
    }
    model.setCreatedBy(flowCursor.getStringOrDefault("createdBy", ""));
    model.setModifiedBy(flowCursor.getStringOrDefault("modifiedBy", ""));
    model.setCreatedAt(flowCursor.getLongOrDefault("createdAt"));
    model.setModifiedAt(flowCursor.getLongOrDefault("modifiedAt"));
    // Same lookup again; a row with no activeFlag value loads as an inactive rule.
    int index_activeFlag = flowCursor.getColumnIndex("activeFlag");
    if (index_activeFlag != -1 && !flowCursor.isNull(index_activeFlag)) {
      model.setActiveFlag(flowCursor.getBoolean(index_activeFlag));
    } else {
      model.setActiveFlag(false);
    }
    model.setDayStart(flowCursor.getLongOrDefault("dayStart"));
    return model;
  }

  @Override
  public final boolean exists(Rule model, DatabaseWrapper databaseWrapper) {
    return SQLite.selectCountOf().from(Rule.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Rule model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ruleId.eq(model.getRuleId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ruleMaster`(`countryId` INTEGER, `ruleId` TEXT, `ruleDesc` TEXT, `dutyHours` INTEGER, `offDutyHours` INTEGER, `drivingHours` INTEGER, `odndHours` INTEGER, `continuousDrivingHours` INTEGER, `minimumBreakHours` INTEGER, `weekDays` INTEGER, `weekHours` INTEGER, `restartCycleHours` INTEGER, `adverseDrivingHours` INTEGER, `drivingRadius` INTEGER, `sameDayReturn` INTEGER, `expDrivingAllowedDays` INTEGER, `expDrivingHours` INTEGER, `weekMidContinuousHours` INTEGER, `ruleMaxDutyTimeFromDayStart` INTEGER, `ruleTwoDaysMaxDutyHours` INTEGER, `ruleTwoDaysMinOffDutyHours` INTEGER, `weekMinBreakHoursForContinuousHours` INTEGER, `continuousDutyDays` INTEGER, `continuousDutyDaysBreak` INTEGER, `excemptContinuousHours` INTEGER, `excemptDistance` INTEGER, `agriculture` INTEGER, `createdBy` TEXT, `modifiedBy` TEXT, `createdAt` INTEGER, `modifiedAt` INTEGER, `activeFlag` INTEGER, `dayStart` INTEGER, PRIMARY KEY(`ruleId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ruleMaster` WHERE `ruleId`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ruleMaster`(`countryId`,`ruleId`,`ruleDesc`,`dutyHours`,`offDutyHours`,`drivingHours`,`odndHours`,`continuousDrivingHours`,`minimumBreakHours`,`weekDays`,`weekHours`,`restartCycleHours`,`adverseDrivingHours`,`drivingRadius`,`sameDayReturn`,`expDrivingAllowedDays`,`expDrivingHours`,`weekMidContinuousHours`,`ruleMaxDutyTimeFromDayStart`,`ruleTwoDaysMaxDutyHours`,`ruleTwoDaysMinOffDutyHours`,`weekMinBreakHoursForContinuousHours`,`continuousDutyDays`,`continuousDutyDaysBreak`,`excemptContinuousHours`,`excemptDistance`,`agriculture`,`createdBy`,`modifiedBy`,`createdAt`,`modifiedAt`,`activeFlag`,`dayStart`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    return "INSERT OR REPLACE INTO `ruleMaster`(`countryId`,`ruleId`,`ruleDesc`,`dutyHours`,`offDutyHours`,`drivingHours`,`odndHours`,`continuousDrivingHours`,`minimumBreakHours`,`weekDays`,`weekHours`,`restartCycleHours`,`adverseDrivingHours`,`drivingRadius`,`sameDayReturn`,`expDrivingAllowedDays`,`expDrivingHours`,`weekMidContinuousHours`,`ruleMaxDutyTimeFromDayStart`,`ruleTwoDaysMaxDutyHours`,`ruleTwoDaysMinOffDutyHours`,`weekMinBreakHoursForContinuousHours`,`continuousDutyDays`,`continuousDutyDaysBreak`,`excemptContinuousHours`,`excemptDistance`,`agriculture`,`createdBy`,`modifiedBy`,`createdAt`,`modifiedAt`,`activeFlag`,`dayStart`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ruleMaster`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ruleMaster` SET `countryId`=?,`ruleId`=?,`ruleDesc`=?,`dutyHours`=?,`offDutyHours`=?,`drivingHours`=?,`odndHours`=?,`continuousDrivingHours`=?,`minimumBreakHours`=?,`weekDays`=?,`weekHours`=?,`restartCycleHours`=?,`adverseDrivingHours`=?,`drivingRadius`=?,`sameDayReturn`=?,`expDrivingAllowedDays`=?,`expDrivingHours`=?,`weekMidContinuousHours`=?,`ruleMaxDutyTimeFromDayStart`=?,`ruleTwoDaysMaxDutyHours`=?,`ruleTwoDaysMinOffDutyHours`=?,`weekMinBreakHoursForContinuousHours`=?,`continuousDutyDays`=?,`continuousDutyDaysBreak`=?,`excemptContinuousHours`=?,`excemptDistance`=?,`agriculture`=?,`createdBy`=?,`modifiedBy`=?,`createdAt`=?,`modifiedAt`=?,`activeFlag`=?,`dayStart`=? WHERE `ruleId`=?";
  }
}
