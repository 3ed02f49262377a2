/*
 * Holds nothing but its own simple class name as a private value.
 */
package com.zenvirio.trucktax.violation.common

class Common {
    private val className = this::class.java.simpleName
}
