/*
 * Builds the home screen's popup dialogs on top of the shared pop layout from Common. Each one
 * inflates a specific layout into pop_body and is kept in a field, so callers can later pass it to
 * showDialog or dismissDialog. Some create methods reuse an existing dialog and clear its body,
 * while others build a fresh one on each call. The comment prompt keeps its content view in body
 * and the dot-joined checkbox text in stringText. The checkbox listeners read both, so
 * createPromptSplCategoryComments must run before any of those clicks.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.regex.Pattern;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.fragment.HomeFragment;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;

/**
 * <p>
 * Creates the dialogs of the home screen
 *
 */
public class HomeDialog implements View.OnClickListener {

    private AppController appController;
    private DashboardActivity activity;
    public Dialog alertEldReset;
    private Dialog driverPendingCerDates;
    /**
     * Content view of the latest comment prompt; both checkbox listeners find the comment field
     * through it.
     */
    private View body;
    private UserDbHelper userDbHelper;
    private HomeFragment homeFragment;

    /**
     * The application object is cast to AppController, so the activity's application must be that
     * type.
     */
    public HomeDialog(DashboardActivity activity, HomeFragment homeFrag) {
        this.appController = (AppController) activity.getApplication();
        this.activity = activity;
        this.homeFragment = homeFrag;
    }

    /**
     * Shows only while the home fragment is visible and the dialog exists and is not already
     * showing. Pop layouts whose content description is "warning" play the shake animation first.
     * Exceptions from show are swallowed, and the result is true in every case.
     */
    public boolean showDialog(Dialog dialog) {
        if (homeFragment.isVisible()) {

            if (dialog != null && !dialog.isShowing()) {
                if ("warning".equals(dialog.findViewById(R.id.pop_layout).getContentDescription().toString())) {
                    Animation shake = AnimationUtils.loadAnimation(homeFragment.getActivity(), R.anim.warning_shake);
                    dialog.findViewById(R.id.pop_layout).startAnimation(shake);
                }
                try {
                    dialog.show();
                } catch (Exception ignored) {

                }
            }
        }
        return true;
    }

    /**
     * Dismisses only while the fragment is attached to an activity and the dialog is showing;
     * otherwise it only logs.
     */
    public void dismissDialog(Dialog dialog) {
        Log.d(Common.LOG_TAG, "dismissDialog");
        if (homeFragment.getActivity() != null) {
            if (dialog != null && dialog.isShowing()) {
                Log.d(Common.LOG_TAG, "dismissDialog true");
                dialog.dismiss();
            }
        }
        Log.d(Common.LOG_TAG, "dismissDialog end");
    }

    public Dialog promptSplCategoryComments;

