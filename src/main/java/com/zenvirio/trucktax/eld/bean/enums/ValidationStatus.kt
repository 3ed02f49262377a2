/*
 * Two-state marker telling whether validation is Done or still Pending.
 */
package com.zenvirio.trucktax.eld.bean.enums

enum class ValidationStatus {
    Done,
    Pending,
}
