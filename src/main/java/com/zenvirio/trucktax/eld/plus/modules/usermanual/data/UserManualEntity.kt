/*
 * Room row of user_manual_tbl keyed only by user_id, with fromUserManual copying a UserManual's
 * three fields into it.
 */
package com.zenvirio.trucktax.eld.plus.modules.usermanual.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "user_manual_tbl")
class UserManualEntity(
    @PrimaryKey
    val user_id: Int,
    val company_id: Long,
    val did_ack_manual: Boolean
): Serializable {
    companion object {
        /**
         * Copies the Int, Long and Boolean values one to one, so later changes to the mutable
         * UserManual do not reach the entity.
         */
        fun fromUserManual(userManual: UserManual): UserManualEntity {
            return UserManualEntity(
                userManual.user_id,
                userManual.company_id,
                userManual.did_ack_manual
            )
        }
    }
}