    /**
     * create Prompt Spl. Task Dialog view
     */
    public boolean createPromptSplCategoryComments(final int dos) {

        // Do not create dialog if already open
        if (promptSplCategoryComments == null || (!promptSplCategoryComments.isShowing())) {
            // When the prompt is already showing nothing is rebuilt, and the call still returns
            // true.
            String title = "";
            promptSplCategoryComments = appController.getCommon()
                    .createPopLayout(title);
            ((TextView) promptSplCategoryComments.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.comments);

            LayoutInflater inflater = LayoutInflater.from(homeFragment.getActivity());
            ViewGroup dialogLayout = promptSplCategoryComments.findViewById(com.eldmandate.eld.R.id.pop_body);

            // A fresh body is inflated and stringText reset on each build, so checkbox text from
            // an earlier prompt does not carry over.
            body = inflater.inflate(R.layout.dialog_driving_mode_status, null);
            stringText = "";

            promptSplCategoryComments.setCancelable(false);
            promptSplCategoryComments.setCanceledOnTouchOutside(false);

            TextView label = body.findViewById(R.id.spl_category_label);

            // All checkbox groups are hidden first, and the switch below reveals the one for this
            // code. Order matters: yardMovesCb and checkboxVisibility share the loading and
            // unloading boxes, so the on-duty-not-driving case must show its group after these
            // hides.
            checkboxVisibility(body, false);
            personalUseCb(body, false);
            yardMovesCb(body, false);

            StringBuilder message = new StringBuilder();
            message.append("Enter your comments for ");
            // The label prefix depends only on the 2000 threshold; for example, 1001 gives "Mode
            // of Driving: Personal Use".
            if (dos < 2000) {
                message.append("\nMode of Driving: ");
            } else {
                message.append("\nDuty Status: ");
            }
            // 1000-1002 are the mode of driving codes, the rest are duty status view ids
            switch (dos) {
                case R.id.duty_status_off_duty:
                    message.append(activity.getString(Constants.dataDOS[0][0]));
                    // Only the off-duty and sleeper-berth cases get stored comment suggestions;
                    // on-duty-not-driving gets an empty suggestion list.
                    getEventComments(body, R.id.duty_status_off_duty);
                    break;
                case R.id.duty_status_sleeper_berth:
                    message.append(activity.getString(Constants.dataDOS[1][0]));
                    getEventComments(body, R.id.duty_status_sleeper_berth);
                    break;
                case R.id.duty_status_on_duty:
                    message.append(activity.getString(Constants.dataDOS[2][0]));
                    break;
                case R.id.duty_status_on_duty_not_driving:
                    getEventComments(body, R.id.duty_status_on_duty_not_driving);
                    message.append(activity.getString(Constants.dataDOS[3][0]));
                    checkboxVisibility(body, true);
                    break;
                case 1002:
                    message.append("Yard Moves");
                    yardMovesCb(body, true);
                    break;
                case 1001:
                    message.append("Personal Use");
                    personalUseCb(body, true);
                    break;
                case R.id.duty_status_waiting:
                    message.append(activity.getString(Constants.dataDOS[4][0]));
                    break;
                // A break is labelled with the off-duty status text, prefilled with the 30 minute
                // comment and offered the off-duty suggestions.
                case R.id.duty_status_break:
                    message.append(activity.getString(Constants.dataDOS[0][0]));
                    ((AutoCompleteTextView) body.findViewById(R.id.spl_category_status)).setText("30 Minutes Break");
                    getEventComments(body, R.id.duty_status_off_duty);
                    break;
                case 1000:
                    message.append("Default");
                    break;
            }

            // Skip is made visible only for duty-status codes while a location is available; the
            // next check hides it for personal use and yard moves.
            if (dos >= 2000 && FusedLatLongConnect.isLocationAvailable()) {
                body.findViewById(R.id.spl_category_skip).setOnClickListener(
                        homeFragment.getDosTouchListener());
                body.findViewById(R.id.spl_category_skip).setVisibility(View.VISIBLE);
            }
            if (dos == 1001 || dos == 1002) {
                body.findViewById(R.id.spl_category_skip).setVisibility(View.GONE);
            }
            // Without an available location the location comment row and its text are shown;
            // otherwise both are hidden.
            if (!FusedLatLongConnect.isLocationAvailable()) {
                body.findViewById(R.id.spl_category_location_comment_layout).setVisibility(View.VISIBLE);
                body.findViewById(R.id.spl_category_location_comment_text).setVisibility(View.VISIBLE);
            } else {
                body.findViewById(R.id.spl_category_location_comment_layout).setVisibility(View.GONE);
                body.findViewById(R.id.spl_category_location_comment_text).setVisibility(View.GONE);
            }

            label.setText(message);

            // Skip, cancel and submit all share the fragment's duty-status listener.
            body.findViewById(R.id.spl_category_skip).setOnClickListener(
                    homeFragment.getDosTouchListener());
            body.findViewById(R.id.spl_category_cancel).setOnClickListener(
                    homeFragment.getDosTouchListener());
            body.findViewById(R.id.spl_category_submit).setOnClickListener(
                    homeFragment.getDosTouchListener());
            body.findViewById(R.id.spl_category_status_layout).setVisibility(View.VISIBLE);


            // The body is added here but the dialog is not shown; showing it takes a separate call
            // such as showDialog.
            dialogLayout.addView(body);
        }
        return true;
    }

    /**
     * Only off-duty and sleeper-berth ids load stored event comments; every other id gets an empty
     * adapter. Threshold 1 makes suggestions appear after one typed character.
     */
    private void getEventComments(View body, int resId) {
        EventDbHandler eventDb = new EventDbHandler(appController);

        String[] comments;
        switch (resId) {
            case R.id.duty_status_off_duty:
            case R.id.duty_status_sleeper_berth:
                comments = eventDb.getEventComments();
                break;
            default:
                comments = null;
                break;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.auto_complete_text_layout, comments != null ? comments : new String[0]);
        AutoCompleteTextView autoText = body.findViewById(R.id.spl_category_status);
        autoText.setThreshold(1);
        autoText.setAdapter(adapter);
    }

