/*
 * setCurrentLocale stores a language code in a private preference file, and onAttach reads it back
 * to build a context in that locale. A choice therefore affects only contexts built after it.
 */
package com.zenvirio.trucktax.eld.plus.localisation

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the language the driver chose (a language code such as "en" or "es") and gives each
 * activity a base context whose resources resolve in it.
 */
class DefaultLocaleHelper(private val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The context in the chosen language; the context itself while none is chosen.
     */
    fun onAttach(): Context {
        val languageCode = preferences.getString(KEY_LANGUAGE, null) ?: return context
        // A copy, so the configuration of the passed context is left unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(languageCode))
        return context.createConfigurationContext(configuration)
    }

    /**
     * Chooses the language for the activities started from now on.
     */
    fun setCurrentLocale(languageCode: String) {
        // apply writes to disk in the background; the new code can be read at once through the
        // preferences.
        preferences.edit().putString(KEY_LANGUAGE, languageCode).apply()
    }

    companion object {
        private const val PREFERENCES = "default_locale"
        private const val KEY_LANGUAGE = "language_code"

        @JvmStatic
        fun getInstance(context: Context) = DefaultLocaleHelper(context)
    }
}
