/*
 * Turns one comma-separated emissions broadcast into fifteen typed fields, thirteen Double
 * readings and two enum states, which callers read back through plain getters. The string
 * constructor hands rawStr to the EldBroadcast superclass first and parses only when getRecType()
 * then reports ELD_EMISSIONS_RECORD. Values are positional, with the DPF regeneration code at
 * index 4 and the SCR inducement code at index 14. Each field read catches its own parse and index
 * exceptions, so a malformed field affects only that field.
 */
package com.sollaria.eldblelib;

/**
 * Both constructors are package-private, so records are created only from inside this package.
 */
public class EldEmissionsRecord extends EldBroadcast {

    /**
     * No range check or unit conversion is applied to any value read into these Double fields.
     */
    private Double NOxInlet;
    private Double NOxOutlet;
    private Double ashLoad;
    private Double DpfSootLoad;
    private EldEmissionsDpfRegenStates DpfRegenStatus;
    private Double DpfDifferentialPressure;
    private Double EgrValvePosition;
    private Double afterTreatmentFuelPressure;
    private Double engineExhaustTemperature;
    private Double exhaustTemperature1;
    private Double exhaustTemperature2;
    private Double exhaustTemperature3;
    private Double defFluidLevel;
    private Double defTankTemperature;
    private EldEmissionsScrInducementFaultStates scrInducementFaultStatus;

    /**
     * Builds a record carrying no data: all thirteen readings null and both states at their
     * *_INVALID constants.
     */
    EldEmissionsRecord() {
        super();
        this.NOxInlet = null;
        this.NOxOutlet = null;
        this.ashLoad = null;
        this.DpfSootLoad = null;
        this.DpfRegenStatus = EldEmissionsDpfRegenStates.DPFREGEN_INVALID;
        this.DpfDifferentialPressure = null;
        this.EgrValvePosition = null;
        this.afterTreatmentFuelPressure = null;
        this.engineExhaustTemperature = null;
        this.exhaustTemperature1 = null;
        this.exhaustTemperature2 = null;
        this.exhaustTemperature3 = null;
        this.defFluidLevel = null;
        this.defTankTemperature = null;
        this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_INVALID;
    }