    /**
     * Shows or hides the ten on-duty task checkboxes; the click listener, this class's onClick, is
     * attached only when they are shown.
     */
    private void checkboxVisibility(View body, boolean flag) {
        int visible = (flag ? View.VISIBLE : View.GONE);
        body.findViewById(R.id.cb_pre_trip).setVisibility(visible);
        body.findViewById(R.id.cb_post_trip).setVisibility(visible);
        body.findViewById(R.id.cb_loading).setVisibility(visible);
        body.findViewById(R.id.cb_unloading).setVisibility(visible);
        body.findViewById(R.id.cb_hooking).setVisibility(visible);
        body.findViewById(R.id.cb_dropping).setVisibility(visible);
        body.findViewById(R.id.cb_repairing).setVisibility(visible);
        body.findViewById(R.id.cb_dot_inspection).setVisibility(visible);
        body.findViewById(R.id.cb_fueling).setVisibility(visible);
        body.findViewById(R.id.cb_border_crossing).setVisibility(visible);

        if (flag) {
            body.findViewById(R.id.cb_pre_trip).setOnClickListener(this);
            body.findViewById(R.id.cb_post_trip).setOnClickListener(this);
            body.findViewById(R.id.cb_loading).setOnClickListener(this);
            body.findViewById(R.id.cb_unloading).setOnClickListener(this);
            body.findViewById(R.id.cb_hooking).setOnClickListener(this);
            body.findViewById(R.id.cb_dropping).setOnClickListener(this);
            body.findViewById(R.id.cb_repairing).setOnClickListener(this);
            body.findViewById(R.id.cb_dot_inspection).setOnClickListener(this);
            body.findViewById(R.id.cb_fueling).setOnClickListener(this);
            body.findViewById(R.id.cb_border_crossing).setOnClickListener(this);
        }
    }

    /**
     * Yard moves reuse the loading and unloading boxes and share onClick with the on-duty tasks.
     */
    private void yardMovesCb(View body, boolean flag) {
        int visible = (flag ? View.VISIBLE : View.GONE);
        body.findViewById(R.id.cb_loading).setVisibility(visible);
        body.findViewById(R.id.cb_unloading).setVisibility(visible);

        if (flag) {
            body.findViewById(R.id.cb_loading).setOnClickListener(this);
            body.findViewById(R.id.cb_unloading).setOnClickListener(this);
        }
    }

    /**
     * The five Personal Use boxes use puOnClick, which treats them as a single-choice group.
     */
    private void personalUseCb(View body, boolean flag) {
        int visible = (flag ? View.VISIBLE : View.GONE);
        body.findViewById(R.id.cb_bobtail).setVisibility(visible);
        body.findViewById(R.id.cb_reporting_loc).setVisibility(visible);
        body.findViewById(R.id.cb_home).setVisibility(visible);
        body.findViewById(R.id.cb_rest_area).setVisibility(visible);
        body.findViewById(R.id.cb_restaurant).setVisibility(visible);

        if (flag) {
            body.findViewById(R.id.cb_bobtail).setOnClickListener(puOnClick);
            body.findViewById(R.id.cb_reporting_loc).setOnClickListener(puOnClick);
            body.findViewById(R.id.cb_home).setOnClickListener(puOnClick);
            body.findViewById(R.id.cb_rest_area).setOnClickListener(puOnClick);
            body.findViewById(R.id.cb_restaurant).setOnClickListener(puOnClick);
        }
    }

    /**
     * Checking a Personal Use box unchecks the others and replaces the comment with its label;
     * unchecking it clears the comment entirely.
     */
    private final View.OnClickListener puOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            boolean isChecked = ((CheckBox) view).isChecked();


            AutoCompleteTextView status = body
                    .findViewById(R.id.spl_category_status);
            CommonKt.Companion.removeEditTextSpaces(status);
            if (isChecked)
                uncheck(view);
            else
                ((AutoCompleteTextView) body.findViewById(R.id.spl_category_status)).setText("");

