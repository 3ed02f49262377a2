/*
 * Decodes one comma-separated driver-behaviour broadcast into typed fields: numeric readings
 * become Double values and small integer codes become enum states, which callers read back through
 * plain getters. The string constructor first passes rawStr to the EldBroadcast superclass and
 * fills the fields only when getRecType() then reports ELD_DRIVER_BEHAVIOR_RECORD. Values are
 * positional, so the fourteen fields must arrive in the fixed order the constructor reads them,
 * and that order differs from the order the fields are declared in. No setters exist, so a
 * record's state is settled once a constructor returns.
 */
package com.sollaria.eldblelib;

/**
 * Both constructors are package-private, so instances are created only inside this package and
 * reach outside callers already parsed.
 */
public class EldDriverBehaviorRecord extends EldBroadcast {

    /**
     * Each Double field is null when no usable number was read, and each enum field holds its
     * *_INVALID constant when its code could not be read or mapped, apart from the null case
     * described at the parsing constructor.
     */
    private Double cruiseSetSpeed_kph;
    private EldDriverCruiseStates cruiseStatus;
    private Double throttlePosition_pct;
    private Double acceleratorPosition_pct;
    private Double brakePosition_pct;
    private EldDriverSeatBeltStates seatBeltStatus;
    private Double steeringWheelAngle_deg;
    private EldDriverAbsStates absStatus;
    private EldDriverTractionStates tractionStatus;
    private EldDriverStabilityStates stabilityStatus;
    private Double brakeSystemPressure_kpa;
    private EldDriverOverspeedStates overspeedStatus;
    private Double longitudinalAcceleration_ms2;
    private EldDriverBrakeSwitchStates brakeSwitchStatus;

    /**
     * Builds a record carrying no data, with the readings it assigns set to null and the states it
     * assigns set to their *_INVALID constants.
     */
    EldDriverBehaviorRecord() {
        super();
        this.cruiseSetSpeed_kph = null;
        this.cruiseStatus = EldDriverCruiseStates.CRUISE_INVALID;
        this.throttlePosition_pct = null;
        this.acceleratorPosition_pct = null;
        this.brakePosition_pct = null;
        this.seatBeltStatus = EldDriverSeatBeltStates.BELT_INVALID;
        this.steeringWheelAngle_deg = null;
        this.absStatus = EldDriverAbsStates.ABS_INVALID;
        this.tractionStatus = EldDriverTractionStates.TRACTION_INVALID;
        this.stabilityStatus = EldDriverStabilityStates.STABILITY_INVALID;
        this.brakeSystemPressure_kpa = null;
        this.overspeedStatus = EldDriverOverspeedStates.OVERSPEED_INVALID;
        this.longitudinalAcceleration_ms2 = null;
    }

