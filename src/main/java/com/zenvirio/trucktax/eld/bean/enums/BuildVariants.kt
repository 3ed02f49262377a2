/*
 * Enumerates the named build variants as plain constants carrying no extra data.
 */
package com.zenvirio.trucktax.eld.bean.enums

enum class BuildVariants {
    eldmandate,
    eldmandateHOS,
    carTesting,
    devEldmandate,
    eldmandateAI
}
