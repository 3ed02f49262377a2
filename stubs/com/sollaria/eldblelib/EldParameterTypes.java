package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldParameterTypes {
    FUEL_PARAMETERS("FUEL"), DRIVER_BEHAVIOR("DRIVER");

    private final String value;

    EldParameterTypes(String value) { this.value = value; }

    /** The word sent after ENABLE, / DISABLE, to the device. */
    public String getValue() { return value; }
}
