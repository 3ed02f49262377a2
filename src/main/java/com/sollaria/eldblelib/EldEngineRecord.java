package com.sollaria.eldblelib;

import java.util.Arrays;

/**
 * Parsed engine sensor values from one broadcast line; a null field means the value was not sent
 * or did not parse as a number.
 */
public class EldEngineRecord extends EldBroadcast{


    private Double oilPressure_kpa;		            //Units are KiloPascals
    private Double turboBoost_kpa;		            //Units are KiloPascals
    private Double intakePressure_kpa;		        //Units are KiloPascals
    private Double fuelPressure_kpa;		        //Units are KiloPascals
    private Double crankCasePressure_kpa;		    //Units are KiloPascals
    private Double load_pct;		                //Units are Percent
    private Double massAirFlow_galPerSec;		    //Units are Gallons per second
    private Double turboRpm;		                //Units are RPM
    private Double intakeTemp_c;		            //Units are Celsius
    private Double engineCoolantTemp_c;		        //Units are Celsius
    private Double engineOilTemp_c;		            //Units are Celsius
    private Double fuelTemp_c;		                //Units are Celsius
    private Double chargeCoolerTemp_c;		        //Units are Celsius
    private Double torque_Nm;		                //Units are NewtonMeters
    private Double engineOilLevel_pct;		        //Units are Percent
    private Double engineCoolantLevel_pct;		    //Units are Percent
    private Double tripFuel_L;		                //Units are Liters
    private Double drivingFuelEconomy_LPerKm;		//Units is Liters Per Km

    /**
     * Empty record used as a placeholder before any engine broadcast arrives; every getter returns
     * null.
     */
    EldEngineRecord()
    {
        oilPressure_kpa = null;
        turboBoost_kpa = null;
        intakePressure_kpa = null;
        fuelPressure_kpa = null;
        crankCasePressure_kpa = null;
        load_pct = null;
        massAirFlow_galPerSec = null;
        turboRpm = null;
        intakeTemp_c = null;
        engineCoolantTemp_c = null;
        engineOilTemp_c = null;
        fuelTemp_c = null;
        chargeCoolerTemp_c = null;
        torque_Nm = null;
        engineOilLevel_pct = null;
        engineCoolantLevel_pct = null;
        tripFuel_L = null;
        drivingFuelEconomy_LPerKm = null;
    }

    /**
     * Parses a line of the form "Engine:" followed by 18 comma-separated values in fixed order,
     * for example "Engine:300,120,,..." gives oil pressure 300 kPa, turbo boost 120 kPa and a null
     * intake pressure.
     */
    EldEngineRecord(String dataRec)
    {
        //init the base class
        super(dataRec);

        //If the record is not an engine record, the fields stay null

        if (this.getRecType() == EldBroadcastTypes.ELD_ENGINE_RECORD) {
            // Removing the prefix and trimming leaves only the values, so index 0 is oil pressure;
            // a leading or trailing space would otherwise make the first or last value fail to
            // parse.
            String fieldData = dataRec.replace("Engine:", "").trim();
            // The -1 limit keeps trailing empty fields, so a line ending in ",," still yields 18
            // entries and the last values become null instead of shifting indexes.
            String[] fieldList = fieldData.split(",", -1);
            if (fieldList.length < 18) {
                int sent = fieldList.length;
                fieldList = Arrays.copyOf(fieldList, 18);
                Arrays.fill(fieldList, sent, 18, "");
            }

            // Only NumberFormatException is caught; a line with fewer than 18 values is padded
            // with empty entries above, so the missing values become null.
            try {oilPressure_kpa = Double.valueOf(fieldList[0]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                oilPressure_kpa = null;
            }
            try {turboBoost_kpa = Double.valueOf(fieldList[1]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                turboBoost_kpa = null;
            }
            try {intakePressure_kpa = Double.valueOf(fieldList[2]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                intakePressure_kpa = null;
            }
            try {fuelPressure_kpa = Double.valueOf(fieldList[3]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                fuelPressure_kpa = null;
            }
            try {crankCasePressure_kpa = Double.valueOf(fieldList[4]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                crankCasePressure_kpa = null;
            }
            try {load_pct = Double.valueOf(fieldList[5]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                load_pct = null;
            }
            // Although named for mass air flow, this field holds the value as received, with no
            // conversion to gallons per second done here.
            try {massAirFlow_galPerSec = Double.valueOf(fieldList[6]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                massAirFlow_galPerSec = null;
            }
            try {turboRpm = Double.valueOf(fieldList[7]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                turboRpm = null;
            }
            try {intakeTemp_c = Double.valueOf(fieldList[8]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                intakeTemp_c = null;
            }
            try {engineCoolantTemp_c = Double.valueOf(fieldList[9]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                engineCoolantTemp_c = null;
            }
            try {engineOilTemp_c = Double.valueOf(fieldList[10]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                engineOilTemp_c = null;
            }
            try {fuelTemp_c = Double.valueOf(fieldList[11]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                fuelTemp_c = null;
            }
            try {chargeCoolerTemp_c = Double.valueOf(fieldList[12]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                chargeCoolerTemp_c = null;
            }
            try {torque_Nm = Double.valueOf(fieldList[13]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                torque_Nm = null;
            }
            try {engineOilLevel_pct = Double.valueOf(fieldList[14]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                engineOilLevel_pct = null;
            }
            try {engineCoolantLevel_pct = Double.valueOf(fieldList[15]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                engineCoolantLevel_pct = null;
            }
            try {tripFuel_L = Double.valueOf(fieldList[16]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                tripFuel_L = null;
            }
            // Index 17 is the last expected value; any extra values after it are ignored.
            try {drivingFuelEconomy_LPerKm = Double.valueOf(fieldList[17]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                drivingFuelEconomy_LPerKm = null;
            }
         }
    }


    /**
     * Returns null when the value was not sent or was not a number, so callers must check before
     * unboxing.
     */
    public Double getOilPressure_kpa() {
        return oilPressure_kpa;
    }

    public Double getTurboBoost_kpa() {
        return turboBoost_kpa;
    }

    public Double getIntakePressure_kpa() {
        return intakePressure_kpa;
    }

    public Double getFuelPressure_kpa() {
        return fuelPressure_kpa;
    }

    public Double getCrankCasePressure_kpa() {
        return crankCasePressure_kpa;
    }

    public Double getLoad_pct() {
        return load_pct;
    }

    public Double getMassAirFlow_galPerSec() {
        return massAirFlow_galPerSec;
    }

    public Double getTurboRpm() {
        return turboRpm;
    }

    public Double getIntakeTemp_c() {
        return intakeTemp_c;
    }

    public Double getEngineCoolantTemp_c() {
        return engineCoolantTemp_c;
    }

    public Double getEngineOilTemp_c() {
        return engineOilTemp_c;
    }

    public Double getFuelTemp_c() {
        return fuelTemp_c;
    }

    public Double getChargeCoolerTemp_c() {
        return chargeCoolerTemp_c;
    }

    public Double getTorque_Nm() {
        return torque_Nm;
    }

    public Double getEngineOilLevel_pct() {
        return engineOilLevel_pct;
    }

    public Double getEngineCoolantLevel_pct() {
        return engineCoolantLevel_pct;
    }

    public Double getTripFuel_L() {
        return tripFuel_L;
    }

    public Double getDrivingFuelEconomy_LPerKm() {
        return drivingFuelEconomy_LPerKm;
    }


}
