/*
 * Room queries over user_manual_tbl: add inserts or replaces a row, two counts test whether a user
 * and company pair exists and whether it has acknowledged, and an update sets the flag.
 */
package com.zenvirio.trucktax.eld.plus.modules.usermanual.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserManualDao {

    /**
     * user_id alone is the primary key, so adding a user under a new company replaces that user's
     * old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(userManualEntity: UserManualEntity): Long

    @Query("SELECT COUNT(*) FROM user_manual_tbl WHERE user_id = :userId AND company_id = :companyId")
    fun isUserExistsInTable(userId: Int, companyId: Long): Int?

    @Query("SELECT COUNT(*) FROM user_manual_tbl WHERE user_id = :userId AND company_id = :companyId AND did_ack_manual = 1 ")
    fun isUserClickedUserManual(userId: Int, companyId: Long): Int?

    @Query("UPDATE user_manual_tbl SET did_ack_manual = 1 WHERE user_id = :userId AND company_id = :companyId")
    fun updateUserManualAck(userId: Int, companyId: Long)

    @Query("DELETE FROM user_manual_tbl")
    fun nukeTable() {}
}
