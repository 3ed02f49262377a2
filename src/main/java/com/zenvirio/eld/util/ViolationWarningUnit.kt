/*
 * Lists the two units, percent or minutes, for violation warnings.
 */
package com.zenvirio.eld.util

enum class ViolationWarningUnit{
    PERCENT,
    MINUTES
}
