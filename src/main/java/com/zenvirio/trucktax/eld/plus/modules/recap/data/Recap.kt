/*
 * Holds one day's recap as display-ready strings, plus a flag marking the current day.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap.data

data class Recap(
    var day: String,
    var date: String,
    var hrsWorked: String,
    var availableTime: String,
    var recapHrs: String,
    var isToday: Boolean = false
)