            CommonKt.Companion.removeEditTextSpaces(status);
        }
    };


    /**
     * Dot-joined labels added through the on-duty checkboxes, kept apart from the comment field so
     * unchecking can rebuild the text.
     */
    String stringText = "";

    public Dialog ptcMalfunctionDialog;

    /**
     * Create the position malfunction dialog
     */
    public boolean createPopupPtcMalfunction() {
        // Each call builds a new dialog and replaces the field, with no check for one already
        // showing.
        ptcMalfunctionDialog = appController.getCommon()
                .createPopLayout("warning");

        TextView title = ptcMalfunctionDialog
                .findViewById(com.eldmandate.eld.R.id.pop_header_text);
        title.setText(R.string.position_malfunction_logged);

        LayoutInflater inflater = LayoutInflater.from(homeFragment.getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_ptc_malfunction, null);
        ViewGroup viewGroup2 = ptcMalfunctionDialog.findViewById(com.eldmandate.eld.R.id.pop_body);
        viewGroup2.addView(dialogView);
        return true;
    }

    /**
     * Create the ELD reset alert dialog
     */
    public boolean createAlertEldReset() {

        // Do not create dialog if already open
        if (alertEldReset != null && alertEldReset.isShowing()) {
            // Returns false and leaves the alert untouched while it is showing; otherwise a new
            // dialog replaces the field.
            return false;
        }

        FragmentActivity current = homeFragment.getActivity();

        alertEldReset = appController.getCommon().createPopLayout("warning");

        ((TextView) alertEldReset.findViewById(com.eldmandate.eld.R.id.pop_header_text))
                .setText(R.string.reset_eld);

        LayoutInflater inflater = LayoutInflater.from(current);
        View dialogView = inflater.inflate(R.layout.dialog_reset_eld, null);
        ViewGroup viewGroup2 = alertEldReset.findViewById(com.eldmandate.eld.R.id.pop_body);
        viewGroup2.addView(dialogView);
        return true;
    }

    /**
     * Create self certification date dialog
     */
    public boolean createPromptDriverPendingCer() {

        // The dialog is reused once created, and its body is cleared before the layout is added
        // again.
        if (driverPendingCerDates == null) {
            driverPendingCerDates = appController.getCommon().createPopLayout(
                    "");

        } else {
            ((ViewGroup) driverPendingCerDates.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        }

        TextView title = driverPendingCerDates
                .findViewById(com.eldmandate.eld.R.id.pop_header_text);

        // The title is set on every call, whether the dialog is new or reused.
        title.setText(R.string.self_certification_pending_date);

        LayoutInflater inflater = LayoutInflater.from(homeFragment.getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_driver_pending_certification, null);
        ViewGroup viewGroup = driverPendingCerDates.findViewById(com.eldmandate.eld.R.id.pop_body);
        viewGroup.addView(dialogView);
        return true;
    }

    public Dialog connectToEld;

    /**
     * Create the dialog for connecting to ELD
     */
    public boolean createConnectToEld(String mDescription) {

        // Created once and then reused; each call clears the body and sets the header again.
        if (connectToEld == null) {
            this.connectToEld = this.appController.getCommon()
                    .createPopLayout("warning");
        }

        ((ViewGroup) this.connectToEld.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();

        ((TextView) this.connectToEld.findViewById(com.eldmandate.eld.R.id.pop_header_text))
                .setText(R.string.dialog_connect_to_eld_header);

        LayoutInflater inflater = LayoutInflater.from(homeFragment.getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_connect_to_eld, null);

        TextView dialogText = dialogView.findViewById(R.id.dialog_text);
        // A null description keeps the text defined in the layout.
        if (mDescription != null) {
            dialogText.setText(mDescription);
        }

        // Cancel dismisses directly, without the fragment-attached check in dismissDialog.
        dialogView.findViewById(R.id.cancel_dialog).setOnClickListener(view -> {
            connectToEld.dismiss();
        });


        ViewGroup viewGroup = this.connectToEld.findViewById(com.eldmandate.eld.R.id.pop_body);
        viewGroup.addView(dialogView);
        return true;
    }

    public Dialog tripNumber;

    /**
     * Create the trip number dialog
     */
    public boolean createTripNumber() {
        Log.d(Common.LOG_TAG, "Create TripNumber Dialog");

        // The header is set only on first creation; later calls only clear the body.
        if (tripNumber == null) {

            String title = "";
            tripNumber = appController.getCommon().createPopLayout(title);

            ((TextView) tripNumber.findViewById(com.eldmandate.eld.R.id.pop_header_text))
                    .setText(R.string.trip_number);
        } else {
            ((ViewGroup) tripNumber.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();

        }
        // Applied on every call, so the back key never cancels the trip number dialog.
        tripNumber.setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(homeFragment.getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_trip_no, null);

        ViewGroup viewGroup = tripNumber.findViewById(com.eldmandate.eld.R.id.pop_body);
        viewGroup.addView(dialogView);

        return true;
    }


    public Dialog commonInfoDialog;

    public boolean createCommonInfoDialog(int code) {
        Log.d(Common.LOG_TAG, "create Co Driver Disconnect");

        // The title is chosen only when the dialog is first built, so later calls keep that first
        // title while the body text follows the new code.
        if (commonInfoDialog == null) {
            commonInfoDialog = appController.getCommon().createPopLayout("info");
            TextView title = commonInfoDialog.findViewById(com.eldmandate.eld.R.id.pop_header_text);
            if (code == 0) {
                title.setText(R.string.disconnected);
            } else
                title.setText(R.string.not_allowed);
        } else
            ((ViewGroup) commonInfoDialog.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(homeFragment.getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_common_info, commonInfoDialog.findViewById(com.eldmandate.eld.R.id.pop_body), false);
        // Code 0 shows the co-driver disconnect text. Any other code formats no_change_status_text
        // with " Mode of Driving" below 2000 (for example 1002) or "Duty of Status" otherwise.
        if (code == 0)
            ((TextView) dialogView.findViewById(R.id.common_info_tv)).setText(R.string.co_driver_disconnect_text);
        else
            ((TextView) dialogView.findViewById(R.id.common_info_tv))
                    .setText(this.appController.getResources().getString(R.string.no_change_status_text, (code < 2000 ? " Mode of Driving" : "Duty of Status")));

        ViewGroup viewGroup = commonInfoDialog.findViewById(com.eldmandate.eld.R.id.pop_body);
        viewGroup.addView(dialogView);

        // OK goes through dismissDialog, so it closes only while the fragment has an activity.
        dialogView.findViewById(R.id.common_info_ok).setOnClickListener(view -> {
            dismissDialog(commonInfoDialog);
        });
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        // Handles the on-duty and yard-move checkboxes. Checking appends the label to the comment
        // field, adding a "." unless the field is empty or already ends in one: with "A" present,
        // checking B gives "A.B". stringText gets the same append.
        boolean isChecked = ((CheckBox) view).isChecked();

        AutoCompleteTextView status = body.findViewById(R.id.spl_category_status);
        String strStatus = status.getText().toString();
        String strCommon = ((CheckBox) view).getText().toString();

        CommonKt.Companion.removeEditTextSpaces(status);

        if (isChecked) {
            String sepBegin = strStatus.length() == 0 || strStatus.endsWith(".") ? "" : ".";
            strStatus = strStatus + sepBegin + "" + strCommon;
            String sepEnd = stringText.trim().length() == 0 || stringText.endsWith(".") ? "" : ".";
            stringText = stringText + sepEnd + "" + strCommon;
            status.setText(strStatus);
        } else if (stringText.contains(strCommon)) {
            if (stringText.startsWith(".")) {
                stringText = stringText.replaceFirst(".", "");
            }

            if (stringText.endsWith(".")) {
                StringBuffer stringBuffer = new StringBuffer(stringText);

                StringBuffer revStringBuffer = stringBuffer.reverse();

                String temp = revStringBuffer.toString();

                temp = temp.replaceFirst(".", "");

                revStringBuffer = new StringBuffer(temp);

                stringText = revStringBuffer.reverse().toString();
            }

            strStatus = stringText.trim().replaceAll("." + strCommon, "");
            stringText = strStatus;
            String data = strStatus.contains(".") && !stringText.endsWith(strCommon) ? strCommon + "." : strCommon;
            strStatus = strStatus.replaceAll(data, "");
            stringText = strStatus;
            String current = status.getText().toString();
            // In the field the label is removed once, matched literally. The form with a preceding
            // dot is tried first, then the one with a following dot, then the bare label. For
            // example, "A.B" minus B gives "A".
            String label = current.contains("." + strCommon) ? "." + strCommon
                    : current.contains(strCommon + ".") ? strCommon + "." : strCommon;
            status.setText(current.replaceFirst(Pattern.quote(label), ""));
        }
        CommonKt.Companion.removeEditTextSpaces(status);
    }

    // Unchecks the other Personal Use checkboxes and copies the checked label into the comment
    private void uncheck(View view) {
        // Walks the Personal Use ids once, unchecking every box except the clicked one and copying
        // the clicked box's label into the comment field.
        for (int i : personalUse) {
            if (view.getId() != i) {
                ((CheckBox) body.findViewById(i)).setChecked(false);
            }
            if (view.getId() == i) {
                ((AutoCompleteTextView) body.findViewById(R.id.spl_category_status)).setText(((CheckBox) body.findViewById(i)).getText());
            }

        }
    }

    /**
     * Ids of the Personal Use checkboxes, the same five that personalUseCb shows and wires.
     */
    private final int[] personalUse = {R.id.cb_bobtail, R.id.cb_reporting_loc, R.id.cb_home, R.id.cb_rest_area, R.id.cb_restaurant};

    /**
     * Creates the helper on the first call and returns the same instance afterwards.
     */
    private UserDbHelper getUserDbHelper() {
        if (userDbHelper == null) {
            userDbHelper = new UserDbHelper(appController);
        }
        return userDbHelper;
    }
}
