/*
 * Parses one comma-separated assist broadcast into typed driver-assistance states and
 * measurements, which callers read through getters. The raw-string constructor first hands the
 * text to EldBroadcast. Only when that reports the assist record type does it strip the "Assist:"
 * tag and read fifteen positional fields. Indices 0 to 5 and 10 to 14 are small integer codes
 * switched onto enum constants, while 6 to 9 are numbers stored as sent. Each field is parsed in
 * its own try block, so one bad or missing field never stops the rest. The no-argument constructor
 * yields every status INVALID and every number null.
 */
package com.sollaria.eldblelib;

import static com.sollaria.eldblelib.EldAssistAccDistanceAlertStates.*;
import static com.sollaria.eldblelib.EldAssistAccModeStates.*;
import static com.sollaria.eldblelib.EldAssistAccSetDistanceStates.*;
import static com.sollaria.eldblelib.EldAssistAccShutoffWarningStates.*;
import static com.sollaria.eldblelib.EldAssistAccTargetDetectedStates.*;
import static com.sollaria.eldblelib.EldAssistAdvancedEmergencyBrakingSystemStates.*;
import static com.sollaria.eldblelib.EldAssistBendOffProbabilityStates.*;
import static com.sollaria.eldblelib.EldAssistCollisionWarningStates.*;
import static com.sollaria.eldblelib.EldAssistForwardCollisionWarningStates.*;
import static com.sollaria.eldblelib.EldAssistRelevantObjectDetectedStates.*;
import static com.sollaria.eldblelib.EldAssistTurnSignalSwitchStates.*;
import static com.sollaria.eldblelib.EldBroadcastTypes.ELD_ASSIST_RECORD;

/**
 * Has no setters, so every value is fixed once a constructor returns.
 */
public class EldAssistRecord extends EldBroadcast {
    private EldAssistTurnSignalSwitchStates turnSignalStatus;
    private EldAssistAdvancedEmergencyBrakingSystemStates advancedEmergencyBrakingStatus;
    private EldAssistCollisionWarningStates collisionWarningStatus;
    private EldAssistForwardCollisionWarningStates forwardCollisionWarningStatus;
    private EldAssistRelevantObjectDetectedStates relevantObjectDetectedStatus;
    private EldAssistBendOffProbabilityStates bendOffProbabilityStatus;
    /**
     * Null whenever index 6 is absent or unparseable; the three numbers below likewise use null
     * rather than an enum sentinel for missing data.
     */
    private Double timeToCollision_s;
    private Integer speedOfForwardVehicle_kph;
    private Integer distanceToForwardVehicle_m;
    private Integer accSetSpeed_kph;
    private EldAssistAccModeStates accModeStatus;
    private EldAssistAccSetDistanceStates accSetDistanceStatus;
    private EldAssistAccTargetDetectedStates accTargetDetectedStatus;
    private EldAssistAccShutoffWarningStates accShutoffWarningStatus;
    private EldAssistAccDistanceAlertStates accDistanceAlertStatus;

    /**
     * Sets each enum to its INVALID constant and each number to null, the same field values an
     * assist record with no usable fields would produce.
     */
    public EldAssistRecord() {
        turnSignalStatus = TURN_SIGNAL_INVALID;
        advancedEmergencyBrakingStatus = AEBSYSTEM_INVALID;
        collisionWarningStatus = COLLISION_WARNING_INVALID;
        forwardCollisionWarningStatus = FORWARD_COLLISION_WARNING_INVALID;
        relevantObjectDetectedStatus = RELEVANT_OBJECT_DETECTED_INVALID;
        bendOffProbabilityStatus = BEND_OFF_PROBABILITY_INVALID;
        timeToCollision_s = null;
        speedOfForwardVehicle_kph = null;
        distanceToForwardVehicle_m = null;
        accSetSpeed_kph = null;
        accModeStatus = ACC_MODE_INVALID;
        accSetDistanceStatus = ACC_SET_DISTANCE_INVALID;
        accTargetDetectedStatus = ACC_TARGET_DETECTED_INVALID;
        accShutoffWarningStatus = ACC_SHUT_OFF_WARNING_INVALID;
        accDistanceAlertStatus = ACC_DISTANCE_ALERT_INVALID;
    }

