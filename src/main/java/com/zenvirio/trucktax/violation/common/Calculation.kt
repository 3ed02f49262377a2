package com.zenvirio.trucktax.violation.common

/**
 * This class used to check whether the string value is a valid long, int, float or double
 * if valid will return true else return false
 */
object Calculation {
    /**
     * Kotlin's String.toLong rejects surrounding whitespace and a leading "+" is accepted; "12.0"
     * returns false because it is not an integer literal.
     */
    fun isLong(strNum: String): Boolean {
        return try {
            strNum.toLong()
            true
        } catch (e: NumberFormatException) {
            false
        } catch (e: NullPointerException) {
            false
        }
    }

    /**
     * A value beyond Int range such as "3000000000" returns false here but true from isLong.
     */
    fun isInteger(strNum: String): Boolean {
        return try {
            strNum.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        } catch (e: NullPointerException) {
            false
        }
    }

    /**
     * A string like "1e3" or "NaN" passes here and in isDouble, since the JVM float parser accepts
     * exponents and special values.
     */
    fun isFloat(strNum: String): Boolean {
        return try {
            strNum.toFloat()
            true
        } catch (e: NumberFormatException) {
            false
        } catch (e: NullPointerException) {
            false
        }
    }

    fun isDouble(strNum: String): Boolean {
        return try {
            strNum.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        } catch (e: NullPointerException) {
            false
        }
    }
}
