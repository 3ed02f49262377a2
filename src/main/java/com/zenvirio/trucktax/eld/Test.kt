/*
 * Holds a private array of twelve key-name strings beside main and check, whose bodies are empty.
 */
package com.zenvirio.trucktax.eld

class Test {
    private val keys = arrayOf("accessoriesName", "activeStatus", "activeFlag", "accessoriesList", "appVersion","amount",
    "altitude","accumEngineMiles","bill","currentDate","countryId","companyId")

    fun main() {
    }

    fun check(){
    }
}
