package com.zenvirio.eld.violation

/**
 * Lookup is by display text, so two entries with equal text would make only the first reachable.
 */
private enum class ViolationType(val violationDescription: String) {
    //week-duty For US and CANADA
    WeekDuty("% Day Period"),
    //day-driving for US
    DrivingPerDay("Driving per Day"),
    //duty hours per day for US
    DutyHoursForDriving("Duty per Day"),
    //continuous driving  violation for US
    ContinuousDriving("Continuous Driving");

    companion object {
        @JvmStatic
        fun getByDescription(input: String): ViolationType? {
            // Returns the first entry whose text matches exactly, or null when none does.
            for (value in ViolationType.values()) {
                if (input == value.violationDescription) {
                    return value
                }
            }
            return null
        }
    }
}