    /**
     * Each per-field failure is caught locally, so malformed field text never escapes this
     * constructor.
     */
    public EldAssistRecord(String rawData) {
        super(rawData);
        // For any other record type nothing below runs, so every field here stays at Java's
        // default null rather than an INVALID constant, and the status getters then return null.
        if (getRecType() == ELD_ASSIST_RECORD) {
            // replace removes every "Assist:" occurrence, not just a leading one. trim only strips
            // the ends of the whole string, so a space after a comma stays in the piece and makes
            // an integer-coded field fail to parse.
            String derivative_record = rawData.replace("Assist:", "").trim();
            // The -1 limit keeps trailing empty strings, so "1,3," gives three pieces with an
            // empty last one. That empty piece fails parseInt and becomes INVALID, and any index
            // past the end throws and is caught the same way.
            String[] pieces = derivative_record.split(",", -1);

            // Catching Exception turns both a non-numeric piece and a missing index into
            // TURN_SIGNAL_INVALID. For example, "1" gives LEFT, "9" lands in default and becomes
            // RESERVED, and "16" or "-1" become INVALID.
            try {
                switch (Integer.parseInt(pieces[0])) {
                    case 0:
                        turnSignalStatus = TURN_SIGNAL_NONE;
                        break;
                    case 1:
                        turnSignalStatus = TURN_SIGNAL_LEFT;
                        break;
                    case 2:
                        turnSignalStatus = TURN_SIGNAL_RIGHT;
                        break;
                    case 14:
                        turnSignalStatus = TURN_SIGNAL_ERROR;
                        break;
                    case 15:
                        turnSignalStatus = TURN_SIGNAL_NOT_AVAILABLE;
                        break;
                    default:
                        // Parsing again here cannot throw, because the switch already parsed the
                        // same text; codes 3 to 13 are the reserved gap between RIGHT and ERROR.
                        if (Integer.parseInt(pieces[0]) > 2 && Integer.parseInt(pieces[0]) < 14) {
                            turnSignalStatus = TURN_SIGNAL_RESERVED;
                        } else {
                            turnSignalStatus = TURN_SIGNAL_INVALID;
                        }
                        break;
                }
            } catch (Exception e) {
                turnSignalStatus = TURN_SIGNAL_INVALID;
            }

            // Codes 0 to 7 are named states and 14 and 15 are error and not available. 8 to 13 are
            // RESERVED, and anything else, negatives included, is INVALID.
            try {
                switch (Integer.parseInt(pieces[1])) {
                    case 0:
                        advancedEmergencyBrakingStatus = AEBSYSTEM_NOT_READY;
                        break;
                    case 1:
                        advancedEmergencyBrakingStatus = AEBSYSTEM_TEMP_NOT_AVAILABLE;
                        break;
                    case 2:
                        advancedEmergencyBrakingStatus = AEBSYSTEM_DEACTIVATED;
                        break;
                    case 3:
                        advancedEmergencyBrakingStatus = AEBSYSTEM_READY;
                        break;
                    case 4:
                        advancedEmergencyBrakingStatus = AEBSYSTEM_OVERRIDDEN;
                        break;
                    case 5:
                        advancedEmergencyBrakingStatus = AEBSYSTEM_COLLISION_WARNING_ACTIVE;
                        break;
                    case 6:
                        advancedEmergencyBrakingStatus = AEBSYSTEM_COLLISION_WARNING_WITH_BRAKING;
                        break;
                    case 7:
                        advancedEmergencyBrakingStatus = AEBSYSTEM_EMERGENCY_BRAKING_ACTIVE;
                        break;
                    case 14:
                        advancedEmergencyBrakingStatus = AEBSYSTEM_ERROR;
                        break;
                    case 15:
                        advancedEmergencyBrakingStatus = AEBSYSTEM_NOT_AVAILABLE;
                        break;
                    default:
                        if (Integer.parseInt(pieces[1]) > 7 && Integer.parseInt(pieces[1]) < 14) {
                            advancedEmergencyBrakingStatus = AEBSYSTEM_RESERVED;
                        } else {
                            advancedEmergencyBrakingStatus = AEBSYSTEM_INVALID;
                        }
                        break;
                }
            } catch (Exception e) {
                advancedEmergencyBrakingStatus = AEBSYSTEM_INVALID;
            }

            // Unlike the other tables, 14 has no error state here. Codes 8 to 14 all map to
            // RESERVED and only 15 maps to NO_ACTION, so "14" yields COLLISION_WARNING_RESERVED.
            try {
                switch (Integer.parseInt(pieces[2])) {
                    case 0:
                        collisionWarningStatus = COLLISION_WARNING_NO_WARNING;
                        break;
                    case 1:
                        collisionWarningStatus = COLLISION_WARNING_LEVEL_1;
                        break;
                    case 2:
                        collisionWarningStatus = COLLISION_WARNING_LEVEL_2;
                        break;
                    case 3:
                        collisionWarningStatus = COLLISION_WARNING_LEVEL_3;
                        break;
                    case 4:
                        collisionWarningStatus = COLLISION_WARNING_LEVEL_4;
                        break;
                    case 5:
                        collisionWarningStatus = COLLISION_WARNING_LEVEL_5;
                        break;
                    case 6:
                        collisionWarningStatus = COLLISION_WARNING_LEVEL_6;
                        break;
                    case 7:
                        collisionWarningStatus = COLLISION_WARNING_LEVEL_7;
                        break;
                    case 15:
                        collisionWarningStatus = COLLISION_WARNING_NO_ACTION;
                        break;
                    default:
                        if (Integer.parseInt(pieces[2]) > 7 && Integer.parseInt(pieces[2]) < 15) {
                            collisionWarningStatus = COLLISION_WARNING_RESERVED;
                        } else {
                            collisionWarningStatus = COLLISION_WARNING_INVALID;
                        }
                        break;
                }
            } catch (Exception e) {
                collisionWarningStatus = COLLISION_WARNING_INVALID;
            }

            // Only codes 0 to 3 are defined and there is no reserved range, so "4" goes straight
            // to INVALID.
            try {
                switch (Integer.parseInt(pieces[3])) {
                    case 0:
                        forwardCollisionWarningStatus = FORWARD_COLLISION_WARNING_NO_WARNING;
                        break;
                    case 1:
                        forwardCollisionWarningStatus = FORWARD_COLLISION_WARNING_COLLISION_IMMINENT;
                        break;
                    case 2:
                        forwardCollisionWarningStatus = FORWARD_COLLISION_WARNING_ERROR;
                        break;
                    case 3:
                        forwardCollisionWarningStatus = FORWARD_COLLISION_WARNING_NOT_AVAILABLE;
                        break;
                    default:
                        forwardCollisionWarningStatus = FORWARD_COLLISION_WARNING_INVALID;
                        break;
                }
            } catch (Exception e) {
                forwardCollisionWarningStatus = FORWARD_COLLISION_WARNING_INVALID;
            }

            // Codes 0 to 2 are named, 3 to 5 are RESERVED, 6 is error and 7 is not available. So
            // "5" gives RESERVED and "8" gives INVALID.
            try {
                switch (Integer.parseInt(pieces[4])) {
                    case 0:
                        relevantObjectDetectedStatus = RELEVANT_OBJECT_DETECTED_NO_OBJECT;
                        break;
                    case 1:
                        relevantObjectDetectedStatus = RELEVANT_OBJECT_DETECTED_MONITORED;
                        break;
                    case 2:
                        relevantObjectDetectedStatus = RELEVANT_OBJECT_DETECTED_NOT_RELIABLE;
                        break;
                    case 6:
                        relevantObjectDetectedStatus = RELEVANT_OBJECT_DETECTED_ERROR;
                        break;
                    case 7:
                        relevantObjectDetectedStatus = RELEVANT_OBJECT_DETECTED_NOT_AVAILABLE;
                        break;
                    default:
                        if (Integer.parseInt(pieces[4]) > 2 && Integer.parseInt(pieces[4]) < 6) {
                            relevantObjectDetectedStatus = RELEVANT_OBJECT_DETECTED_RESERVED;
                        } else {
                            relevantObjectDetectedStatus = RELEVANT_OBJECT_DETECTED_INVALID;
                        }
                        break;
                }
            } catch (Exception e) {
                relevantObjectDetectedStatus = RELEVANT_OBJECT_DETECTED_INVALID;
            }

            // All eight codes 0 to 7 are mapped, so the default branch only catches values outside
            // that range.
            try {
                switch (Integer.parseInt(pieces[5])) {
                    case 0:
                        bendOffProbabilityStatus = BEND_OFF_PROBABILITY_NO_INDICATION;
                        break;
                    case 1:
                        bendOffProbabilityStatus = BEND_OFF_PROBABILITY_LOW;
                        break;
                    case 2:
                        bendOffProbabilityStatus = BEND_OFF_PROBABILITY_MEDIUM;
                        break;
                    case 3:
                        bendOffProbabilityStatus = BEND_OFF_PROBABILITY_HIGH;
                        break;
                    case 4:
                        bendOffProbabilityStatus = BEND_OFF_PROBABILITY_HIGHEST;
                        break;
                    case 5:
                        bendOffProbabilityStatus = BEND_OFF_PROBABILITY_OBJECT_TURNING;
                        break;
                    case 6:
                        bendOffProbabilityStatus = BEND_OFF_PROBABILITY_ERROR;
                        break;
                    case 7:
                        bendOffProbabilityStatus = BEND_OFF_PROBABILITY_NOT_AVAILABLE;
                        break;
                    default:
                        bendOffProbabilityStatus = BEND_OFF_PROBABILITY_INVALID;
                        break;
                }
            } catch (Exception e) {
                bendOffProbabilityStatus = BEND_OFF_PROBABILITY_INVALID;
            }

            // NumberFormatException and ArrayIndexOutOfBoundsException are caught for the numeric
            // fields, so a short record leaves the missing ones null.
            // Double.valueOf accepts forms such as "1.5", "1e2" and "NaN".
            try {
                // Index 6 is the only field parsed as a decimal, and the value is stored as given
                // with no range check.
                timeToCollision_s = Double.valueOf(pieces[6]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                timeToCollision_s = null;
            }

            try {
                // Integer.valueOf rejects decimals and values beyond the int range, so "55.5" or
                // "3000000000" leave this null; negative numbers are kept as they are.
                speedOfForwardVehicle_kph = Integer.valueOf(pieces[7]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                speedOfForwardVehicle_kph = null;
            }

            try {
                // Index 8 follows the same rules as the speed above, so a fractional distance is
                // dropped to null rather than rounded.
                distanceToForwardVehicle_m = Integer.valueOf(pieces[8]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                distanceToForwardVehicle_m = null;
            }

            try {
                // Index 9; no unit conversion or bounds check is applied, and the number is stored
                // exactly as sent.
                accSetSpeed_kph = Integer.valueOf(pieces[9]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                accSetSpeed_kph = null;
            }

            // Codes 0 to 7 each have a named ACC mode with no reserved range, so any other integer
            // is INVALID.
            try {
                switch (Integer.parseInt(pieces[10])) {
                    case 0:
                        accModeStatus = ACC_MODE_OFF;
                        break;
                    case 1:
                        accModeStatus = ACC_MODE_SPEED_CONTROL;
                        break;
                    case 2:
                        accModeStatus = ACC_MODE_DISTANCE_CONTROL;
                        break;
                    case 3:
                        accModeStatus = ACC_MODE_OVERTAKE;
                        break;
                    case 4:
                        accModeStatus = ACC_MODE_HOLD;
                        break;
                    case 5:
                        accModeStatus = ACC_MODE_FINISH;
                        break;
                    case 6:
                        accModeStatus = ACC_MODE_ERROR_OR_DISABLED;
                        break;
                    case 7:
                        accModeStatus = ACC_MODE_NOT_AVAILABLE;
                        break;
                    default:
                        accModeStatus = ACC_MODE_INVALID;
                        break;
                }
            } catch (Exception e) {
                accModeStatus = ACC_MODE_INVALID;
            }

            // Code 0 maps to distance setting 1, so the constant's number is one higher than the
            // wire code: "2" gives ACC_SET_DISTANCE_3.
            try {
                switch (Integer.parseInt(pieces[11])) {
                    case 0:
                        accSetDistanceStatus = ACC_SET_DISTANCE_1;
                        break;
                    case 1:
                        accSetDistanceStatus = ACC_SET_DISTANCE_2;
                        break;
                    case 2:
                        accSetDistanceStatus = ACC_SET_DISTANCE_3;
                        break;
                    case 3:
                        accSetDistanceStatus = ACC_SET_DISTANCE_4;
                        break;
                    case 4:
                        accSetDistanceStatus = ACC_SET_DISTANCE_5;
                        break;
                    case 5:
                        accSetDistanceStatus = ACC_SET_DISTANCE_CONVENTIONAL_CRUISE;
                        break;
                    case 6:
                        accSetDistanceStatus = ACC_SET_DISTANCE_ERROR;
                        break;
                    case 7:
                        accSetDistanceStatus = ACC_SET_DISTANCE_NOT_AVAILABLE;
                        break;
                    default:
                        accSetDistanceStatus = ACC_SET_DISTANCE_INVALID;
                        break;
                }
            } catch (Exception e) {
                accSetDistanceStatus = ACC_SET_DISTANCE_INVALID;
            }

            // Here 2 is a single reserved code rather than a range, and 3 maps to NO_ACTION. The
            // shutoff warning and distance alert tables below use the same four-value layout.
            try {
                switch (Integer.parseInt(pieces[12])) {
                    case 0:
                        accTargetDetectedStatus = ACC_TARGET_DETECTED_NO_TARGETS;
                        break;
                    case 1:
                        accTargetDetectedStatus = ACC_TARGET_DETECTED_TARGET_DETECTED;
                        break;
                    case 2:
                        accTargetDetectedStatus = ACC_TARGET_DETECTED_RESERVED;
                        break;
                    case 3:
                        accTargetDetectedStatus = ACC_TARGET_DETECTED_NO_ACTION;
                        break;
                    default:
                        accTargetDetectedStatus = ACC_TARGET_DETECTED_INVALID;
                        break;
                }
            } catch (Exception e) {
                accTargetDetectedStatus = ACC_TARGET_DETECTED_INVALID;
            }

            // Same 0 to 3 layout as the target table: "1" gives ACTIVE and "4" gives INVALID.
            try {
                switch (Integer.parseInt(pieces[13])) {
                    case 0:
                        accShutoffWarningStatus = ACC_SHUT_OFF_WARNING_NOT_ACTIVE;
                        break;
                    case 1:
                        accShutoffWarningStatus = ACC_SHUT_OFF_WARNING_ACTIVE;
                        break;
                    case 2:
                        accShutoffWarningStatus = ACC_SHUT_OFF_WARNING_RESERVED;
                        break;
                    case 3:
                        accShutoffWarningStatus = ACC_SHUT_OFF_WARNING_NO_ACTION;
                        break;
                    default:
                        accShutoffWarningStatus = ACC_SHUT_OFF_WARNING_INVALID;
                        break;
                }
            } catch (Exception e) {
                accShutoffWarningStatus = ACC_SHUT_OFF_WARNING_INVALID;
            }

            // Index 14 is the last field read, so any extra pieces after it are ignored.
            try {
                switch (Integer.parseInt(pieces[14])) {
                    case 0:
                        accDistanceAlertStatus = ACC_DISTANCE_ALERT_NOT_ACTIVE;
                        break;
                    case 1:
                        accDistanceAlertStatus = ACC_DISTANCE_ALERT_ACTIVE;
                        break;
                    case 2:
                        accDistanceAlertStatus = ACC_DISTANCE_ALERT_RESERVED;
                        break;
                    case 3:
                        accDistanceAlertStatus = ACC_DISTANCE_ALERT_NO_ACTION;
                        break;
                    default:
                        accDistanceAlertStatus = ACC_DISTANCE_ALERT_INVALID;
                        break;
                }
            } catch (Exception e) {
                accDistanceAlertStatus = ACC_DISTANCE_ALERT_INVALID;
            }
        }
    }

    /**
     * Getters return fields as set at construction. Statuses can be null only when the raw record
     * was not an assist record, while numbers can be null after either constructor.
     */
    public EldAssistTurnSignalSwitchStates getTurnSignalStatus() {
        return turnSignalStatus;
    }

    public EldAssistAdvancedEmergencyBrakingSystemStates getAdvancedEmergencyBrakingStatus() {
        return advancedEmergencyBrakingStatus;
    }

    public EldAssistCollisionWarningStates getCollisionWarningStatus() {
        return collisionWarningStatus;
    }

    public EldAssistForwardCollisionWarningStates getForwardCollisionWarningStatus() {
        return forwardCollisionWarningStatus;
    }

    public EldAssistRelevantObjectDetectedStates getRelevantObjectDetectedStatus() {
        return relevantObjectDetectedStatus;
    }

    public EldAssistBendOffProbabilityStates getBendOffProbabilityStatus() {
        return bendOffProbabilityStatus;
    }

    /**
     * Besides null, this can be NaN or infinite when the record carried such text.
     */
    public Double getTimeToCollision_s() {
        return timeToCollision_s;
    }

    /**
     * Null when index 7 was missing or not a whole number.
     */
    public Integer getSpeedOfForwardVehicle_kph() {
        return speedOfForwardVehicle_kph;
    }

    public Integer getDistanceToForwardVehicle_m() {
        return distanceToForwardVehicle_m;
    }

    public Integer getAccSetSpeed_kph() {
        return accSetSpeed_kph;
    }

    public EldAssistAccModeStates getAccModeStatus() {
        return accModeStatus;
    }

    public EldAssistAccSetDistanceStates getAccSetDistanceStatus() {
        return accSetDistanceStatus;
    }

    public EldAssistAccTargetDetectedStates getAccTargetDetectedStatus() {
        return accTargetDetectedStatus;
    }

    public EldAssistAccShutoffWarningStates getAccShutoffWarningStatus() {
        return accShutoffWarningStatus;
    }

    public EldAssistAccDistanceAlertStates getAccDistanceAlertStatus() {
        return accDistanceAlertStatus;
    }
}
