package com.norlera.library.tools;

import android.content.Context;
import android.content.SharedPreferences;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public class PreferenceHelper {
    private final SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences("st_library", Context.MODE_PRIVATE);
    }

    public void setLongPreference(String key, long value) { prefs.edit().putLong(key, value).apply(); }

    public long getLongPreference(String key, long defValue) { return prefs.getLong(key, defValue); }
}
