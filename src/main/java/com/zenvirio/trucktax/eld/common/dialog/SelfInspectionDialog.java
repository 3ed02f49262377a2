/*
 * Builds the popups used by a self-inspection fragment: an edit-confirmation popup whose content
 * and save action depend on the "page" value in a JSON object, and a co-driver list popup with
 * per-row status icons. createEditDialog and createCoDriverListDialog store their popups in public
 * fields, and showDialog shows a popup only while the fragment is visible. Saving goes through
 * EventDbHandler and then fragment.saveSuccess. The loader, result and adapter-update methods
 * touch coDriverListDialog and coDriverListView, so createCoDriverListDialog must have run before
 * them.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.fragment.SelfInspectionFragmentNew;
import com.zenvirio.trucktax.eld.adapters.CoDriverAdapter;
import com.zenvirio.trucktax.eld.adapters.SplitConfirmationAdapter;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfInspectionDialog {

    public JSONArray array1 = new JSONArray();
    private final SelfInspectionFragmentNew fragment;
    private AppController appController;
    public Dialog coDriverListDialog, editConfirmDialog;
    private ListView coDriverListView;
    public long pushId = 0;
    public Map<String, String> coDriverIds = null;
    /**
     * Cleared by the co-driver popup's cancel listener; while false, isCoDriverListDialogShowing
     * reports false even if the popup is on screen.
     */
    private boolean coDriverDialogStat = false;
    /**
     * Set when a split-hours confirmation (page 3) is built.
     */
    private boolean checkSplitConfirmation = false;

    public SelfInspectionDialog(AppController appController, SelfInspectionFragmentNew fragment) {
        this.fragment = fragment;
        this.appController = appController;
    }

    /**
     * Both the flag and the popup's own isShowing state must hold for true.
     */
    public boolean isCoDriverListDialogShowing() {
        if (coDriverDialogStat) {
            return coDriverListDialog != null && coDriverListDialog.isShowing();
        }
        return false;
    }

    public void showCoDriverListDialog() {
    }

    /**
     * Posts to the fragment activity's UI thread so it can be called from any thread; the fragment
     * must still be attached.
     */
    public void showLoaderCoDriverListDialog(boolean show) {
        fragment.getActivity().runOnUiThread(() -> {
            coDriverListDialog.findViewById(R.id.co_driver_loader).setVisibility(show ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Replaces the list with the status text, then after a single 5000 ms timer calls
     * dismissCoDriverListDialog; only onFinish does any work.
     */
    public void resultCoDriverListDialog(final String status) {
        fragment.getActivity().runOnUiThread(() -> {
            coDriverListDialog.findViewById(R.id.co_driver_list).setVisibility(View.GONE);
            coDriverListDialog.findViewById(R.id.co_driver_result).setVisibility(View.VISIBLE);
            ((TextView) coDriverListDialog.findViewById(R.id.co_driver_result)).setText(status);
            new CountDownTimer(5000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // An exception from the dismissal is logged rather than thrown from the timer
                    // callback.
                    try {
                        dismissCoDriverListDialog();
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                    }
                }
            }.start();
        });
    }

    /**
     * Inflates the confirmation layout against the application's base context and returns it with
     * no data bound.
     */
    public View createRequestEditDialog(JSONObject object) {
        View view = LayoutInflater.from(appController.getBaseContext()).inflate(R.layout.dialog_codriver_confirmation, null);
        return view;
    }

    /**
     * Status 1 sets the "on" icon and 0 the "off" icon; any other value leaves the icon null,
     * which clears the row background. The text always shows the raw number.
     */
    public void updateCoDriverAdapter(final int pos, final int status) {
        appController.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Context context = fragment.getActivity().getApplicationContext();
                Drawable icon = null;
                if (status == 1) {
                    // The two-argument getDrawable taking a theme exists only from API 21, so
                    // older devices use the deprecated one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        icon = context.getResources().getDrawable(R.drawable.status_icon_on, null);
                    } else {
                        icon = context.getResources().getDrawable(R.drawable.status_icon_on);
                    }
                } else if (status == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        icon = context.getResources().getDrawable(R.drawable.status_icon_off, null);
                    } else {
                        icon = context.getResources().getDrawable(R.drawable.status_icon_off);
                    }
                }
                // getChildAt indexes the ListView's currently laid-out children, not adapter
                // positions, so pos must refer to a visible row or viewTest is null.
                View viewTest = coDriverListView.getChildAt(pos);
                ((ImageView) viewTest.findViewById(R.id.co_driver_status_icon)).setBackground(icon);
                ((TextView) viewTest.findViewById(R.id.co_driver_status)).setText(String.valueOf(status));
            }
        });
    }

    public void showDialog(Dialog dialog) {
        // Skips null or already-showing popups and any while the fragment is not visible;
        // exceptions from show are swallowed.
        if (dialog != null && fragment.isVisible() && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the confirmation popup from an edit object and always returns true; it throws
     * JSONException when "page" is missing, for page 6 without "eventCode", and for page 3 without
     * "startTime" or "endTime". Page 6 with event code 3 is handled as an annotation and returns
     * early.
     */
    public boolean createEditDialog(final JSONObject object, ProgressBar pgBar) throws JSONException {

        editConfirmDialog = appController.getCommon().createPopLayout("");
        TextView header = editConfirmDialog.findViewById(com.eldmandate.eld.R.id.pop_header_text);
        LayoutInflater inflater = LayoutInflater.from(appController.getCurrentActivity());
        final View view = inflater.inflate(R.layout.dialog_edit_confirm, null);
        // Read once and captured by the save listener, so the same page decides both the layout
        // and the save path.
        final int page = object.getInt("page");

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editConfirmDialog.dismiss();
            }
        });
        view.findViewById(com.eldmandate.eld.R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is shown before the database work and hidden again only on the
                // failure path below.
                if (pgBar != null)
                    pgBar.setVisibility(View.VISIBLE);
                EventDbHandler eventDbHandler = new EventDbHandler(appController);

                // Each save is tried a second time if the first returns false; for pages 1, 4 and 6
                // a second failure keeps the dialog open, elsewhere saveSuccess is called either way.
                switch (page) {
                    case 1:
                    case 4:
                    case 6:
                        // A double failure breaks out of the switch with the popup still open and
                        // the bar hidden, so the user can press save again or cancel.
                        if (!eventDbHandler.saveEditHistory(object) && !eventDbHandler.saveEditHistory(object)) {
                            if (pgBar != null)
                                pgBar.setVisibility(View.GONE);
                            break;
                        }
                        fragment.saveSuccess();
                        editConfirmDialog.dismiss();
                        break;
                    case 3:
                        if (!eventDbHandler.saveSplitHistory(object)) {
                            eventDbHandler.saveSplitHistory(object);
                        }
                        fragment.saveSuccess();
                        editConfirmDialog.dismiss();
                        break;
                    case 5:
                        if (!eventDbHandler.saveDeleteHistory(object)) {
                            eventDbHandler.saveDeleteHistory(object);
                        }
                        fragment.saveSuccess();
                        editConfirmDialog.dismiss();
                        break;
                    // Any other page closes the popup without saving or notifying the fragment.
                    default:
                        editConfirmDialog.dismiss();
                        break;
                }
            }
        });

        // Fallbacks shown when the object lacks "dutyStatus" or "eventComments".
        String dutyStatusName = "NA", comments = "-";

        if (object.has("dutyStatus")) {
            dutyStatusName = object.getString("dutyStatus");
        }

        if (object.has("eventComments")) {
            comments = object.getString("eventComments");
        }

        // Annotation case: for page 6 with eventCode 3 the header becomes confirm_annotate, the
        // edit table and description are hidden, and the body is added here because the early
        // return skips the page switch and description logic below.
        if (page == 6 && object.getInt("eventCode") == 3) {
            header.setText(R.string.confirm_annotate);
            view.findViewById(R.id.cl_ds_edit).setVisibility(View.GONE);
            view.findViewById(R.id.header_msg_annotation).setVisibility(View.VISIBLE);
            view.findViewById(R.id.view_separator).setVisibility(View.GONE);
            view.findViewById(R.id.edit_description_label).setVisibility(View.GONE);
            view.findViewById(R.id.edit_description).setVisibility(View.GONE);
            ((ViewGroup) editConfirmDialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(view);
            return true;
        } else {
            header.setText(R.string.confirm_edit);
            view.findViewById(R.id.cl_ds_edit).setVisibility(View.VISIBLE);
            view.findViewById(R.id.header_msg_annotation).setVisibility(View.GONE);
            view.findViewById(R.id.view_separator).setVisibility(View.VISIBLE);
            view.findViewById(R.id.edit_description_label).setVisibility(View.VISIBLE);
            view.findViewById(R.id.edit_description).setVisibility(View.VISIBLE);
        }


        switch (page) {
            case 1:
            case 6:
                // Page 6 fills four included rows (event, comments, location, odometer) with
                // original and edited values, using "-" for missing keys; only the odometer header
                // is set. The break skips the page 1 lines below.
                if (page == 6) {
                    view.findViewById(R.id.confirm_dos_edit).setVisibility(View.GONE);
                    view.findViewById(R.id.confirm_data_dos).setVisibility(View.GONE);
                    view.findViewById(R.id.view_separator).setVisibility(View.GONE);
                    view.findViewById(R.id.edit_description_label).setVisibility(View.GONE);
                    view.findViewById(R.id.edit_description).setVisibility(View.GONE);
                    view.findViewById(R.id.cl_ds_edit).setVisibility(View.VISIBLE);
                    View vIncludeEvent = view.findViewById(R.id.in_event);
                    View vIncludeComments = view.findViewById(R.id.in_comments);
                    View vIncludeLocation = view.findViewById(R.id.in_location);
                    View vIncludeOdometer = view.findViewById(R.id.in_odometer);

                    ((TextView) vIncludeEvent.findViewById(R.id.tv_header)).setText(appController.getString(R.string.ds_event));
                    ((TextView) vIncludeEvent.findViewById(R.id.tv_org_value)).setText(object.has("dutyStatus") ? object.getString("dutyStatus") : "-");
                    ((TextView) vIncludeEvent.findViewById(R.id.tv_edited_value)).setText(object.has("editCode") ? object.getString("editCode") : "-");

                    ((TextView) vIncludeComments.findViewById(R.id.tv_header)).setText(appController.getString(R.string.ds_comments));
                    ((TextView) vIncludeComments.findViewById(R.id.tv_org_value)).setText(object.has("oComments") ? object.getString("oComments") : "-");
                    ((TextView) vIncludeComments.findViewById(R.id.tv_edited_value)).setText(object.has("nComments") ? object.getString("nComments") : "-");

                    ((TextView) vIncludeLocation.findViewById(R.id.tv_header)).setText(appController.getString(R.string.ds_location));
                    ((TextView) vIncludeLocation.findViewById(R.id.tv_org_value)).setText(object.has("oLocation") ? object.getString("oLocation") : "-");
                    ((TextView) vIncludeLocation.findViewById(R.id.tv_edited_value)).setText(object.has("nLocation") ? object.getString("nLocation") : "-");

                    ((TextView) vIncludeOdometer.findViewById(R.id.tv_header)).setText("Odometer (" + CommonKt.getUnitOfMeasureText() + ") :");
                    break;
                }
                // Page 1 only: shows the original duty status against the edit code, each
                // defaulting to "NA".
                String editCode = object.has("editCode") ? object.getString("editCode") : "NA";
                ((TextView) view.findViewById(R.id.original_event)).setText(dutyStatusName);
                ((TextView) view.findViewById(R.id.edited_event)).setText(editCode);
                view.findViewById(R.id.confirm_sh_edit).setVisibility(View.GONE);
                view.findViewById(R.id.confirm_dos_edit).setVisibility(View.VISIBLE);
                view.findViewById(R.id.confirm_data_dos).setVisibility(View.VISIBLE);
                break;
            // Page 3 shows one original row from dutyStatus, startTime and endTime, and the edited
            // rows from "splitList", parsed as a JSON array string.
            case 3:
                LinearLayout originalEventLayout = view.findViewById(R.id.original_event_layout);
                originalEventLayout.addView(inflater.inflate(R.layout.spinner_confirm_split_hours_header, null));
                originalEventLayout.addView(formConfirmRow(dutyStatusName, object.getString("startTime"), object.getString("endTime")));
                checkSplitConfirmation = true;
                View editedEventLayout = view.findViewById(R.id.edited_event_layout);
                ListView lvLogList = editedEventLayout.findViewById(R.id.lv_edited_list);
                JSONArray newList = new JSONArray(object.has("splitList") ? object.getString("splitList") : "[]");
                int jsonCount = newList.length();
                SplitConfirmationAdapter logAdapter = new SplitConfirmationAdapter(appController.getCurrentActivity(), appController);
                lvLogList.setAdapter(logAdapter);
                if (jsonCount > 0) {
                    // Reads the adapter's own splitList length, so it must be non-null; when
                    // "splitList" is absent or empty the adapter keeps whatever list it started
                    // with.
                    if (logAdapter.splitList.length() > 0) {
                        logAdapter.splitList = null;
                    }
                    logAdapter.splitList = newList;
                    // The height is fixed to fit all rows before notifying, so the list does not
                    // scroll inside the popup.
                    setLogListViewHeightBasedOnItems(logAdapter, lvLogList);
                    logAdapter.notifyDataSetChanged();
                }
                view.findViewById(R.id.confirm_dos_edit).setVisibility(View.GONE);
                view.findViewById(R.id.confirm_sh_edit).setVisibility(View.VISIBLE);
                break;
            case 4:
                view.findViewById(R.id.confirm_sh_edit).setVisibility(View.GONE);
                view.findViewById(R.id.confirm_dos_edit).setVisibility(View.VISIBLE);
                view.findViewById(R.id.confirm_data_loc).setVisibility(View.VISIBLE);
                break;

            // Page 5 turns the popup into a yes/no disable prompt whose description text is
            // disable_confirmation.
            case 5:
                view.findViewById(R.id.view_separator).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.edit_description)).setText(R.string.disable_confirmation);
                header.setText(R.string.disable_confirm);
                ((Button) view.findViewById(R.id.btn_cancel)).setText(R.string.no);
                ((Button) view.findViewById(com.eldmandate.eld.R.id.btn_save)).setText(R.string.yes);
                view.findViewById(R.id.edit_description_label).setVisibility(View.GONE);
                break;
        }

        // Page 3 hides the description; pages 1 and 4 show the event comments; pages 5 and 6 keep
        // what the switch set, so page 5 still shows disable_confirmation rather than comments.
        if (page != 3) {
            if (page < 5) {
                view.findViewById(R.id.edit_description_label).setVisibility(View.VISIBLE);
                view.findViewById(R.id.edit_description).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.edit_description)).setText(comments);
            }
        } else {
            view.findViewById(R.id.edit_description_label).setVisibility(View.GONE);
            view.findViewById(R.id.edit_description).setVisibility(View.GONE);
        }


        // Replaces the earlier cancel listener with one that has the same effect.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editConfirmDialog.dismiss();
            }
        });

        ((ViewGroup) editConfirmDialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(view);
        return true;
    }

    /**
     * Expects at least three strings (event name, start, end); each time is reformatted by
     * Calculation.stringToString between the two patterns given.
     */
    private View formConfirmRow(String... s) {

        View view = LayoutInflater.from(this.appController.getCurrentActivity()).inflate(R.layout.spinner_confirm_split_hours, null);

        ((TextView) view.findViewById(R.id.event_code)).setText(s[0]);
        ((TextView) view.findViewById(R.id.event_start)).setText(Calculation.stringToString(appController, s[1], "MM/dd HH:mm yyyy", "MM/dd/yyyy HH:mm:ss"));
        ((TextView) view.findViewById(R.id.event_end)).setText(Calculation.stringToString(appController, s[2], "MM/dd HH:mm yyyy", "MM/dd/yyyy HH:mm:ss"));

        return view;
    }

    /**
     * Expects "co_drivers" as comma-separated ids; each list entry is the id, Constants.SEPARATOR
     * and the name from UserDbHelper. On JSONException only the list setup is skipped, and
     * coDriverListView keeps any earlier value. Always returns true.
     */
    public boolean createCoDriverListDialog(JSONObject object) {
        coDriverListDialog = appController.getCommon().createPopLayout("");
        TextView header = coDriverListDialog.findViewById(com.eldmandate.eld.R.id.pop_header_text);
        header.setText(R.string.co_drivers);
        View view = LayoutInflater.from(appController.getCurrentActivity()).inflate(R.layout.dialog_co_driver, null);
        try {
            String s = object.getString("co_drivers");
            // Splitting an empty string yields one empty id, so an empty value still produces one
            // row; "a,b" produces two.
            final String[] temp = s.split(",");
            JSONArray array = new JSONArray();
            UserDbHelper userDbHelper = new UserDbHelper(appController);
            for (String aTemp : temp) {
                array.put(aTemp + Constants.SEPARATOR + userDbHelper.getCoDriverName(aTemp));
            }
            final CoDriverAdapter coDriverAdapter = new CoDriverAdapter(appController, array);
            coDriverListView = view.findViewById(R.id.co_driver_list);
            coDriverListView.setAdapter(coDriverAdapter);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coDriverListView.getLayoutParams();
            // Each row gets 40 dp, so three co-drivers give a 120 dp list, converted to pixels for
            // the layout params.
            params.height = (int) Calculation.dpToPx(appController.getResources(), 40 * coDriverAdapter.getCount());
            coDriverListView.setLayoutParams(params);
            coDriverAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        // Only cancellation (back or outside touch) resets the flag; a plain dismiss does not run
        // this listener.
        coDriverListDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                coDriverDialogStat = false;
            }
        });
        ((ViewGroup) coDriverListDialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(view);
        return true;
    }

    private void dismissCoDriverListDialog() {
    }

    /**
     * Sets the ListView height to the sum of every measured row, the dividers between rows and the
     * top and bottom padding. For example, three 48 px rows, a 2 px divider and 8 px padding on
     * each side give 144 + 4 + 16 = 164 px. With zero items the divider term becomes negative one
     * divider.
     */
    private void setLogListViewHeightBasedOnItems(SplitConfirmationAdapter splitAdapter, ListView lvSplitList) {

        if (splitAdapter != null) {
            int numberOfItems = splitAdapter.getCount();
            int totalItemsHeight = 0;

            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                View item = splitAdapter.getView(itemPos, null, lvSplitList);
                // 500 dp converted to pixels for the width spec; at density 2 that is 1000 px,
                // only a hint under UNSPECIFIED mode.
                float px = 500 * (lvSplitList.getResources().getDisplayMetrics().density);
                item.measure(View.MeasureSpec.makeMeasureSpec((int) px, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                totalItemsHeight += item.getMeasuredHeight();
            }

            int totalDividersHeight = lvSplitList.getDividerHeight() * (numberOfItems - 1);
            int totalPadding = lvSplitList.getPaddingTop() + lvSplitList.getPaddingBottom();

            ViewGroup.LayoutParams params = lvSplitList.getLayoutParams();
            params.height = totalItemsHeight + totalDividersHeight + totalPadding;
            lvSplitList.setLayoutParams(params);
        }
    }
}
