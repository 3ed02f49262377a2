package com.zenvirio.trucktax.eld.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvirio.trucktax.eld.R;

/**
 * Full-screen activity showing the about screen.
 */
public class AboutActivity extends BaseFullActivity {


    //region private members
    private final String className = "AboutActivity";
    //endregion private members

    public AboutActivity() {

    }

    /**
     * Called when the activity is first created.
     * This is where you should do all of your normal static set up: create
     * views, bind data to lists, and so on. This method is passed a Bundle
     * object containing the activity's previous state, if that state was
     * captured. Always followed by onStart().
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs its own creation first, so the layout and current-activity
        // registration below build on its state.
        super.onCreate(savedInstanceState);
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        setContentView(R.layout.activity_about);
        setTitle(R.string.title_activity_about);

        // Registered again in onRestart, so the controller points at this screen whenever it
        // returns to the foreground.
        setCurrentActivity(this);

        // Must follow setContentView, since findViewById returns null before a layout is set.
        createViews();
    }

    //region private members

    private void createViews() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        View contentView = findViewById(R.id.about_fullscreen_content);
        setMContentView(contentView);

    }

    //endregion private members

    //region protected members

    @Override
    public void onResume() {

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        super.onResume();

        // Set after super.onResume so the flag is raised only once the base class has resumed.
        appController.setCurrentActivityRunning(true);

    }

    @Override
    public void onRestart() {

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        super.onRestart();

        setCurrentActivity(this);
    }

    //endregion protected members
}