    /**
     * Parses rawStr only when the superclass classifies it as a driver-behaviour record; otherwise
     * the body is skipped, and because this constructor does not chain to the no-argument one,
     * every field, enums included, stays null rather than INVALID.
     */
    EldDriverBehaviorRecord(String rawStr) {
        super(rawStr);
        if (this.getRecType() == EldBroadcastTypes.ELD_DRIVER_BEHAVIOR_RECORD) {
            // replace removes every occurrence of the label, not just a leading one, and trim
            // drops surrounding whitespace, so "Driver: 100.5,1,..." becomes "100.5,1,...".
            String data = rawStr.replace("Driver:", "").trim();
            // The -1 limit keeps trailing empty fields: "1,2," splits into three elements with the
            // last one empty, rather than two, so positions stay aligned and the empty value
            // parses to null.
            String[] parsed = data.split(",", -1);
            // The Double fields catch only NumberFormatException, so callers must supply at least
            // fourteen fields; index 13 is always read, and a shorter array lets
            // ArrayIndexOutOfBoundsException escape the constructor.
            try {
                // Double.valueOf tolerates surrounding whitespace, so " 100.5" gives 100.5, while
                // "" or "n/a" throws NumberFormatException and leaves null.
                this.cruiseSetSpeed_kph = Double.valueOf(parsed[0]);
            } catch (NumberFormatException e) {
                this.cruiseSetSpeed_kph = null;
            }
            try {
                // Catching every Exception means a missing field, an empty string, a decimal like
                // "1.0", a value with spaces (Integer.parseInt does not trim) or an unlisted code
                // such as 8 or -1 all end in CRUISE_INVALID.
                switch (Integer.parseInt(parsed[1])) {
                    case 0:
                        cruiseStatus = EldDriverCruiseStates.CRUISE_OFF;
                        break;
                    case 1:
                        cruiseStatus = EldDriverCruiseStates.CRUISE_HOLD;
                        break;
                    case 2:
                        cruiseStatus = EldDriverCruiseStates.CRUISE_ACCELERATE;
                        break;
                    case 3:
                        cruiseStatus = EldDriverCruiseStates.CRUISE_DECELERATE;
                        break;
                    case 4:
                        cruiseStatus = EldDriverCruiseStates.CRUISE_RESUME;
                        break;
                    case 5:
                        cruiseStatus = EldDriverCruiseStates.CRUISE_SET;
                        break;
                    case 6:
                        cruiseStatus = EldDriverCruiseStates.CRUISE_ACCELERATOR_OVERRIDE;
                        break;
                    case 7:
                        cruiseStatus = EldDriverCruiseStates.CRUISE_NOT_AVAILABLE;
                        break;
                    default:
                        cruiseStatus = EldDriverCruiseStates.CRUISE_INVALID;
                        break;
                }
            } catch (Exception e) {
                cruiseStatus = EldDriverCruiseStates.CRUISE_INVALID;
            }
            try {
                // Index 2 is throttle and index 3 accelerator; both are stored as read with no
                // range check, so a value outside 0 to 100 passes through unchanged.
                this.throttlePosition_pct = Double.valueOf(parsed[2]);
            } catch (NumberFormatException e) {
                this.throttlePosition_pct = null;
            }
            try {
                this.acceleratorPosition_pct = Double.valueOf(parsed[3]);
            } catch (NumberFormatException e) {
                this.acceleratorPosition_pct = null;
            }
            try {
                this.brakePosition_pct = Double.valueOf(parsed[4]);
            } catch (NumberFormatException e) {
                this.brakePosition_pct = null;
            }
            try {
                // Codes 0 to 3 select a belt state; any other code, or an unparsable or missing
                // field, falls through to BELT_INVALID.
                switch (Integer.parseInt(parsed[5])) {
                    case 0:
                        seatBeltStatus = EldDriverSeatBeltStates.BELT_UNLOCKED;
                        break;
                    case 1:
                        seatBeltStatus = EldDriverSeatBeltStates.BELT_LOCKED;
                        break;
                    case 2:
                        seatBeltStatus = EldDriverSeatBeltStates.BELT_UNKNOWN;
                        break;
                    case 3:
                        seatBeltStatus = EldDriverSeatBeltStates.BELT_NOT_AVAILABLE;
                        break;
                    default:
                        seatBeltStatus = EldDriverSeatBeltStates.BELT_INVALID;
                        break;
                }
            } catch (Exception e) {
                seatBeltStatus = EldDriverSeatBeltStates.BELT_INVALID;
            }
            try {
                // Stored with no range or sign check; Double.valueOf also accepts forms such as
                // "-12.5", "1e2" or "NaN".
                this.steeringWheelAngle_deg = Double.valueOf(parsed[6]);
            } catch (NumberFormatException e) {
                this.steeringWheelAngle_deg = null;
            }
            try {
                switch (Integer.parseInt(parsed[7])) {
                    case 0:
                        absStatus = EldDriverAbsStates.ABS_PASSIVE;
                        break;
                    case 1:
                        absStatus = EldDriverAbsStates.ABS_ACTIVE;
                        break;
                    case 2:
                        absStatus = EldDriverAbsStates.ABS_RESERVED;
                        break;
                    case 3:
                        absStatus = EldDriverAbsStates.ABS_NOT_AVAILABLE;
                        break;
                    default:
                        absStatus = EldDriverAbsStates.ABS_INVALID;
                        break;
                }
            } catch (Exception e) {
                absStatus = EldDriverAbsStates.ABS_INVALID;
            }
            try {
                switch (Integer.parseInt(parsed[8])) {
                    case 0:
                        tractionStatus = EldDriverTractionStates.TRACTION_OFF;
                        break;
                    case 1:
                        tractionStatus = EldDriverTractionStates.TRACTION_ON;
                        break;
                    case 2:
                        tractionStatus = EldDriverTractionStates.TRACTION_ERROR;
                        break;
                    case 3:
                        tractionStatus = EldDriverTractionStates.TRACTION_NOT_AVAILABLE;
                        break;
                    default:
                        tractionStatus = EldDriverTractionStates.TRACTION_INVALID;
                        break;
                }
            } catch (Exception e) {
                tractionStatus = EldDriverTractionStates.TRACTION_INVALID;
            }
            try {
                switch (Integer.parseInt(parsed[9])) {
                    case 0:
                        stabilityStatus = EldDriverStabilityStates.STABILITY_PASSIVE;
                        break;
                    case 1:
                        stabilityStatus = EldDriverStabilityStates.STABILITY_ACTIVE;
                        break;
                    case 2:
                        stabilityStatus = EldDriverStabilityStates.STABILITY_RESERVED;
                        break;
                    case 3:
                        stabilityStatus = EldDriverStabilityStates.STABILITY_NOT_AVAILABLE;
                        break;
                    default:
                        stabilityStatus = EldDriverStabilityStates.STABILITY_INVALID;
                        break;
                }
            } catch (Exception e) {
                stabilityStatus = EldDriverStabilityStates.STABILITY_INVALID;
            }
            try {
                // Index 10; the codes that follow arrive as brake switch (11), then overspeed
                // (12), then acceleration (13), which is not the order the fields are declared in.
                this.brakeSystemPressure_kpa = Double.valueOf(parsed[10]);
            } catch (NumberFormatException e) {
                this.brakeSystemPressure_kpa = null;
            }
            try {
                switch (Integer.parseInt(parsed[11])) {
                    case 0:
                        brakeSwitchStatus = EldDriverBrakeSwitchStates.BRAKESWITCH_RELEASED;
                        break;
                    case 1:
                        brakeSwitchStatus = EldDriverBrakeSwitchStates.BRAKESWITCH_DEPRESSED;
                        break;
                    case 2:
                        brakeSwitchStatus = EldDriverBrakeSwitchStates.BRAKESWITCH_ERROR;
                        break;
                    case 3:
                        brakeSwitchStatus = EldDriverBrakeSwitchStates.BRAKESWITCH_NOT_AVAILABLE;
                        break;
                    default:
                        brakeSwitchStatus = EldDriverBrakeSwitchStates.BRAKESWITCH_INVALID;
                        break;
                }
            } catch (Exception e) {
                brakeSwitchStatus = EldDriverBrakeSwitchStates.BRAKESWITCH_INVALID;
            }
            try {
                // Code 0 maps to OVERSPEED_YES and 1 to OVERSPEED_NO, so callers should test the
                // enum constant rather than reason from the raw code.
                switch (Integer.parseInt(parsed[12])) {
                    case 0:
                        overspeedStatus = EldDriverOverspeedStates.OVERSPEED_YES;
                        break;
                    case 1:
                        overspeedStatus = EldDriverOverspeedStates.OVERSPEED_NO;
                        break;
                    case 2:
                        overspeedStatus = EldDriverOverspeedStates.OVERSPEED_ERROR;
                        break;
                    case 3:
                        overspeedStatus = EldDriverOverspeedStates.OVERSPEED_NOT_AVAILABLE;
                        break;
                    default:
                        overspeedStatus = EldDriverOverspeedStates.OVERSPEED_INVALID;
                        break;
                }
            } catch (Exception e) {
                overspeedStatus = EldDriverOverspeedStates.OVERSPEED_INVALID;
            }
            try {
                // Index 13 is the last one read and any later fields are ignored, so
                // "...,0.3,extra" parses the same as input ending at 0.3.
                this.longitudinalAcceleration_ms2 = Double.valueOf(parsed[13]);
            } catch (NumberFormatException e) {
                this.longitudinalAcceleration_ms2 = null;
            }
        }
    }