    /**
     * Does not chain to the no-argument constructor, so when the type check fails every field,
     * both enums included, stays null rather than INVALID.
     */
    EldEmissionsRecord(String rawStr) {
        super(rawStr);
        if (this.getRecType() == EldBroadcastTypes.ELD_EMISSIONS_RECORD) {
            // replace strips every occurrence of the label, then trim removes surrounding
            // whitespace, so "Emissions: 1.2,3.4" becomes "1.2,3.4".
            String data = rawStr.replace("Emissions:", "").trim();
            // The -1 limit keeps trailing empty fields, so "1,2," gives three elements and a blank
            // last value becomes null instead of shortening the array.
            String[] parsed = data.split(",", -1);
            // A field that is missing (fewer than fifteen fields), empty or non-numeric yields
            // null.
            try {
                // Double.valueOf ignores leading and trailing whitespace, so " 4.5" still reads as
                // 4.5, while "" or "n/a" throws NumberFormatException and yields null.
                this.NOxInlet = Double.valueOf(parsed[0]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.NOxInlet = null;
            }
            try {
                this.NOxOutlet = Double.valueOf(parsed[1]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.NOxOutlet = null;
            }
            try {
                this.ashLoad = Double.valueOf(parsed[2]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.ashLoad = null;
            }
            try {
                this.DpfSootLoad = Double.valueOf(parsed[3]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.DpfSootLoad = null;
            }
            try {
                // Codes 0 to 3 select a state; catching Exception also covers a missing index and
                // non-integer text such as "1.0" or " 1", because Integer.parseInt does not trim,
                // and all of these, like an unlisted code such as 4, end in DPFREGEN_INVALID.
                switch (Integer.parseInt(parsed[4])) {
                    case 0:
                        this.DpfRegenStatus = EldEmissionsDpfRegenStates.DPFREGEN_ACTIVE;
                        break;
                    case 1:
                        this.DpfRegenStatus = EldEmissionsDpfRegenStates.DPFREGEN_PASSIVE;
                        break;
                    case 2:
                        this.DpfRegenStatus = EldEmissionsDpfRegenStates.DPFREGEN_NOT_ACTIVE;
                        break;
                    case 3:
                        this.DpfRegenStatus = EldEmissionsDpfRegenStates.DPFREGEN_NOT_AVAILABLE;
                        break;
                    default:
                        this.DpfRegenStatus = EldEmissionsDpfRegenStates.DPFREGEN_INVALID;
                        break;
                }
            } catch (Exception e) {
                this.DpfRegenStatus = EldEmissionsDpfRegenStates.DPFREGEN_INVALID;
            }
            try {
                // The Double readings resume at index 5 after the regeneration code; inserting or
                // removing a field before this point shifts every later index.
                this.DpfDifferentialPressure = Double.valueOf(parsed[5]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.DpfDifferentialPressure = null;
            }
            try {
                this.EgrValvePosition = Double.valueOf(parsed[6]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.EgrValvePosition = null;
            }
            try {
                this.afterTreatmentFuelPressure = Double.valueOf(parsed[7]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.afterTreatmentFuelPressure = null;
            }
            try {
                this.engineExhaustTemperature = Double.valueOf(parsed[8]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.engineExhaustTemperature = null;
            }
            try {
                // Indexes 9 to 11 hold the three numbered exhaust temperatures, in order.
                this.exhaustTemperature1 = Double.valueOf(parsed[9]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.exhaustTemperature1 = null;
            }
            try {
                this.exhaustTemperature2 = Double.valueOf(parsed[10]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.exhaustTemperature2 = null;
            }
            try {
                this.exhaustTemperature3 = Double.valueOf(parsed[11]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.exhaustTemperature3 = null;
            }
            try {
                this.defFluidLevel = Double.valueOf(parsed[12]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.defFluidLevel = null;
            }
            try {
                this.defTankTemperature = Double.valueOf(parsed[13]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.defTankTemperature = null;
            }
            try {
                // Index 14 is the last field read and any later ones are ignored; codes 0 to 7 map
                // to a state, while 8 or higher, negatives and unparsable text give
                // SCRINDUCEMENT_INVALID.
                switch (Integer.parseInt(parsed[14])) {
                    case 0:
                        this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_INACTIVE;
                        break;
                    case 1:
                        this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_LEVEL1;
                        break;
                    case 2:
                        this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_LEVEL2;
                        break;
                    case 3:
                        this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_LEVEL3;
                        break;
                    case 4:
                        this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_LEVEL4;
                        break;
                    case 5:
                        this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_LEVEL5;
                        break;
                    case 6:
                        this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_TEMPORARY_OVERRIDE;
                        break;
                    case 7:
                        this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_NOT_AVAILABLE;
                        break;
                    default:
                        this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_INVALID;
                        break;
                }
            } catch (Exception e) {
                this.scrInducementFaultStatus = EldEmissionsScrInducementFaultStates.SCRINDUCEMENT_INVALID;
            }
        }
    }

    /**
     * Returns null when the field was missing or non-numeric, or when rawStr was not an emissions
     * record.
     */
    public Double getNOxInlet() {
        return NOxInlet;
    }

    public Double getNOxOutlet() {
        return NOxOutlet;
    }

    public Double getAshLoad() {
        return ashLoad;
    }

    public Double getDpfSootLoad() {
        return DpfSootLoad;
    }

    /**
     * Returns null, not DPFREGEN_INVALID, for a record built from a rawStr of another type.
     */
    public EldEmissionsDpfRegenStates getDpfRegenStatus() {
        return DpfRegenStatus;
    }

    public Double getDpfDifferentialPressure() {
        return DpfDifferentialPressure;
    }

    public Double getEgrValvePosition() {
        return EgrValvePosition;
    }

    public Double getAfterTreatmentFuelPressure() {
        return afterTreatmentFuelPressure;
    }

    public Double getEngineExhaustTemperature() {
        return engineExhaustTemperature;
    }

    public Double getExhaustTemperature1() {
        return exhaustTemperature1;
    }

    public Double getExhaustTemperature2() {
        return exhaustTemperature2;
    }

    public Double getExhaustTemperature3() {
        return exhaustTemperature3;
    }

    public Double getDefFluidLevel() {
        return defFluidLevel;
    }

    public Double getDefTankTemperature() {
        return defTankTemperature;
    }

    /**
     * Null only when the parsing constructor skipped a non-emissions rawStr; otherwise either a
     * mapped state or SCRINDUCEMENT_INVALID.
     */
    public EldEmissionsScrInducementFaultStates getScrInducementFaultStatus() {
        return scrInducementFaultStatus;
    }
}
