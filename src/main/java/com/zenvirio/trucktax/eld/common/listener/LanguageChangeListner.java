package com.zenvirio.trucktax.eld.common.listener;

/**
 * This interface Change the language for the app.
 */
public interface LanguageChangeListner {
    /**
     * Receives the newly selected language.
     */
    public void languageChange(String language);
}
