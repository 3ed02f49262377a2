/*
 * Builds popups for the application controller: a rule picker, a border crossing rule change
 * notice and a firmware update prompt. Each builder takes a popup frame from
 * Common.createPopLayout, sets its header, clears the body and inflates its own layout there. It
 * then wires the buttons and returns the dialog without showing it. showDialog displays a dialog
 * only when the activity has window focus. Rule changes end in CommonKt.afterRuleSwitch with the
 * caller's RuleChangeCallBack, and a rule picked from the list is also sent through the
 * controller's API.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.BaseFullActivity;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.adapters.RuleAdapter;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.db.eld.handler.FirmwareUpdatesHandler;
import com.zenvirio.trucktax.eld.db.eld.table.FirmwareUpdates;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.violation.db.Rule;

import java.util.ArrayList;

public class AppControllerDialog {
    /**
     * Used in the enter and exit log lines of the builders.
     */
    private final String className = getClass().getSimpleName();
    private final AppController appController;
    private RuleChangeCallBack ruleChangeCallBack = null;
    /**
     * Set when a rule is tapped in the list and read when the driver confirms, so the confirm
     * button sends the last rule picked.
     */
    private String ruleId;

    public AppControllerDialog(AppController appController) {
        this.appController = appController;
    }

    /**
     * Does nothing when the activity is null or has no focus, or when the dialog is null or
     * already showing. Any exception from show is swallowed, and the result is always true, so
     * callers cannot tell whether the dialog appeared.
     */
    public boolean showDialog(AppCompatActivity activity, Dialog dialogId) {
        try {
            if (activity != null && activity.hasWindowFocus() && dialogId != null && !dialogId.isShowing()) {
                dialogId.show();
            }
        } catch (Exception e) {
        }
        return true;
    }

    public void dismissDialog(Dialog dialogId) {
        Log.d(Common.LOG_TAG, "dismissDialog");
        // Null-safe; a dialog that is not showing is left alone.
        if (dialogId != null && dialogId.isShowing()) {
            dialogId.dismiss();
        }
        Log.d(Common.LOG_TAG, "dismissDialog end");
    }

    /**
     * The dialog opens on the list page. Tapping a rule switches to a confirmation page.
     * Confirming dismisses the dialog, sends the rule id through the controller's API and then
     * applies the switch with the given callback. isManual decides whether the driver may cancel
     * out.
     */
    public Dialog createRuleList(ArrayList<Rule> rules, final boolean isManual, RuleChangeCallBack ruleChangeCallBack) {

        final Dialog dialog = appController.getCommon().createPopLayout("");
        ((TextView) dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.violation_rule);
        ViewGroup pop_body = dialog.findViewById(com.eldmandate.eld.R.id.pop_body);
        pop_body.removeAllViews();
        View layout = LayoutInflater.from(appController.getCurrentActivity()).inflate(R.layout.dialog_choose_rule, pop_body);

        RuleAdapter arrayAdapter = new RuleAdapter(appController.getCurrentActivity(), rules);

        ListView listView = layout.findViewById(R.id.choose_rule_list);
        int count = arrayAdapter.getCount();
        final EditText editText = (EditText) layout.findViewById(R.id.choose_rule_text);
        // The search box is active only for more than five rules. With 6 rules the list is capped
        // at 180 dp and filtered as the driver types; with 5 or fewer it grows to fit its rows.
        editText.setEnabled(count > 5);

        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
        if (editText.isEnabled()) {
            float ruleListHeight = Calculation.dpToPx(appController.getCurrentActivity().getResources(), 180);
            params.height = (int) ruleListHeight;
            listView.setLayoutParams(params);
            editText.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Filtering changes which rule sits at each position, so the click handler
                    // reads the item from parent.getAdapter() rather than from the rules list.
                    arrayAdapter.getFilter().filter(s);
                }

            });
        } else {
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            listView.setLayoutParams(params);
        }
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Rule selectedFromList = (Rule) (parent.getAdapter().getItem(position));
            Log.d(Common.LOG_TAG, "Data: " + selectedFromList);
            ruleId = (selectedFromList.getRuleId());
            TextView confirmationText = (TextView) dialog.findViewById(R.id.rule_confirmation);
            confirmationText.setText(appController.getResources().getString(R.string.rule_confirmation, selectedFromList.getRuleDesc()));
            showHideList(dialog, false);
            // The confirmation page cannot be cancelled, so the driver must either go back or
            // confirm.
            dialog.setCancelable(false);
        });
        layout.findViewById(R.id.rule_confirm_back).setOnClickListener(view -> {
            showHideList(dialog, true);
            // Restores the list page's cancelability on the way back to the list.
            dialog.setCancelable(isManual);
        });
        layout.findViewById(R.id.rule_confirm_confirm).setOnClickListener(view -> {
            dialog.dismiss();
            // ruleChangeCallBack here is this method's parameter, not the field with the same
            // name.
            appController.getAppControllerApi().updateRuleByDriver(appController, ruleId);
            CommonKt.afterRuleSwitch(appController, ruleId, ruleChangeCallBack);
        });
        View ruleListBtn = layout.findViewById(R.id.choose_rule_list_back);
        ruleListBtn.setVisibility(View.GONE);
        if (isManual)
            ruleListBtn.setOnClickListener(view -> dialog.dismiss());

        // Starts on the list page. Cancelability follows isManual, so a picker opened
        // automatically cannot be dismissed without choosing a rule.
        showHideList(dialog, true);
        dialog.setCancelable(isManual);
        if (isManual)
            dialog.setOnCancelListener(dialog1 -> {
                ToggleButton toggleButton = appController.getCurrentActivity().findViewById(R.id.duty_cycle_toggle);
                toggleButton.setChecked(!(CommonKt.Companion.getCountryIdFromCode(appController.getPrefManager().get("countryCode", "US")) == 1));
            });

        return dialog;
    }

    private void showHideList(Dialog dialog, boolean showList) {
        // Exactly one of the two pages is visible at a time.
        dialog.findViewById(R.id.rule_change_layout).setVisibility(showList ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.rule_confirmation_layout).setVisibility(showList ? View.GONE : View.VISIBLE);
    }

    public Dialog showBorderCrossDialog(final String newRule, String oldRule, final boolean isManual, RuleChangeCallBack ruleChangeCallBack) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        Dialog dialog = appController.getCommon().createPopLayout("info");
        // The notice shows the old and new rule and cannot be closed by back press or outside
        // taps.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.rule_change_info);
        ViewGroup pop_body = dialog.findViewById(com.eldmandate.eld.R.id.pop_body);
        pop_body.removeAllViews();

        View layout = LayoutInflater.from(appController.getCurrentActivity()).inflate(R.layout.dialog_cross_border_info, pop_body);
        ((TextView) layout.findViewById(R.id.cross_border_from_value)).setText(oldRule);
        ((TextView) layout.findViewById(R.id.cross_border_to_value)).setText(newRule);
        layout.findViewById(R.id.cross_border_ok).setOnClickListener(view -> {
            dialog.dismiss();
            // For a manual change, OK logs the change to Mixpanel and applies the new rule. For an
            // automatic change it only closes the notice.
            if (isManual) {
                MixpanelEvents.setDutyCycleChanged(appController, oldRule, newRule);
                CommonKt.afterRuleSwitch(appController, newRule, ruleChangeCallBack);
            }
        });

        if (isManual)
            layout.findViewById(R.id.cross_border_cancel).setOnClickListener(view -> {
                dialog.dismiss();
                // Restores the duty cycle toggle the same way cancelling the rule list does.
                ToggleButton toggleButton = appController.getCurrentActivity().findViewById(R.id.duty_cycle_toggle);
                toggleButton.setChecked(!(CommonKt.Companion.getCountryIdFromCode(appController.getPrefManager().get("countryCode", "US")) == 1));
            });
        else
            CommonKt.afterRuleSwitch(appController, newRule, ruleChangeCallBack);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return dialog;
    }

    /**
     * firmwareVersion is used only when the driver skips, to store it with the skip count.
     */
    public Dialog createFirmwareUpdateDialog(final Long firmwareVersion) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        Dialog dialog = appController.getCommon().createPopLayout("info");
        dialog.setCancelable(false);

        ((TextView) dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.firmware_update_title);
        ViewGroup pop_body = dialog.findViewById(com.eldmandate.eld.R.id.pop_body);
        pop_body.removeAllViews();
        View layout = LayoutInflater.from(appController.getCurrentActivity()).inflate(R.layout.dialog_update_firmware, pop_body);
        TextView infoText = (TextView) layout.findViewById(R.id.firmware_update_info_text);

        FirmwareUpdatesHandler firmwareUpdatesHandler = new FirmwareUpdatesHandler();
        final FirmwareUpdates firmwareUpdates = firmwareUpdatesHandler.getFirmwareData(appController.getObdController().getConnectingSSID());
        // The skip count stored for the currently connecting SSID picks the message; with no
        // stored record it counts as 0.
        final Integer skipCount = firmwareUpdates != null ? firmwareUpdates.getSkipCount() : 0;

        // Count 1 shows the reminder with a skip button, and count 2 shows the final message
        // without one. Any other value, such as 0 or 3, shows the initial message with skipping
        // allowed.
        switch (skipCount) {
            case 1:
                infoText.setText(R.string.firmware_update_reminder_message);
                layout.findViewById(R.id.firmware_update_skip).setVisibility(View.VISIBLE);
                break;
            case 2:
                infoText.setText(R.string.firmware_update_final_message);
                layout.findViewById(R.id.firmware_update_skip).setVisibility(View.GONE);
                break;
            default:
                infoText.setText(R.string.firmware_update_initial_message);
                layout.findViewById(R.id.firmware_update_skip).setVisibility(View.VISIBLE);
                break;
        }

        layout.findViewById(R.id.firmware_update_ok).setOnClickListener((view -> {
            dialog.dismiss();
            if (appController.getObdController() != null) {
                // The firmware update starts 3 seconds after the dialog closes, posted on the
                // controller's handler. Meanwhile, a screen other than the dashboard is finished
                // and the dashboard is opened.
                appController.getHandler().postDelayed(() -> appController.getObdController().updateFirmware(), 3000);
                appController.getCurrentActivity().runOnUiThread(() -> {

                    if(!(appController.getCurrentActivity() instanceof DashboardActivity)) {
                        appController.getCurrentActivity().finish();
                        BaseFullActivity baseFullActivity = appController.getCurrentActivity();
                        baseFullActivity.startActivity(new Intent(baseFullActivity, DashboardActivity.class));
                    }
                });
            }
        }));

        layout.findViewById(R.id.firmware_update_skip).setOnClickListener((view -> {
            // Saves the count plus one with the current time, so the next prompt for this SSID
            // moves on. A first skip stores 1 and shows the reminder; a second stores 2 and shows
            // the final message with no skip option.
            firmwareUpdatesHandler.saveFirmwareData(appController.getObdController().getConnectingSSID(),
                    System.currentTimeMillis(),
                    skipCount + 1, firmwareVersion);
            dialog.dismiss();
        }));

        layout.findViewById(R.id.firmware_update_cancel).setOnClickListener((view -> {
            // Cancel closes without saving, so the skip count and the next message stay the same.
            dialog.dismiss();
        }));

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return dialog;
    }

    public interface RuleChangeCallBack {
        /**
         * Both rule dialogs pass implementations of this through to CommonKt.afterRuleSwitch.
         */
        void onRuleChange(String ruleName);
    }
}
