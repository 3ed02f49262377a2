/*
 * Supplies JVM clock and timezone readings: wall-clock milliseconds as a Double, a monotonic
 * nanosecond reading wrapped as HRTimeSpan, microseconds derived from that reading, and the
 * default zone's offset at an instant.
 */
package com.soywiz.klock.internal

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.hr.HRTimeSpan
import java.util.TimeZone

internal actual interface KlockInternalJvm {
	actual val currentTime: Double get() = System.currentTimeMillis().toDouble()
	actual val hrNow: HRTimeSpan get() = HRTimeSpan.fromNanoseconds(System.nanoTime())
	actual val microClock: Double get() = hrNow.microsecondsDouble
	actual fun localTimezoneOffsetMinutes(time: DateTime): TimeSpan = TimeSpan.fromMilliseconds(TimeZone.getDefault().getOffset(time.unixMillisLong).toDouble())
}
