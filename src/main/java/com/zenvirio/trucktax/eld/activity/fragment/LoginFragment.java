/*
 * Shows a login form that starts hidden and appears in onResume, either at once or after one
 * second depending on the delay flag. Saved credentials prefill the form. Releasing a touch on the
 * login control builds a JSON request and passes it to LoginApiNew.checkUserExist. A static
 * instance is cached by newInstance and getInstance so callers can reuse one fragment. Touch
 * events drive login and forgot-password navigation, and clicks toggle password visibility.
 * appController must be set, by newInstance or onCreate, before the views are built and the
 * handlers run.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.bean.enums.BuildVariants;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.counters.PasswordVisibleCounter;
import com.zenvirio.trucktax.eld.service.LoginApiNew;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {

    /**
     * Shared static reference written by newInstance and setmInstance and read by getInstance and
     * getmInstance; it holds one fragment at a time.
     */
    static LoginFragment mInstance;
    private final String className = "LoginFragment";
    View loginBtn, passwordShow;
    EditText userName, password;
    EditText vinNo;
    CheckBox mRememberMe;
    private View parentView;
    private LoginApiNew loginApi;
    private AppController appController;
    private AppCompatActivity activity;
    /**
     * Set only through getInstance; when true, onResume waits 1000 ms before showing the form.
     */
    private boolean delay = false;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a fragment with an empty argument bundle and stores the activity and its Application
     * cast to AppController. It also replaces the cached instance, so getInstance no longer
     * returns any earlier fragment.
     */
    public static LoginFragment newInstance(AppCompatActivity activity) {
        // Index 2 of the stack trace is the caller of newInstance, whose name goes into the log
        // line.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "LoginFragment - " + methodName);
        Fragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        ((LoginFragment) fragment).activity = activity;
        ((LoginFragment) fragment).appController = (AppController) activity.getApplication();

        mInstance = (LoginFragment) fragment;
        return (LoginFragment) fragment;
    }

    /**
     * Creates the fragment only when none is cached; later calls reuse it, keep its original
     * activity and overwrite only delay. Example: getInstance(a, true) then getInstance(b, false)
     * returns the same fragment with activity a and delay false.
     */
    public static synchronized LoginFragment getInstance(AppCompatActivity activity, boolean delay) {
        if (mInstance == null) {
            mInstance = LoginFragment.newInstance(activity);
        }
        mInstance.delay = delay;
        return (LoginFragment) mInstance;
    }

    public static LoginFragment getmInstance() {
        return mInstance;
    }

    public static void setmInstance(LoginFragment mInstance) {
        LoginFragment.mInstance = mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.currentThread().getStackTrace()[2].getMethodName();
        // A fragment the system rebuilds through the empty constructor gets no newInstance call.
        appController = (AppController) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_login, container, false);
        // A new LoginApiNew is made on each inflation, bound to the new view, the "login" tag,
        // this fragment and the host activity.
        loginApi = new LoginApiNew(parentView, "login", this, getActivity());
        // The form stays hidden until onResume makes it visible.
        parentView.findViewById(R.id.fragment_login).setVisibility(View.GONE);

        loginBtn = parentView.findViewById(R.id.login_login);
        TextView forgotPass = (TextView) parentView.findViewById(R.id.login_forgot_password);
        userName = (EditText) parentView.findViewById(R.id.login_id);
        vinNo = parentView.findViewById(R.id.vin_id);
        password = (EditText) parentView.findViewById(R.id.login_password);
        mRememberMe = (CheckBox) parentView.findViewById(R.id.login_remember_check);
        // The VIN field is shown only when the carTesting constant's name equals "eldmandate"; the
        // same test in onTouch makes the VIN required.
        if (BuildVariants.carTesting.name().equals("eldmandate")) {
            parentView.findViewById(R.id.vin_test_layout).setVisibility(View.VISIBLE);
        } else {
            parentView.findViewById(R.id.vin_test_layout).setVisibility(View.GONE);
        }
        // Remember-me is pre-checked only when both constant names equal the literal.
        if (BuildVariants.eldmandate.name().equals("eldmandate")) {
            if (BuildVariants.eldmandateHOS.name().equals("eldmandate")) {
                mRememberMe.setChecked(true);
            }
        }
        passwordShow = parentView.findViewById(R.id.login_password_visible);

        loginBtn.setOnTouchListener(this);
        passwordShow.setOnClickListener(this);
        forgotPass.setOnTouchListener(this);

        // Set focus change listener to the user name field
        userName.setOnFocusChangeListener(this);
        // A stored "loginId" preference marks remembered credentials. Both fields are filled from
        // preferences, with "" as the fallback, and the checkbox is checked whatever the earlier
        // default was.
        if (appController != null && appController.getPrefManager().get().contains("loginId")) {

            mRememberMe.setChecked(true);
            userName.setText(appController.getPrefManager().get("loginId", ""));
            password.setText(appController.getPrefManager().get("password", ""));
        }
        return parentView;
    }

    @Override
    public void onResume() {

        Thread.currentThread().getStackTrace()[2].getMethodName();
        super.onResume();
        // The delayed path posts to the app handler, and parentView is read only when the runnable
        // runs 1000 ms later.
        if (delay) {
            appController.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    parentView.findViewById(R.id.fragment_login).setVisibility(View.VISIBLE);
                }
            }, 1000);
        } else {
            parentView.findViewById(R.id.fragment_login).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Thread.currentThread().getStackTrace()[2].getMethodName();
    }

    /**
     * Method triggered on click
     */
    @Override
    public void onClick(View view) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        EditText pasword;
        final PasswordVisibleCounter passwordVisibleCounter;
        // Routes by view id; in this fragment only passwordShow is registered as a click listener.
        switch (view.getId()) {
            case R.id.login_password_visible:
                // A new PasswordVisibleCounter is built on every click from the app controller and
                // the icon. If its isVisible is true, the "visibility" icon is set and the state
                // becomes false; otherwise the "visibility off" icon is set and the state becomes
                // true. showPassword then applies the state to the password field, which is looked
                // up through the current activity.
                passwordVisibleCounter = new PasswordVisibleCounter(appController, (ImageView) passwordShow);
                if (passwordVisibleCounter.isVisible()) {
                    ((ImageView) passwordShow).setImageResource(R.drawable.ic_visibility_white_24dp);
                    passwordVisibleCounter.setVisible(false);
                } else {
                    ((ImageView) passwordShow).setImageResource(R.drawable.ic_visibility_off_white_24dp);
                    passwordVisibleCounter.setVisible(true);
                }
                pasword = (EditText) appController.getCurrentActivity().findViewById(R.id.login_password);
                passwordVisibleCounter.showPassword(pasword);
                break;

            case R.id.login_remember_check:
                mRememberMe.setChecked(!mRememberMe.isChecked());
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        TextView loginError;
        JSONObject loginJson;
        Thread.currentThread().getStackTrace()[2].getMethodName();
        switch (motionEvent.getAction()) {
            // Pressing forgot-password darkens its text; releasing restores the blue colour before
            // navigating.
            case MotionEvent.ACTION_DOWN:
                int id = view.getId();
                switch (id) {
                    case R.id.login_forgot_password:
                        ((TextView) view).setTextColor(ContextCompat.getColor(appController.getCurrentActivity(),
                                R.color.colorBlueDark));
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                id = view.getId();
                switch (id) {
                    case R.id.login_login:
                        loginError = (TextView) parentView.findViewById(R.id.login_error);
                        // In the VIN variant, an empty VIN shows an error and returns before the
                        // credential checks. A non-empty VIN is trimmed and saved both under the
                        // "vin" preference and on the app controller.
                        if (BuildVariants.carTesting.name().equals("eldmandate")) {
                            if (vinNo.getText().length() > 0) {
                                String s = vinNo.getText().toString().trim();
                                appController.getPrefManager().update("vin", s);
                                appController.setVin(s);
                            } else {
                                loginError.setText("Please, fill vin no");
                                loginError.setTextColor(getResources().
                                        getColor(R.color.colorErrorText));
                                loginError.setVisibility(View.VISIBLE);
                                return false;
                            }
                        }
                        // Length counts spaces, so a username of only spaces passes this check and
                        // is sent as "" after trimming.
                        if (userName.getText().length() > 0 &&
                                password.getText().length() > 0) {
                            // The username is trimmed but the password is sent exactly as typed. A
                            // JSONException while adding the password is only logged, so the
                            // request still goes out without it.
                            loginJson = appController.getCommon().
                                    formLoginJsonWithForceLogin(userName.
                                            getText().
                                            toString().
                                            trim(), false);
                            try {
                                loginJson.put("password", password.getText().toString());
                            } catch (JSONException e) {
                                ErrorLog.mErrorLog(e);
                            }
                            // Without a network, only the error text changes and no request is
                            // sent.
                            if (appController.isNetworkAvailable()) {
                                loginApi.checkUserExist(loginJson);
                            } else {
                                loginError.setText(R.string.no_network);
                            }
                        } else {
                            loginError.setText(R.string.fill_credentials);
                            loginError.setTextColor(getResources().
                                    getColor(R.color.colorErrorText));
                            loginError.setVisibility(View.VISIBLE);
                        }
                        break;

                    case R.id.login_forgot_password:
                        ((TextView) view).setTextColor(ContextCompat.getColor(appController.getCurrentActivity(),
                                R.color.colorBlue));
                        // Replaces whatever is in login_content with a new ForgotPasswordFragment;
                        // no back-stack entry is added.
                        Fragment forgotPasswordFragment = new ForgotPasswordFragment();
                        getActivity().getSupportFragmentManager().beginTransaction().
                                replace(R.id.login_content, forgotPasswordFragment).commit();
                        break;
                }

        }
        return false;
    }

}
