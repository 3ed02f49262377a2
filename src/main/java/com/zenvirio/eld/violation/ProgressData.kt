/*
 * Holds a progress value with its maxima, a violation state and display text.
 */
package com.zenvirio.eld.violation

data class ProgressData(var maxInPercent:Int=0,var progress:Int,val max:Int=0,val total:Int=0
                        ,var violationState: ViolationState=ViolationState.NO_VIOLATION,var text:String="")
