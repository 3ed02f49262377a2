/*
 * Runs the forgot-password screen, which sends two kinds of request through LoginApiNew: a driver
 * lookup built from the email plus licence number or expiry date, and a password reset built from
 * those same fields plus the new password and its confirmation. onCreateView binds the views and
 * creates the LoginApiNew with the inflated view, the "forgot" mode and this fragment. All button
 * logic runs in onTouch when the finger lifts, and the password eye icons go through onClick.
 * Focusing a password field clears the shared error line, and the back button puts the shared
 * LoginFragment into the login_content container.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.counters.PasswordVisibleCounter;
import com.zenvirio.trucktax.eld.service.LoginApiNew;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1> Purpose : To Hold Forgot Password logic
 */
public class ForgotPasswordFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, View.OnKeyListener {

    private final String className = "ForgotPasswordFragment";
    /**
     * Set in onCreate from the host activity's application; used to reach the current activity
     * when going back and when toggling password visibility.
     */
    AppController appController;
    private LoginApiNew loginApi;
    private EditText mUserEmail, mLicenceNumber, mNewPassword, mConfPassword;
    /**
     * Wraps the email field so that a missing email is shown as an error on the layout rather than
     * on the field itself.
     */
    private TextInputLayout mUserEmailLL;

    /**
     * mErrorMsg is one shared message line: it shows the licence and mismatch messages and is
     * emptied when a password field gains focus.
     */
    private TextView mLicenceExpDate, mErrorMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Thread.currentThread().getStackTrace()[2].getMethodName();
        // Get the application instance
        appController = (AppController) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Created anew each time the view is inflated, with the "forgot" mode and this fragment,
        // so every new view gets its own instance.
        loginApi = new LoginApiNew(view, "forgot", this, getActivity());
        //forgot pass
        mUserEmailLL = view.findViewById(R.id.forgot_pass_email_layout);
        mUserEmail = view.findViewById(R.id.forgot_pass_email);
        mLicenceNumber = view.findViewById(R.id.forgot_pass_licence);
        mLicenceExpDate = view.findViewById(R.id.forgot_pass_lis_expiry_date);
        mNewPassword = view.findViewById(R.id.forgot_pass_new_password);
        mConfPassword = view.findViewById(R.id.forgot_pass_confirm_password);

        mErrorMsg = view.findViewById(R.id.forgot_pass_error);

        Button back = view.findViewById(R.id.forgot_pass_back);
        Button next = view.findViewById(R.id.forgot_pass_next);
        Button clear = view.findViewById(R.id.forgot_pass_clear);
        Button reset = view.findViewById(R.id.forgot_pass_reset);

        View passwordShow = view.findViewById(R.id.new_password_visible);
        View confPasswordShow = view.findViewById(R.id.confirm_password_visible);

        // Attach listeners to the password fields and buttons
        mNewPassword.setOnFocusChangeListener(this);
        // Only the two password fields get focus handling, so focusing the email or licence fields
        // leaves an old message in place.
        mConfPassword.setOnFocusChangeListener(this);
        mConfPassword.setOnKeyListener(this);
        // The buttons act through onTouch rather than onClick, so each one is handled when the
        // finger lifts (ACTION_UP).
        back.setOnTouchListener(this);
        next.setOnTouchListener(this);
        clear.setOnTouchListener(this);
        reset.setOnTouchListener(this);

