package com.zenvirio.eld.util

//Units are millis; to convert, divide by a floating-point literal, example: ONE_SECOND/1000f, to keep the
//proper precision.
object Constants {
    const val ONE_SECOND=1000L
    const val ONE_MINUTE=ONE_SECOND*60
    const val ONE_HOUR=ONE_MINUTE*60
    const val TWO_HOUR=ONE_HOUR*2
    const val ONE_DAY=ONE_HOUR*24
    /**
     * 6 × 86400000 = 518400000 ms.
     */
    const val SIX_DAY=ONE_DAY*6//518400000L
    /**
     * These are var, so they can be reassigned at runtime, unlike the const durations above.
     */
    var ANALYSIS_LOG=false
    var VERSION="4.1"
    var RELEASE_NOTE="Violation-Analysis: corrections in violation Analysis after DST changes."
    var USE_RECORD_ORIGIN_ANNOTATED=false
}
