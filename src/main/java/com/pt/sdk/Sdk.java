package com.pt.sdk;

import android.content.Context;

import com.pt.TLog;

/**
 * Holds global singleton object that should be initialized before using sdk
 */
public class Sdk {

    /**
     * Reported together with the version label when initialize logs.
     */
    public static final int API_LEVEL = 19;
    public static final String API_VERSION_LABEL = "6.8.0";

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static Sdk ourInstance = new Sdk();

    protected String mApiKey;
    protected boolean mIsInitialized = false;
    protected boolean mDevMode = false;
    protected Logger logger = null;

    /**
     * Entry point for developer's sdk
     * @see Sdk#getInstance()
     */
    private Sdk() {
    }

    /**
     * Initializes sdk
     * @param context application context
     * @return error code. 0 if success
     */
    public int initialize(Context context) {
        mIsInitialized = true;
        TLog.i(BleuManager.TAG, "PT SDK version:" + Sdk.API_VERSION_LABEL + "," + Sdk.API_LEVEL);
        return 0;
    }

    public static Sdk getInstance() {
        return ourInstance;
    }

    protected boolean isInitialized() {
        return mIsInitialized;
    }

    /**
     * Stores the api key
     * @param apiKey api key
     * @return same object with stored api key
     */
    public Sdk setApiKey(String apiKey) {
        mApiKey = apiKey;
        return this;
    }

    public String getApiKey() {
        return mApiKey;
    }

    /**
     * Adding string properties to configuration settings
     * @param key user defined key
     * @param prop value to set associated with the key
     */
    public void setProp(String key, String prop) {
        // Writes to static maps shared by the whole process, so a later call with the same key
        // replaces the value.
        Configuration.mStringProps.put(key, prop);
    }

    /**
     * Adding integer properties to configuration settings
     * @param key user defined key
     * @param prop value to set associated with the key
     */
    public void setProp(String key, Integer prop) {
        Configuration.mIntProps.put(key, prop);
    }

    /**
     * Adding boolean properties to configuration settings
     * @param key user defined key
     * @param prop value to set associated with the key
     */
    public void setProp(String key, Boolean prop) {
        Configuration.mBoolProps.put(key, prop);
    }

    /**
     * Enables or disabled sdk dev mode
     * @param enable - true to enable debug and test options
     */
    public void setDevMode(boolean enable) {
        mDevMode = enable;
    }

    public boolean isDevMode() {
        return mDevMode;
    }

    /**
     * Sets the logger used by the sdk
     * @param log logger instance
     */
    public void setLogger(Logger log) {
        logger = log;
    }

    public Logger getLogger() {
        return logger;
    }

}
