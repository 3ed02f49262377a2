/*
 * Wraps one private SharedPreferences file named "my_prefs" with typed save and load calls keyed
 * by strings. Each save uses edit() and apply(), so later loads see the new value at once while
 * the disk write finishes in the background. Loads return the caller's default when the key is
 * absent or has been removed.
 */
package com.zenvirio.trucktax.eld.plus.framework.repository

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesDataSource(context: Context) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)

    fun saveString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun loadString(key: String, defaultValue: String): String {
        // getString can yield null, so the elvis operator falls back to the default and keeps the
        // return type non-null.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    fun saveBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun loadBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }
    fun saveInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun loadInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun removeData(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
