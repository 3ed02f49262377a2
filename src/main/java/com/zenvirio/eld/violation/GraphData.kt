/*
 * Groups duty log nodes with a start and end time; as a data class it compares by value.
 */
package com.zenvirio.eld.violation

data class GraphData(
    val nodeList: List<DutyLogList.DutyLog>,
    val startTime: Long,
    val endTime: Long
)
