/*
 * Holds one serializable reading: sequence number, event, timestamp, location, odometer, velocity,
 * engine hours and rpm, plus optional OBD2 and engine-age values and a live flag that defaults to
 * true.
 */
package com.zenvirio.eld.cacheAnalyzer

import kotlinx.serialization.Serializable

/**Data container for a single PacificTrack reading*/
@Serializable
data class PacificTrackData (
    
   var mSeq: Int,
   
   var mEvent: EventParam,
   
   var mDateTime: DateTimeParam,

   var mGeoloc: GeoLocParam,
   
   var mOdometer: Double,
    
   var mVelocity: Double,
   
   var mEngineHours: Double,
   
   var mRpm: Int,
   
   var mObd2: Int? = null,
    
   var mEngineAge: Int? = null,
    
   val mIsLive: Boolean = true) {
    
   /**
    * Replaces the data class's generated toString with quoted key/value pairs.
    */
   override fun toString(): String {
      // Every value is wrapped in quotes, so mSeq 5 gives "mSeq":"5" and a null mObd2 gives
      // "mObd2":"null".
      return "{" + 
            "\"mSeq\":\"" + mSeq + 
            "\", " +
            "\"mEvent\":\"" + mEvent + 
            "\", " +
            "\"mDateTime\":\"" + mDateTime +
            "\", " +
            "\"mGeoloc\":\"" + mGeoloc + 
            "\", \"mOdometer\":\"" + mOdometer + 
            "\", \"mVelocity\":\"" + mVelocity + 
            "\", \"mEngineHours\":\"" + mEngineHours + 
            "\", \"mRpm\":\"" + mRpm + 
            "\", \"mObd2\":\"" + mObd2 + 
            "\", \"mEngineAge\":\"" + mEngineAge + 
            "\", \"mIsLive\":\"" + mIsLive +
            ")"
   }
}
