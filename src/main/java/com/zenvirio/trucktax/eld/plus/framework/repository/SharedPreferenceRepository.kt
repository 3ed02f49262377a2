/*
 * Stores the auto-remove flag as a Boolean under the "auto_remove" key, and reads false until a
 * value has been saved.
 */
package com.zenvirio.trucktax.eld.plus.framework.repository

class SharedPreferenceRepository(private val sharedPreferencesDataSource: SharedPreferencesDataSource) {

    fun saveIsAutoRemove(isAutoRemove: Boolean) {
        sharedPreferencesDataSource.saveBoolean("auto_remove", isAutoRemove)
    }
    fun isAutoRemove(): Boolean {
        return sharedPreferencesDataSource.loadBoolean("auto_remove", false)
    }
}
