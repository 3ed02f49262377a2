/*
 * Mutable label and value pair for one configuration row, with the value kept as text.
 */
package com.zenvirio.trucktax.eld.adapters

class ConfigFlagBean {
    var flagText:String = ""
    var flagValue:String = ""

    constructor()
    constructor(name:String, value:String)  : this() {
        flagText = name
        flagValue = value
    }

}
