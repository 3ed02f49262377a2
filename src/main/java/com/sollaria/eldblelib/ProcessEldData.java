/*
 * Classifies one raw text line from the ELD by its leading header, parses it into the matching
 * record type and hands it to the shared EldLatestRecords instance. It returns which kind of
 * broadcast the line was. Cached "Record: " lines are passed on to ProcessEldCachedDataRecord
 * instead of being stored here. A line whose header matches none of the checks leaves the store
 * untouched and yields ELD_UNKNOWN.
 */
package com.sollaria.eldblelib;

class ProcessEldData {

  protected static EldBroadcastTypes IdentifyBroadcastType(final String raw_eld_rec) {
    // Starts as ELD_UNKNOWN, so an empty line or one with an unlisted header such as "Status: 1"
    // falls through every branch and returns this value.
    EldBroadcastTypes bcast_type = EldBroadcastTypes.ELD_UNKNOWN;
    EldDataRecord       newdata;
    EldFuelRecord       newfueldata;
    EldLatestRecords    eldstore;
    EldRawDiagnosticRecord neweldrawdiagnosticdata;
    EldDriverBehaviorRecord neweldDriverBehaviorRecord;
    EldEngineRecord neweldEngineRecord;
    EldTransmissionRecord neweldTransmissionRecord;
    EldEmissionsRecord neweldEmissionsRecord;
    EldAssistRecord neweldAssistRecord;
    EldBufferRecord     eldBufferRecord;

    // indexOf(...) == 0 works as a starts-with test: "Data: 12" matches, while " Data: 12" with a
    // leading space does not. A null line throws NullPointerException here.
    if(raw_eld_rec.indexOf("Data: ") == 0){ //Just do expect basic data record header format.

      newdata = new EldDataRecord(raw_eld_rec);
      eldstore = EldLatestRecords.getInstance();
      eldstore.updateDataRecord(newdata);
      bcast_type = EldBroadcastTypes.ELD_DATA_RECORD;

    }else if(raw_eld_rec.indexOf("Buffer: ") == 0){ //Just do expect basic buffer data record header format.

      eldBufferRecord = new EldBufferRecord(raw_eld_rec);
      eldstore = EldLatestRecords.getInstance();
      eldstore.updateBufferRecord(eldBufferRecord);
      bcast_type = EldBroadcastTypes.ELD_BUFFER_RECORD;

    }else if(raw_eld_rec.indexOf("Record: ") == 0) {
      // The type is set before the cached-record dispatch, and this branch stores nothing in
      // EldLatestRecords.
      bcast_type = EldBroadcastTypes.ELD_CACHED_RECORD;
      ProcessEldCachedDataRecord.IdentifyCachedRecordType(raw_eld_rec);

    }else if(raw_eld_rec.indexOf("Fuel: ") == 0) { //Fuel record from the ELD.

      newfueldata = new EldFuelRecord(raw_eld_rec);
      eldstore = EldLatestRecords.getInstance();
      eldstore.updateFuelDataRecord(newfueldata);
      bcast_type = EldBroadcastTypes.ELD_FUEL_RECORD;

    }else if(raw_eld_rec.indexOf("Diagnostic:") == 0)  { //Diagnostic Event from Eld.

      // Matched on "Diagnostic:" with no trailing space, unlike the Data, Buffer, Record and Fuel
      // headers, so "Diagnostic:X" matches where "Data:X" would not.
      neweldrawdiagnosticdata = new EldRawDiagnosticRecord(raw_eld_rec);
      eldstore = EldLatestRecords.getInstance();
      eldstore.updateDiagnosticRecord(neweldrawdiagnosticdata);
      bcast_type = EldBroadcastTypes.ELD_DIAGNOSTIC_RECORD;

    }else if(raw_eld_rec.indexOf("Driver:") == 0) { //Driver behavior record from Eld.

      neweldDriverBehaviorRecord = new EldDriverBehaviorRecord(raw_eld_rec);
      eldstore = EldLatestRecords.getInstance();

      eldstore.updateEldDriverBehaviorRecord(neweldDriverBehaviorRecord);
      bcast_type = EldBroadcastTypes.ELD_DRIVER_BEHAVIOR_RECORD;

    }else if(raw_eld_rec.indexOf("Engine:") == 0) { //Engine record from Eld.

      neweldEngineRecord = new EldEngineRecord(raw_eld_rec);
      eldstore = EldLatestRecords.getInstance();

      eldstore.updateEldEngineRecord(neweldEngineRecord);
      bcast_type = EldBroadcastTypes.ELD_ENGINE_RECORD;


    }else if(raw_eld_rec.indexOf("Transmission:") == 0) { //Transmission record from Eld.

      neweldTransmissionRecord = new EldTransmissionRecord(raw_eld_rec);
      eldstore = EldLatestRecords.getInstance();

      eldstore.updateEldTransmissionRecord(neweldTransmissionRecord);
      bcast_type = EldBroadcastTypes.ELD_TRANSMISSION_RECORD;

    }else if(raw_eld_rec.indexOf("Emissions:") == 0) { //Emissions record from Eld.

      neweldEmissionsRecord = new EldEmissionsRecord(raw_eld_rec);
      eldstore = EldLatestRecords.getInstance();

      eldstore.updateEldEmissionsRecord(neweldEmissionsRecord);
      bcast_type = EldBroadcastTypes.ELD_EMISSIONS_RECORD;

    }else if(raw_eld_rec.indexOf("Assist:") == 0) { //Assist record from Eld.

      // As in the other branches, the record is built from the whole line, header included, before
      // it is passed to the store.
      neweldAssistRecord = new EldAssistRecord(raw_eld_rec);
      eldstore = EldLatestRecords.getInstance();

      eldstore.updateEldAssistRecord(neweldAssistRecord);
      bcast_type = EldBroadcastTypes.ELD_ASSIST_RECORD;

    }
    return bcast_type;
  }




}
