/*
 * Passes its cycle length unchanged to the BaseRulesCA constructor.
 */
package com.zenvirio.eld.violation.rules.ca

class CAWeekDay(weekDays: Int) : BaseRulesCA(weekDays)
