package com.zenvirio.eld.violation

/**
 * Single-driver SB entries share one text, so lookup by description can never return the South
 * variant.
 */
private enum class ViolationTypeCANADA(val violationDescription: String) {
    //7 or 14 -duty in 14 days
    WeekDuty("% Day Period"),
    //7 or 14 -driving per day
    DrivingPerDay("Driving per Day"),
    //duty hours for driving
    DutyHoursForDriving("Duty Hours for driving"),
    //Break within 14 days
    WeekMidBreak("Week Mid Break"),
    //day-shift
    DutyHoursPerDay("Duty Hours per Day"),
    //min off-duty per day(OFD + SB)
    OffDutyPerDay("Off Duty per Day"),
    //consecutive two days of off-duty violation
    OffDutyForTwoDays("Off Duty For 2 days"),
    //consecutive sleeper-berth time should be more than 10 hrs
    ConsecutiveSleeperBerthTotalForSingle("Consecutive 2 SB (Single) Should >= 10Hrs"),
    //DrivingForTwoDays
    DrivingForTwoDays("Driving For Two Days"),
    //full day break in 14 days
    FullDayBreakIn14Days("Full Day Break in 14 days"),
    //consecutive sleeper-berth time should be more than 10 hrs
    ConsecutiveSleeperBerthTotalForSouthSingle("Consecutive 2 SB (Single) Should >= 10Hrs"),
    //consecutive sleeper-berth time should be more than 8 hrs
    ConsecutiveSleeperBerthTotalForTeam("Consecutive 2 SB (Team) Should >= 8Hrs"),
    //consecutive sleeper-berth time should be more than 8 hrs
    ConsecutiveSleeperBerthTotalForNorthSingle("Consecutive 2 SB (Single) Should >= 8Hrs");

    companion object {
        @JvmStatic
        fun getByDescription(input: String): ViolationTypeCANADA? {
            // Scans in declaration order and returns the first exact match; case and spacing must
            // agree, and unknown text gives null.
            for (value in values()) {
                if (input == value.violationDescription) {
                    return value
                }
            }
            return null
        }
    }
}
