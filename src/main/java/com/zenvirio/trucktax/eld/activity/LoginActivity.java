package com.zenvirio.trucktax.eld.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.fragment.DatePickerFragment;
import com.zenvirio.trucktax.eld.activity.fragment.LoginFragment;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;

/**
 * this activity is used for login
 */
public class LoginActivity extends BaseFullActivity {

//region Private Members
/**
 * unique Log Tag
 */
private String className = "LoginActivity";
//endregion Private Members


    //region Protected Methods

    /**
     * on creation of activity this method is called
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lifecycle enter and exit log lines bracket renderUI, so a crash in rendering leaves an
        // enter line without its exit.
        super.onCreate(savedInstanceState);
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName);

        renderUI();

        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName);

    }

    /**
     * will open date picker dialog on field click
     * @param v
     */
    public void showDatePickerDialog(View v) {

        // A tap on the expiry label is redirected to the date field, so the picker writes into the
        // text view rather than the label.
        if(v.getId() == R.id.forgot_pass_lis_expiry_lbl){

            //a click on the label targets the date field instead
            v = findViewById(R.id.forgot_pass_lis_expiry_date);
        }

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        DatePickerFragment newFragment = new DatePickerFragment();
        // The cast requires v, after any redirect, to be a TextView.
        newFragment.setAppController(appController,this,(TextView)v);
        newFragment.setCancelable(false);
        // Arguments are attached after show; this works only because the dialog reads them later,
        // when it is created.
        newFragment.show(getSupportFragmentManager(), "datePicker");

        Bundle bundle = new Bundle();
        bundle.putInt("viewId",v.getId());
        bundle.putBoolean("setMinDate",false);
        bundle.putBoolean("setMaxDate",false);
        bundle.putString("className",className);
        newFragment.setArguments(bundle);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);

        }//showDatePickerDialog

    /**
     * this method is used to display UI of the activity, this method is called at onCreate method
     * of the activity
     */
    private void renderUI() {
        // Called again on each configuration change, so the layout and fragment check below must
        // tolerate running more than once.
        setContentView(R.layout.activity_login);

        setCurrentActivity(this);

        View contentView = findViewById(R.id.login_fullscreen_content);
        setMContentView(contentView);

        //To refresh the login fragment, on orientation changes in this activity...
        LoginFragment.setmInstance(null);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment loginFragment = fm.findFragmentById(R.id.login_content);
        // An existing LoginFragment in the container is kept, so it is not added twice after
        // recreation, unless its view belongs to a previous layout.
        if (loginFragment != null && loginFragment instanceof LoginFragment
                && (loginFragment.getView() == null
                || loginFragment.getView().getParent() == findViewById(R.id.login_content))) {
            Log.d(Common.LOG_TAG, "LoginFragment already added.");
        } else {
            fragmentTransaction.replace(R.id.login_content, LoginFragment.getInstance(this, false));
            // After state is saved a plain commit throws, so the state-loss variant is used then.
            if (fm.isStateSaved()) {
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction.commit();
            }
        }

    }//renderUI

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout in place instead of letting the activity be recreated on the new
        // configuration.
        renderUI();
    }
    //endregion Protected Methods
}
