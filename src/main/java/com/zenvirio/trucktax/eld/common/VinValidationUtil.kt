/*
 * Checks a vehicle identification number by its check character. Each letter is turned into a
 * digit through the letter table, and each digit is multiplied by the weight for its position. The
 * sum modulo 11 is then compared with the character at index 8. isValidVin runs the two private
 * steps in order and turns any exception from short, long or malformed input into false.
 */
package com.zenvirio.trucktax.eld.common

object VinValidationUtil {
    /**
     * Filled once in init. Letters absent from it, and any other non-digit, pass through
     * calculationMapping unchanged and then add nothing to the sum.
     */
    private val map: HashMap<Char, Int>
    /**
     * One weight per position; index 8 carries 0, so the check character itself never changes the
     * sum.
     */
    private val numericDigit = intArrayOf(8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2)

    init {
        map = hashMapOf()
        map['A'] = 1
        map['B'] = 2
        map['C'] = 3
        map['D'] = 4
        map['E'] = 5
        map['F'] = 6
        map['G'] = 7
        map['H'] = 8
        map['J'] = 1
        map['K'] = 2
        map['L'] = 3
        map['M'] = 4
        map['N'] = 5
        map['P'] = 7
        map['R'] = 9
        map['S'] = 2
        map['T'] = 3
        map['U'] = 4
        map['V'] = 5
        map['W'] = 6
        map['X'] = 7
        map['Y'] = 8
        map['Z'] = 9
    }

    private fun calculationMapping(vin: String): String {
        val result = StringBuilder()
        for (i in vin) {
            if (map[i.uppercaseChar()] != null) {
                result.append(map[i.uppercaseChar()]) // Mapping
            } else {
                result.append(i); // not in the map ( only digits )
            }
        }
        return result.toString()
    }

    private fun calculateNumericDigit(calculationMapping: String): Int {
        var counter = 0
        var sum = 0
        for (i in calculationMapping) {
            if (Character.isDigit(i))
                // Every character moves the weight index forward, mapped or not, so weights stay
                // aligned with positions; an input longer than the weight table throws here,
                // inside the try below.
                sum += Integer.parseInt(i.toString()) * numericDigit[counter++]
            else
                counter++

        }
        return sum
    }

    fun isValidVin(vin: String): Boolean {
        var isValid = false
        try {
            val wmiCode = calculationMapping(vin)
            val sum: Int = calculateNumericDigit(wmiCode)
            // Example: a sum of 350 gives 9, so index 8 must be the digit 9. A sum of 351 gives
            // 10, which only X or x at index 8 satisfies.
            val modValue = sum % 11
            if (modValue < 10) {
                // A VIN shorter than nine characters, or a non-digit at index 8, throws here and
                // ends as false.
                if (modValue == Integer.parseInt(vin[8].toString())) {
                    isValid = true
                }
            } else if (modValue >= 10) {
                if (vin[8].toString().equals("X", true)) {
                    isValid = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isValid
    }
}
