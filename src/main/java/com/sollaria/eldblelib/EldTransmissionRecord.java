package com.sollaria.eldblelib;

/**
 * Parsed transmission values from one broadcast line; numbers default to null and the lockup state
 * to TORQUECNV_LOCKUP_INVALID.
 */
public class EldTransmissionRecord extends EldBroadcast{

    private Double outputShaftRpm;		                    //Units are RPM
    private Integer gearStatus;
    private Integer requestGearStatus;
    private Double transmissionOilTemp_c;	                //Units are Celsius
    private EldTransmissionTorqueConverterLockupStates torqueConverterLockupStatus;
    private Double torqueConverterOilOutletTemp_c;	        //Units are Celsius

    /**
     * Empty placeholder record used before any transmission broadcast arrives.
     */
    EldTransmissionRecord()
    {
        outputShaftRpm = null;
        gearStatus = null;
        requestGearStatus = null;
        transmissionOilTemp_c = null;
        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_INVALID;
        torqueConverterOilOutletTemp_c = null;
    }

    /**
     * Parses "Transmission:" followed by six comma-separated values in fixed order.
     */
    EldTransmissionRecord(String dataRec)
    {
        //init the base class
        super(dataRec);

        //If the record is not a transmission record, the fields keep their default values

        if (this.getRecType() == EldBroadcastTypes.ELD_TRANSMISSION_RECORD) {
            String fieldData = dataRec.replace("Transmission:", "").trim();
            // The -1 limit keeps trailing empty fields so a missing last value becomes null
            // instead of an index error.
            String[] fieldList = fieldData.split(",", -1);

            try {outputShaftRpm = Double.valueOf(fieldList[0]);}
            catch (NumberFormatException e) {
                //INFO: //If it is invalid, default to NULL
                outputShaftRpm = null;
            }
            // Gear values are whole numbers, so a decimal such as "3.0" becomes null.
            try {gearStatus = Integer.valueOf(fieldList[1]);}
            catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                //INFO: //If it is invalid, default to NULL
                gearStatus = null;
            }
            try {requestGearStatus = Integer.valueOf(fieldList[2]);}
            catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                //INFO: //If it is invalid, default to NULL
                requestGearStatus = null;
            }
            try {transmissionOilTemp_c = Double.valueOf(fieldList[3]);}
            catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                //INFO: //If it is invalid, default to NULL
                transmissionOilTemp_c = null;
            }
            // Unlike the other fields, this catch takes any Exception, so a missing fifth value
            // gives INVALID instead of throwing.
            try {
                // Codes 0 to 3 map to disengaged, engaged, error and not available; any other
                // integer is INVALID.
                switch (Integer.parseInt(fieldList[4])){
                    case 0:
                        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_DISENGAGED;
                        break;
                    case 1:
                        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_ENGAGED;
                        break;
                    case 2:
                        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_ERROR;
                        break;
                    case 3:
                        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_NOT_AVAILABLE;
                        break;
                    default:
                        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_INVALID;
                        break;
                }
            }
            catch (Exception e) {
                torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_INVALID;
            }
            // A missing index is caught here as well, so a line with only five values leaves this
            // field null.
            try {torqueConverterOilOutletTemp_c = Double.valueOf(fieldList[5]);}
            catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                //INFO: //If it is invalid, default to NULL
                torqueConverterOilOutletTemp_c = null;
            }

        }
    }


    public Double getOutputShaftRpm() {
        return outputShaftRpm;
    }

    public Integer getGearStatus() {
        return gearStatus;
    }

    public Integer getRequestGearStatus() {
        return requestGearStatus;
    }

    public Double getTransmissionOilTemp_c() {
        return transmissionOilTemp_c;
    }

    public EldTransmissionTorqueConverterLockupStates getTorqueConverterLockupStatus() {
        return torqueConverterLockupStatus;
    }

    public Double getTorqueConverterOilOutletTemp_c() {
        return torqueConverterOilOutletTemp_c;
    }
}
