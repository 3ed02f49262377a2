/*
 * Base for every broadcast record shown here: it keeps the raw message text and a record-type tag.
 * The string constructor runs first in each subclass's string constructor and picks the tag from
 * the runtime class of the object being built, so subclasses never set the tag themselves. The
 * no-arg constructor instead tags the object ELD_UNKNOWN with an empty string.
 */
package com.sollaria.eldblelib;

public class EldBroadcast{
    private String broadcastString;
    private EldBroadcastTypes recType;
    EldBroadcast(){
        broadcastString = "";
        recType = EldBroadcastTypes.ELD_UNKNOWN;
    }
    /**
     * The instanceof tests see the subclass even though this constructor runs before the subclass
     * body. The first matching branch wins, so a type listed earlier takes precedence over any of
     * its supertypes listed later.
     */
    EldBroadcast(String broadcastMessage) {
                  broadcastString = broadcastMessage;
                  if (this instanceof EldDriverBehaviorRecord) {
                     recType = EldBroadcastTypes.ELD_DRIVER_BEHAVIOR_RECORD;
                  } else if (this instanceof EldEngineRecord){
                     recType = EldBroadcastTypes.ELD_ENGINE_RECORD;
                  } else if (this instanceof EldTransmissionRecord) {
                      recType = EldBroadcastTypes.ELD_TRANSMISSION_RECORD;
                  } else if (this instanceof EldEmissionsRecord) {
                      recType = EldBroadcastTypes.ELD_EMISSIONS_RECORD;
                  } else if (this instanceof EldCachedDataRecord) {
                      recType = EldBroadcastTypes.ELD_CACHED_RECORD;
                  } else if (this instanceof EldBufferRecord){
                      recType = EldBroadcastTypes.ELD_BUFFER_RECORD;
                  } else if (this instanceof EldDataRecord){
                      recType = EldBroadcastTypes.ELD_DATA_RECORD;
                  } else if (this instanceof EldFuelRecord){
                      recType = EldBroadcastTypes.ELD_FUEL_RECORD;
                  } else if (this instanceof EldRawDiagnosticRecord){
                      recType = EldBroadcastTypes.ELD_RAW_DIAGNOSTIC_RECORD;
                  } else if (this instanceof EldAssistRecord){
                      recType = EldBroadcastTypes.ELD_ASSIST_RECORD;
                  }
    }
    public String getBroadcastString(){return broadcastString;}
    public EldBroadcastTypes getRecType(){return recType;}
}