    /**
     * Returns null when the field was empty or non-numeric, or when rawStr was not a
     * driver-behaviour record.
     */
    public Double getCruiseSetSpeed_kph() {
        return cruiseSetSpeed_kph;
    }

    public EldDriverCruiseStates getCruiseStatus() {
        return cruiseStatus;
    }

    public Double getThrottlePosition_pct() {
        return throttlePosition_pct;
    }

    public Double getAcceleratorPosition_pct() {
        return acceleratorPosition_pct;
    }

    public Double getBrakePosition_pct() {
        return brakePosition_pct;
    }

    public EldDriverSeatBeltStates getSeatBeltStatus() {
        return seatBeltStatus;
    }

    public Double getSteeringWheelAngle_deg() {
        return steeringWheelAngle_deg;
    }

    public EldDriverAbsStates getAbsStatus() {
        return absStatus;
    }

    public EldDriverTractionStates getTractionStatus() {
        return tractionStatus;
    }

    public EldDriverStabilityStates getStabilityStatus() {
        return stabilityStatus;
    }

    public Double getBrakeSystemPressure_kpa() {
        return brakeSystemPressure_kpa;
    }

    /**
     * Can return null for a record from the no-argument constructor or from a rawStr of another
     * type, because only the parsing branch assigns this field.
     */
    public EldDriverBrakeSwitchStates getBrakeSwitchStatus() {
        return brakeSwitchStatus;
    }

    public EldDriverOverspeedStates getOverspeedStatus() {
        return overspeedStatus;
    }

    public Double getLongitudinalAcceleration_ms2() {
        return longitudinalAcceleration_ms2;
    }
}
