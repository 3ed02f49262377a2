package com.norlera.library.infrastructure.models;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public class DeviceInfo {
    private String eldAppCompany, eldAppVersion, stApiVersion, imei, esn, vin;
    private int currentFirmwareVersion;

    public void setEldAppCompany(String v) { eldAppCompany = v; }
    public void setEldAppVersion(String v) { eldAppVersion = v; }
    public void setStApiVersion(String v) { stApiVersion = v; }
    public void setImei(String v) { imei = v; }
    public void setEsn(String v) { esn = v; }
    public void setVin(String v) { vin = v; }
    public void setCurrentFirmwareVersion(int v) { currentFirmwareVersion = v; }
    public String getEldAppCompany() { return eldAppCompany; }
    public String getEldAppVersion() { return eldAppVersion; }
    public String getStApiVersion() { return stApiVersion; }
    public String getImei() { return imei; }
    public String getEsn() { return esn; }
    public String getVin() { return vin; }
    public int getCurrentFirmwareVersion() { return currentFirmwareVersion; }

    public void clear() {
        esn = vin = null;
        currentFirmwareVersion = 0;
    }
}
