/*
 * Three levels a violation can be in: none, warning, or violated.
 */
package com.zenvirio.eld.violation

enum class ViolationState {
    NO_VIOLATION,WARNING,VIOLATED
}
