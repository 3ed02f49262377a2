package com.zenvirio.trucktax.eld.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This class is used to show Log Out page
 *
 */
public class LogoutActivity extends AppCompatActivity {

    //region Private Members
    /**
     * Unique Log Tag
     */

    private final String className = "LogoutActivity";
    //endregion Private Members

    //region protected members
    /**
     * On creation of this activity, this method is called
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the base creation runs; no layout is set, so the screen shows no content of its
        // own.
        super.onCreate(savedInstanceState);
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
    }//onCreate
    //endregion protected methods

}