        // Both eye icons share one click handler, which picks the password field by the clicked
        // view's id.
        passwordShow.setOnClickListener(this);
        confPasswordShow.setOnClickListener(this);

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Thread.currentThread().getStackTrace()[2].getMethodName();
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        // Only gaining focus clears the message; losing focus leaves it as it is.
        if (hasFocus) {
            mErrorMsg.setText("");
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (view.getId()) {
                    case R.id.forgot_pass_back:
                    case R.id.forgot_pass_next:
                    case R.id.forgot_pass_clear:
                    case R.id.forgot_pass_reset:
                        break;
                    default:
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                Fragment loginFragment;
                switch (view.getId()) {
                    case R.id.forgot_pass_back:

                        // Reuses the shared LoginFragment if one exists, with delay false, so the
                        // login form shows at once on resume instead of after the one-second wait.
                        loginFragment = LoginFragment.getInstance(appController.getCurrentActivity(), false);
                        getActivity().getSupportFragmentManager().beginTransaction().
                                replace(R.id.login_content, loginFragment).commit();

                        break;
                    case R.id.forgot_pass_next:

                        // Only an empty email sets errorFlag; the licence check below shows a
                        // message but does not stop the request.
                        boolean errorFlag = false;

                        if (mUserEmail.getText().length() == 0) {
                            errorFlag = true;
                            mUserEmailLL.setError(getResources().getString(R.string.user_name));
                        }

                        // The message appears only when licence number and expiry date are both
                        // empty; filling either one skips it. Any error icon on the licence field
                        // is cleared here.
                        if (mLicenceNumber.getText().length() == 0 && mLicenceExpDate.getText().length() == 0) {
                            mErrorMsg.setText(R.string.licence_mandatory_msg);
                            mLicenceNumber.setError(null);
                        }

                        if (!errorFlag) { // user name is filled

                            JSONObject loginJson = new JSONObject();

                            try {
                                // The email is lowercased before sending, e.g. "ABC" becomes
                                // "abc".
                                String userEmail = mUserEmail.getText().toString().toLowerCase();
                                // Each key is added only when its text is non-empty, so an empty
                                // field is left out of the JSON rather than sent as an empty
                                // string.
                                if (!TextUtils.isEmpty(userEmail))
                                    loginJson.put("userName", userEmail);

                                String licenceNumber = mLicenceNumber.getText().toString();
                                if (!TextUtils.isEmpty(licenceNumber))
                                    loginJson.put("licenseNumber", licenceNumber);

                                String expiryDate = mLicenceExpDate.getText().toString();
                                if (!TextUtils.isEmpty(expiryDate))
                                    loginJson.put("expiredDate", expiryDate);

                            } catch (JSONException e) {
                                ErrorLog.mErrorLog(e);
                            }
                            // Called outside the try, so the lookup is still sent if a put fails,
                            // carrying only the keys added before the failure.
                            loginApi.checkDriverDetailsV11(loginJson);
                        }

                        break;
                    case R.id.forgot_pass_clear:
                        // Empties the entries but leaves mErrorMsg and any field errors already
                        // shown.
                        clearFields();
                        break;
                    case R.id.forgot_pass_reset:
                        String newPassword = mNewPassword.getText().toString();
                        String confirmPassword = mConfPassword.getText().toString();

                        boolean resetFlag = false;

                        // The two emptiness checks run independently, so a tap with both fields
                        // empty marks both fields at once.
                        if (newPassword.length() == 0) {
                            resetFlag = true;
                            mNewPassword.setError("Enter New Password");
                        }

                        if (confirmPassword.length() == 0) {
                            resetFlag = true;
                            mConfPassword.setError("Enter Confirm Password");
                        }

                        // Equality is compared only when both fields are filled; e.g. "abc" and
                        // "abd" set the mismatch message and block the reset.
                        if (!resetFlag) {
                            if (!newPassword.equals(confirmPassword)) {
                                mErrorMsg.setText(R.string.password_mismatch_error);
                                resetFlag = true;
                            }
                        }

                        if (!resetFlag) {

                            JSONObject loginJson = new JSONObject();

                            try {
                                // Disabling the reset button first means later touches on it no
                                // longer reach this listener; nothing in this fragment enables it
                                // again.
                                view.setEnabled(false);
                                // The reset repeats the lookup fields exactly as typed, so the
                                // email is not lowercased here as it is for the lookup.
                                loginJson.put("userName", mUserEmail.getText());
                                loginJson.put("licenseNumber", mLicenceNumber.getText());
                                loginJson.put("expiredDate", mLicenceExpDate.getText());
                                loginJson.put("password", newPassword);
                                loginJson.put("confirmPassword", confirmPassword);
                                loginApi.resetPasswordV11(loginJson);
                            } catch (JSONException je) {
                                ErrorLog.mErrorLog(je);
                            }
                        }
                        break;
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the button still gets its normal press
        // and click handling.
        return false;
    }

    private void clearFields() {
        mUserEmail.setText("");
        mLicenceNumber.setText("");
        mNewPassword.setText("");
        mConfPassword.setText("");
        // The expiry date field is set back to the date_format string rather than emptied.
        mLicenceExpDate.setText(R.string.date_format);
    }

    @Override
    public void onClick(View v) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        EditText editText = null;
        // A new counter is made on each tap with no icon view, and showPassword is then called on
        // the field chosen below.
        final PasswordVisibleCounter passwordVisibleCounter = new PasswordVisibleCounter(appController, null);
        switch (v.getId()) {
            case R.id.new_password_visible:
                // The field is found through the current activity, not through mNewPassword; this
                // listener is set only on these two views, so one of the two cases always runs.
                editText = appController.getCurrentActivity().findViewById(R.id.forgot_pass_new_password);
                break;

            case R.id.confirm_password_visible:
                editText = appController.getCurrentActivity().findViewById(R.id.forgot_pass_confirm_password);
                break;
        }
        passwordVisibleCounter.showPassword(editText);
    }


    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Returns false so key presses in the confirm field go on to the field's normal handling.
        return false;
    }

}
