/*
 * Parses a live data message into engine state, VIN, engine and trip readings, a GPS fix, a
 * sequence number and a firmware version. Numeric values are boxed so that null, not -1, marks one
 * that was empty or failed to parse. Parsing runs only when the base constructor tagged the object
 * ELD_DATA_RECORD; otherwise the string constructor leaves every field at its Java default of
 * null.
 */
package com.sollaria.eldblelib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EldDataRecord extends EldBroadcast {

    private EldEngineStates engineState;
    private String vin;
    private Double rpm;
    private Double speed;
    private Double odometer;
    private Double tripDistance;
    private Double engineHours;
    private Double tripHours;
    private Double voltage;
    private Date gpsDateTime;
    private Double latitude;
    private Double longitude;
    private Integer gpsSpeed;
    private Integer course;
    private Integer numSats;
    private Integer mslAlt;
    private Double dop;
    private Integer sequence;
    private String firmwareVersion;

    /**
     * Unlike the skipped-parse path of the string constructor, this gives engineState ENGINE_OFF
     * and empty VIN and firmware strings.
     */
    EldDataRecord(){
        engineState = EldEngineStates.ENGINE_OFF;
        vin = "";
        rpm = null;
        speed = null;
        odometer = null;
        tripDistance = null;
        engineHours = null;
        tripHours = null;
        voltage = null;
        gpsDateTime = null;
        latitude = null;
        longitude = null;
        gpsSpeed = null;
        course = null;
        numSats = null;
        mslAlt = null;
        dop = null;
        sequence = null;
        firmwareVersion = "";
    }
    EldDataRecord(String broadcastMessage) {
        super(broadcastMessage);
        // The tag comes from the runtime class, so an object whose class the base constructor
        // matched to an earlier branch skips this parsing.
        if (this.getRecType() == EldBroadcastTypes.ELD_DATA_RECORD) {
            broadcastMessage = broadcastMessage.replace("Data:", "");
            broadcastMessage = broadcastMessage.trim();
            // Twenty fields, indices 0 to 19, are expected. Split with -1 keeps trailing empty
            // fields so later fields stay in position. A message with fewer fields throws
            // ArrayIndexOutOfBoundsException, which none of the NumberFormatException or
            // ParseException catches below handle.
            String[] fields = broadcastMessage.split(",", -1);
            try {
                // Only the first character counts, so "1" or "10" means ENGINE_ON and any other
                // text means ENGINE_OFF. An empty field makes charAt throw, and the catch turns
                // that into ENGINE_INVALID.
                if (fields[0].charAt(0) == '1') {
                    engineState = EldEngineStates.ENGINE_ON;
                } else {
                    engineState = EldEngineStates.ENGINE_OFF;
                }
            } catch (Exception e) {
                engineState = EldEngineStates.ENGINE_INVALID;
            }

            vin = fields[1];

            // Double.valueOf trims surrounding whitespace, so " 12.5" parses. An empty field
            // throws NumberFormatException and leaves null.
            try {
                rpm = Double.valueOf(fields[2]);
            } catch (NumberFormatException e) {
                rpm = null;
            }

            try {
                speed = Double.valueOf(fields[3]);
            } catch (NumberFormatException e) {
                speed = null;
            }

            try {
                odometer = Double.valueOf(fields[4]);
            } catch (NumberFormatException e) {
                odometer = null;
            }

            try {
                tripDistance = Double.valueOf(fields[5]);
            } catch (NumberFormatException e) {
                tripDistance = null;
            }

            try {
                engineHours = Double.valueOf(fields[6]);
            } catch (NumberFormatException e) {
                engineHours = null;
            }

            try {
                tripHours = Double.valueOf(fields[7]);
            } catch (NumberFormatException e) {
                tripHours = null;
            }

            try {
                voltage = Double.valueOf(fields[8]);
            } catch (NumberFormatException e) {
                voltage = null;
            }

            try {
                // The date in fields[9] and the time in fields[10] are joined and parsed in the
                // JVM's default time zone. SimpleDateFormat is lenient by default, so out-of-range
                // parts roll over rather than fail, and an unparseable value leaves null.
                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
                gpsDateTime = format.parse(fields[9] + " " + fields[10]);
            } catch (ParseException e) {
                gpsDateTime = null;
            }

            try {
                latitude = Double.valueOf(fields[11]);
            } catch (NumberFormatException e){
                latitude = null;
            }

            try {
                longitude = Double.valueOf(fields[12]);
            } catch (NumberFormatException e){
                longitude = null;
            }

            try {
                // Integer.valueOf neither trims nor accepts decimals, so " 5" or "5.0" gives null.
                gpsSpeed = Integer.valueOf(fields[13]);
            } catch (NumberFormatException e) {
                gpsSpeed = null;
            }

            try {
                course = Integer.valueOf(fields[14]);
            } catch (NumberFormatException e) {
                course = null;
            }

            try {
                numSats = Integer.valueOf(fields[15]);
            } catch (NumberFormatException e) {
                numSats = null;
            }

            try {
                mslAlt = Integer.valueOf(fields[16]);
            } catch (NumberFormatException e) {
                mslAlt = null;
            }

            try {
                dop = Double.valueOf(fields[17]);
            } catch (NumberFormatException e) {
                dop = null;
            }

            try {
                sequence = Integer.valueOf(fields[18]);
            } catch (NumberFormatException e) {
                sequence = null;
            }
            // The firmware version is taken as-is, with no parsing.
            firmwareVersion = fields[19];

        } // end if (this.getRecType()==ELD_DATA_RECORD)
    }
    public EldEngineStates getEngineState(){return engineState;}
    public String getVin(){return vin;}
    public Double getRpm(){return rpm;}
    public Double getSpeed(){return speed;}
    public Double getOdometer(){return odometer;}
    public Double getTripDistance(){return tripDistance;}
    public Double getEngineHours(){return engineHours;}
    public Double getTripHours(){return tripHours;}
    public Double getVoltage(){return voltage;}
    public Date getGpsDateTime(){return gpsDateTime;}
    public Double getLatitude(){return latitude;}
    public Double getLongitude(){return longitude;}
    public Integer getGpsSpeed(){return gpsSpeed;}
    public Integer getCourse(){return course;}
    public Integer getNumSats(){return numSats;}
    public Integer getMslAlt(){return mslAlt;}
    public Double getDop(){return dop;}
    public Integer getSequence(){return sequence;}
    public String getFirmwareVersion(){return firmwareVersion;}
}
