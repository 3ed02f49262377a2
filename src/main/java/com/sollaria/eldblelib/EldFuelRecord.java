package com.sollaria.eldblelib;

/**
 * Parsed fuel values and six fuel-indicator states from one broadcast line; numbers default to
 * null and states to INVALID.
 */
public class EldFuelRecord extends EldBroadcast {

    private Double fuelLevelPercent;		        //Units are Percent
    private Double fuelIntegratedLiters;		    //Units are Liters
    private Double totalFuelConsumedLiters;		    //Units are Liters
    private Double fuelRateLitersPerHours;		    //Units are Liters Per Hour
    private Double idleFuelConsumedLiters;		    //Units are Liters
    private Double idleTimeHours;		            //Units are Hours

    private EldFuelIndicatorStates stateHighRPM;
    private EldFuelIndicatorStates stateUnsteady;
    private EldFuelIndicatorStates stateEnginePower;
    private EldFuelIndicatorStates stateAccel;
    private EldFuelIndicatorStates stateEco;
    private EldFuelIndicatorStates stateAnticipate;

    /**
     * Empty placeholder record used before any fuel broadcast arrives.
     */
    EldFuelRecord()
    {
        fuelLevelPercent = null;
        fuelIntegratedLiters = null;
        totalFuelConsumedLiters = null;
        fuelRateLitersPerHours = null;
        idleFuelConsumedLiters = null;
        idleTimeHours = null;

        stateHighRPM = EldFuelIndicatorStates.INVALID;
        stateUnsteady = EldFuelIndicatorStates.INVALID;
        stateEnginePower = EldFuelIndicatorStates.INVALID;
        stateAccel = EldFuelIndicatorStates.INVALID;
        stateEco = EldFuelIndicatorStates.INVALID;
        stateAnticipate = EldFuelIndicatorStates.INVALID;
    }

    /**
     * Parses "Fuel:" followed by 12 comma-separated values: six decimal numbers, then six integer
     * indicator codes.
     */
    EldFuelRecord(String dataRec)
    {
        //init the base class
        super(dataRec);

        //If the record is not a fuel record, the fields keep their default values

        if (this.getRecType() == EldBroadcastTypes.ELD_FUEL_RECORD) {
            // Stripping the prefix and trimming makes index 0 the fuel level and keeps spaces out
            // of the first and last values.
            String fieldData = dataRec.replace("Fuel:", "").trim();
            // The -1 limit keeps trailing empty fields so missing values at the end become null or
            // INVALID instead of an index error.
            String[] fieldList = fieldData.split(",", -1);

            // Only NumberFormatException is caught, so a line with fewer than 12 values throws out
            // of the constructor.
            try {fuelLevelPercent = Double.valueOf(fieldList[0]);}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use the NULL to indicate that it is invalid
                fuelLevelPercent = null;
            }
            try {fuelIntegratedLiters = Double.valueOf(fieldList[1]);}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use the NULL to indicate that it is invalid
                fuelIntegratedLiters = null;
            }
            try {totalFuelConsumedLiters = Double.valueOf(fieldList[2]);}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use the NULL to indicate that it is invalid
                totalFuelConsumedLiters = null;
            }
            try {fuelRateLitersPerHours = Double.valueOf(fieldList[3]);}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use the NULL to indicate that it is invalid
                fuelRateLitersPerHours = null;
            }
            try {idleFuelConsumedLiters = Double.valueOf(fieldList[4]);}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use the NULL to indicate that it is invalid
                idleFuelConsumedLiters = null;
            }
            try {idleTimeHours = Double.valueOf(fieldList[5]);}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use the NULL to indicate that it is invalid
                idleTimeHours = null;
            }
            // Indicator codes must be whole numbers; a decimal such as "1.0" fails to parse and
            // becomes INVALID, and any range checking is left to fromInteger.
            try {stateHighRPM = EldFuelIndicatorStates.fromInteger(Integer.parseInt(fieldList[6]));}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use INVALID to indicate it
                stateHighRPM = EldFuelIndicatorStates.INVALID;
            }
            try {stateUnsteady = EldFuelIndicatorStates.fromInteger(Integer.parseInt(fieldList[7]));}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use INVALID to indicate it
                stateUnsteady = EldFuelIndicatorStates.INVALID;
            }
            try {stateEnginePower = EldFuelIndicatorStates.fromInteger(Integer.parseInt(fieldList[8]));}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use INVALID to indicate it
                stateEnginePower = EldFuelIndicatorStates.INVALID;
            }
            try {stateAccel = EldFuelIndicatorStates.fromInteger(Integer.parseInt(fieldList[9]));}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use INVALID to indicate it
                stateAccel = EldFuelIndicatorStates.INVALID;
            }
            try {stateEco = EldFuelIndicatorStates.fromInteger(Integer.parseInt(fieldList[10]));}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use INVALID to indicate it
                stateEco = EldFuelIndicatorStates.INVALID;
            }
            try {stateAnticipate = EldFuelIndicatorStates.fromInteger(Integer.parseInt(fieldList[11]));}
            catch (NumberFormatException e) {
                //INFO: There is a chance that we don't have a valid value sent, in this case
                //use INVALID to indicate it
                stateAnticipate = EldFuelIndicatorStates.INVALID;
            }
        }
    }

    public Double getFuelLevelPercent() {
        return fuelLevelPercent;
    }

    public Double getFuelIntegratedLiters() {
        return fuelIntegratedLiters;
    }

    public Double getTotalFuelConsumedLiters() {
        return totalFuelConsumedLiters;
    }

    public Double getFuelRateLitersPerHours() {
        return fuelRateLitersPerHours;
    }

    public Double getIdleFuelConsumedLiters() {
        return idleFuelConsumedLiters;
    }

    public Double getIdleTimeHours() {
        return idleTimeHours;
    }

    /**
     * Returns INVALID, never null, when the state was not sent or did not parse.
     */
    public EldFuelIndicatorStates getStateHighRPM() {
        return stateHighRPM;
    }

    public EldFuelIndicatorStates getStateUnsteady() {
        return stateUnsteady;
    }

    public EldFuelIndicatorStates getStateEnginePower() {
        return stateEnginePower;
    }

    public EldFuelIndicatorStates getStateAccel() {
        return stateAccel;
    }

    public EldFuelIndicatorStates getStateEco() {
        return stateEco;
    }

    public EldFuelIndicatorStates getStateAnticipate() {
        return stateAnticipate;
    }
}
