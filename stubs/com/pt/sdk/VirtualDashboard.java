package com.pt.sdk;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** Latest values of the virtual dashboard parameters, as VDbParser decodes them. */
public class VirtualDashboard {
    public int bus, computedOdometer, computedEngineHours, gear, seatBelt, engineSpeed, engineRPM;
    public long brakePedal, dtcNo, engineLoad, oilPressure;
    public double oilLevelPercent, oilTemperature, coolantLevelPercent, coolantTemperature, fuelLevelPercent,
            defLevelPercent, ambientPressure, intakeTemperature, fuelTankTemperature, intercoolerTemperature,
            turboOilTemperature, transmissionOilTemperature, fuelLevel2Percent, intakePressure, engineFuelRate,
            engineFuelEconomy, ambientTemperature, engineOdometer, totalEngineHours, totalEngineIdleTime, totalPtoTime,
            totalEngineIdleFuel, totalFuelUsed, retarderPercent;
    public String VIN;

    /** Parameter id -> time of its last update (ms). */
    public final Map<Integer, Long> updated = new HashMap<>();

    public void reset() {
        bus = computedOdometer = computedEngineHours = gear = seatBelt = engineSpeed = engineRPM = 0;
        brakePedal = dtcNo = engineLoad = oilPressure = 0;
        oilLevelPercent = oilTemperature = coolantLevelPercent = coolantTemperature = fuelLevelPercent = 0;
        defLevelPercent = ambientPressure = intakeTemperature = fuelTankTemperature = intercoolerTemperature = 0;
        turboOilTemperature = transmissionOilTemperature = fuelLevel2Percent = intakePressure = engineFuelRate = 0;
        engineFuelEconomy = ambientTemperature = engineOdometer = totalEngineHours = totalEngineIdleTime = 0;
        totalPtoTime = totalEngineIdleFuel = totalFuelUsed = retarderPercent = 0;
        VIN = null;
        updated.clear();
    }

    public void updateStat(int paramId) {
        updated.put(paramId, System.currentTimeMillis());
    }

    public Snapshot snapshot() {
        return new Snapshot(this);
    }

    /** A copy of the values the app records (fuel and driver rows). */
    public static class Snapshot {
        public final long brakePedal;
        public final int seatBelt;
        public final double fuelLevelPercent, fuelLevel2Percent, totalFuelUsed, fuelTankTemperature, engineFuelRate,
                totalEngineIdleFuel, totalEngineIdleTime;

        Snapshot(VirtualDashboard d) {
            brakePedal = d.brakePedal;
            seatBelt = d.seatBelt;
            fuelLevelPercent = d.fuelLevelPercent;
            fuelLevel2Percent = d.fuelLevel2Percent;
            totalFuelUsed = d.totalFuelUsed;
            fuelTankTemperature = d.fuelTankTemperature;
            engineFuelRate = d.engineFuelRate;
            totalEngineIdleFuel = d.totalEngineIdleFuel;
            totalEngineIdleTime = d.totalEngineIdleTime;
        }
    }
}
