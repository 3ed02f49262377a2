/*
 * Mutable record of whether a user in a company has acknowledged the manual.
 */
package com.zenvirio.trucktax.eld.plus.modules.usermanual.data

data class UserManual(
    var user_id: Int,
    var company_id: Long,
    var did_ack_manual: Boolean
)
