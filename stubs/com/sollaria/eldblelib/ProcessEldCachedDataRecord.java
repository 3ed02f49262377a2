package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
class ProcessEldCachedDataRecord {

    /**
     * "Record: <Kind>,..." lines: builds the cached record of that kind and stores it as the latest
     * cached record. Engine on/off records come in two broadcast versions (4 or 6 fields; the
     * version-2 kinds also carry a trailing 2 in their name).
     */
    static EldCachedDataRecordTypes IdentifyCachedRecordType(final String rawRecord) {
        String body = rawRecord.replace("Record:", "").trim();
        String[] fields = body.split(",", -1);
        String kind = fields[0].trim().toLowerCase(java.util.Locale.US);
        int version = (kind.endsWith("2") || fields.length >= 6) ? 2 : 1;
        EldCachedDataRecord record;
        if (kind.startsWith("periodic")) {
            record = new EldCachedPeriodicRecord(rawRecord);
        } else if (kind.startsWith("engineon")) {
            record = new EldCachedEngineonRecord(rawRecord, version);
        } else if (kind.startsWith("engineoff")) {
            record = new EldCachedEngineoffRecord(rawRecord, version);
        } else if (kind.startsWith("newtime")) {
            record = new EldCachedNewTimeRecord(rawRecord);
        } else if (kind.startsWith("newvin")) {
            record = new EldCachedNewVinRecord(rawRecord);
        } else if (kind.startsWith("poweron")) {
            record = new EldCachedPoweronRecord(rawRecord);
        } else {
            record = new EldCachedDataRecord(rawRecord);
        }
        EldLatestRecords.getInstance().updateCachedDataRecord(record);
        return record.getCachedRecType();
    }
}
