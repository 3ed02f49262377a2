/*
 * Holds the most recently received record of each kind in one shared object. getInstance creates
 * it on first use, and the constructor fills every slot with a record made by that type's
 * no-argument constructor, so a getter returns an empty record rather than null before any data
 * arrives. Each update method replaces one slot's reference, and the getters hand back that same
 * object.
 */
package com.sollaria.eldblelib;

class EldLatestRecords {
        //Single instance because we only have one "Latest"
        private static EldLatestRecords instance = null;
        //These are the latest record holders

        //Holder of the latest Raw Buffer Record
        private EldBufferRecord latestBufferRec;
        //Holder of the latest data state
        private EldDataRecord latestDataRec;
        //Holder of the latest Cached data
        private EldCachedDataRecord latestCachedDataRec;
        //Holder of the latest fuel data record
        private EldFuelRecord latestFuelDataRec;
        //Holder of the latest diagnostic record
        private EldRawDiagnosticRecord latestRawDiagnosticRec;

        /**
         * These five holders work the same way as those above, each keeping only the newest record
         * of its kind.
         */
        private EldDriverBehaviorRecord latestDriverBehaviorRec;
        private EldEngineRecord latestEngineRec;
        private EldTransmissionRecord latestTransmissionRec;
        private EldEmissionsRecord latestEmissionsRec;
        private EldAssistRecord latestAssistRec;

        /**
         * Creates the instance on the first call and returns the same one on later calls, so every
         * caller reads and updates one set of holders.
         */
        public static EldLatestRecords getInstance() {
                if (instance == null) {
                        instance = new EldLatestRecords();
                }
                return instance;
        }

        /**
         * Protected rather than private, so code in this package or a subclass can still build
         * separate instances apart from the one getInstance shares.
         */
        protected EldLatestRecords() {
                //init all of the latest record holders with empty records
                latestBufferRec = new EldBufferRecord();
                latestDataRec = new EldDataRecord();
                latestCachedDataRec = new EldCachedDataRecord();
                // The fuel placeholder has null values and INVALID indicator states, so a reader
                // can tell that no fuel broadcast has been stored yet.
                latestFuelDataRec = new EldFuelRecord();
                latestRawDiagnosticRec = new EldRawDiagnosticRecord();

                latestDriverBehaviorRec = new EldDriverBehaviorRecord();
                // Every measurement in this placeholder is null, so callers that read before any
                // engine data is stored get nulls instead of a null record.
                latestEngineRec = new EldEngineRecord();
                // This placeholder starts with the lockup state TORQUECNV_LOCKUP_INVALID and null
                // readings.
                latestTransmissionRec = new EldTransmissionRecord();
                latestEmissionsRec = new EldEmissionsRecord();
                latestAssistRec = new EldAssistRecord();
        }


        public EldDriverBehaviorRecord getLatestDriverBehaviorRec() {
                return latestDriverBehaviorRec;
        }

        /**
         * Returns the stored reference itself; a caller that keeps it still holds the old record
         * after the next update, because updates swap the reference instead of changing the
         * record.
         */
        public EldEngineRecord getLatestEngineRec() {
                return latestEngineRec;
        }

        public EldTransmissionRecord getLatestTransmissionRec() {
                return latestTransmissionRec;
        }

        public EldEmissionsRecord getLatestEmissionsRec() {
                return latestEmissionsRec;
        }

        public EldDataRecord getLastDataRecord() {
                return latestDataRec;
        }

        public EldBufferRecord getLastBufferRecord() {
                return latestBufferRec;
        }

        public EldCachedDataRecord getLastCachedDataRec() {
                return latestCachedDataRec;
        }

        public EldFuelRecord getLatestFuelDataRec() {
                return latestFuelDataRec;
        }

        public EldRawDiagnosticRecord getLatestRawDiagnosticRecord() {
                return latestRawDiagnosticRec;
        }

        public EldAssistRecord getLatestAssistRecord() {
                return latestAssistRec;
        }

        /**
         * Replaces the held reference and drops the previous one, so only the newest of each kind
         * is kept; the argument is not checked, and a null passed in is stored and later returned
         * by the getter.
         */
        public void updateBufferRecord(EldBufferRecord br)
        {
                this.latestBufferRec = br;
        }

        public void updateDiagnosticRecord(EldRawDiagnosticRecord diagRec)
        {
                this.latestRawDiagnosticRec = diagRec;
        }

        public void updateDataRecord(EldDataRecord dataRec)
        {
                this.latestDataRec = dataRec;
        }

        public void updateCachedDataRecord(EldCachedDataRecord cachedDataRecord)
        {
                this.latestCachedDataRec = cachedDataRecord;
        }

        public void updateFuelDataRecord(EldFuelRecord dataRec)
        {
                this.latestFuelDataRec = dataRec;
        }

        public void updateEldDriverBehaviorRecord(EldDriverBehaviorRecord eldDriverBehaviorRecord)
        {
                this.latestDriverBehaviorRec = eldDriverBehaviorRecord;
        }

        public void updateEldEngineRecord(EldEngineRecord eldEngineRecord)
        {
                this.latestEngineRec = eldEngineRecord;
        }

        public void updateEldTransmissionRecord(EldTransmissionRecord eldTransmissionRecord)
        {
                this.latestTransmissionRec = eldTransmissionRecord;
        }

        public void updateEldEmissionsRecord(EldEmissionsRecord eldEmissionsRecord)
        {
                this.latestEmissionsRec = eldEmissionsRecord;
        }

        public void updateEldAssistRecord(EldAssistRecord eldAssistRecord)
        {
                this.latestAssistRec = eldAssistRecord;
        }
}
