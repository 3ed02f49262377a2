/*
 * Stand-in for Firebase Remote Config (firebase-config), which the registries here do not serve:
 * a plain local holder with only the members the app calls. It keeps the settings and the
 * defaults resource it is given; there is no remote fetch.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private int defaultsResource;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Only keeps the id, unlike Remote Config, which parses the XML resource into default values.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        this.defaultsResource = resourceId;
        return Tasks.forResult(null);
    }
}
