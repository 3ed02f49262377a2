/*
 * Keeps every BaseRulesUS default and sets only the week length.
 */
package com.zenvirio.eld.violation.rules.us

class USWeekDay(weekDays: Int) : BaseRulesUS(weekDays)
