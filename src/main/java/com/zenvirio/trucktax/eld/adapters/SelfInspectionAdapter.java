/*
 * Shows duty-status log events in an expandable list, with one group row per JSON event and one
 * child row under each group. Group rows summarize the event. The child row depends on the event's
 * editHistoryAvailable flag: with history it uses a data layout, and without it an edit layout
 * whose duty-status button opens the status editor. Child rows and the split helpers read the
 * event at the fragment's static iClickedGroupPosition, not the position passed in, and the split
 * helpers find views in the split container by computed integer ids. The current edit holder, the
 * page number and the split count are shared fields that later calls rely on.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.fragment.SelfInspectionFragmentNew;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.dialog.SelfInspectionDialog;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfInspectionAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the last message set by splitValidation's duplicate-status check.
     */
    private String commonString;
    private final LayoutInflater inflater;
    /**
     * Set to 0 when an edit child view is built and to 1 once the duty-status editor is opened;
     * showConfirmation copies it into the object handed to the dialog.
     */
    private int page = 0;
    private UserDbHelper userDbHelper;
    /**
     * Number of split rows in lLayoutSplitTime. Every split loop and the bound in setEventDetails
     * depend on it, so it must match the rows actually present, because findViewById returns null
     * for an id that is not there.
     */
    private int splits = 0;
    /**
     * Edit holder of the child view most recently built or reused, or null when that child used
     * the data layout; setEventDetails reads its split container.
     */
    private EditViewHolder mEditViewHolder;
    private final AppController appController;
    private final SelfInspectionFragmentNew selfInspectionFragment;
    private final DashboardActivity activity;
    /**
     * The same list object the caller passed in, so the adapter always reads the owner's current
     * entries.
     */
    private final List<JSONObject> logList;
    private View view;

    public SelfInspectionAdapter(AppController appController, DashboardActivity activity,
                                 SelfInspectionFragmentNew fragment, List<JSONObject> eldLog) {
        this.appController = appController;
        this.activity = activity;
        logList = eldLog;
        selfInspectionFragment = fragment;
        // The inflater comes from the activity, so inflated rows use the activity's theme.
        inflater = LayoutInflater.from(activity);
    }

    // ************** Inbuilt methods *******************
    @Override
    public int getGroupCount() {
        // One group per event object in the list.
        return logList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each event has a single child row, which holds either its history view or its editor.
        return 1;
    }

    @Override
    public JSONObject getGroup(int groupPosition) {
        return logList.get(groupPosition);
    }

    @Override
    public JSONObject getChild(int groupPosition, int childPosition) {
        // Child rows read their data from logList directly, so no child object is returned.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, and hasStableIds returns false, so the list does not rely on an
        // id surviving a data change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder holder;

        // Inflates a row and caches its view lookups once; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.self_ins_exp_lv_parent, null);

            holder = new ParentViewHolder();
            holder.tvStatus = convertView.findViewById(R.id.tv_status_val);
            holder.tvStartDate = convertView.findViewById(R.id.tv_date_val);
            holder.tvHours = convertView.findViewById(R.id.tv_hours_val);
            holder.tvOrigin = convertView.findViewById(R.id.tv_origin_val);
            holder.tvLocDesc = convertView.findViewById(R.id.tv_loc_desc_val);
            holder.lLayoutParent = convertView.findViewById(R.id.lLayout_parent);

            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }

        try {
            JSONObject object = logList.get(groupPosition);
            // A missing key shows "-" instead of throwing; any JSONException lands in the catch
            // and leaves the row only partly filled.
            holder.tvStatus.setText(object.has("dutyStatus") ? object.getString("dutyStatus") : "-");
            holder.tvStartDate.setText(object.has("eventStartDate") ? object.getString("eventStartDate") : "-");
            holder.tvHours.setText(object.has("dutyHours") ? object.getString("dutyHours") : "-");
            holder.tvOrigin.setText(object.has("origin") ? object.getString("origin") : "-");
            holder.tvLocDesc.setText(object.has("locationDescription") ? object.getString("locationDescription") : "-");
            // Rows with edit history get colorGray, and all others, flag missing or false, get
            // colorDisabled.
            holder.lLayoutParent.setBackgroundColor(ResourcesCompat.getColor(appController.getResources(),
                    (object.has("editHistoryAvailable") && object.getBoolean("editHistoryAvailable")) ?
                            R.color.colorGray : R.color.colorDisabled, appController.getApplicationContext().getTheme()));


        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        JSONObject mChild;
        EditViewHolder dsEditViewHolder = null;
        DataViewHolder dsDataViewHolder = null;
        // Reads the event at the fragment's clicked position rather than groupPosition, so any
        // expanded child shows the clicked event.
        mChild = logList.get(SelfInspectionFragmentNew.iClickedGroupPosition);
        try {
            // A missing flag counts as no history, as in getGroupView.
            boolean isEditHistoryAvailable = mChild.optBoolean("editHistoryAvailable", false);
            // A recycled view is reused only when its tag holds the holder type this event needs;
            // otherwise it is dropped and rebuilt below. Example: an edit view recycled into an
            // event with history fails the DataViewHolder check, so convertView becomes null.
            if (convertView != null) {
                if (isEditHistoryAvailable) {
                    if (convertView.getTag() instanceof DataViewHolder) {
                        dsDataViewHolder = (DataViewHolder) convertView.getTag();
                    } else {
                        convertView = null;
                    }
                } else {
                    if (convertView.getTag() instanceof EditViewHolder) {
                        dsEditViewHolder = (EditViewHolder) convertView.getTag();
                    } else {
                        convertView = null;
                    }
                }
            }

            if (convertView == null) {
                if (isEditHistoryAvailable) {
                    convertView = inflater.inflate(R.layout.self_ins_exp_lv_data, null);
                    dsDataViewHolder = new DataViewHolder();
                    // The history field is a JSON string parsed into its own object. If it is
                    // missing or has no type, the catch runs and the freshly inflated view is
                    // returned without a tag, so its next reuse fails the instanceof check and it
                    // is rebuilt.
                    JSONObject history = new JSONObject(mChild.getString("history"));
                    // the history must carry a type, otherwise a JSONException is raised
                    history.getString("type");
                    dsDataViewHolder.layoutSingle = convertView.findViewById(R.id.edit_data_single);
                    dsDataViewHolder.eventText = convertView.findViewById(R.id.edit_data_event);
                    dsDataViewHolder.locationText = convertView.findViewById(R.id.edit_data_loc);
                    dsDataViewHolder.tvLocationLabel = convertView.findViewById(R.id.tv_loc_label);
                    dsDataViewHolder.layoutSplit = convertView.findViewById(R.id.edit_data_split);
                    dsDataViewHolder.layoutSplitData = convertView.findViewById(R.id.edit_data_split_layout);
                    dsDataViewHolder.commentsText = convertView.findViewById(R.id.edit_data_comments);
                    dsDataViewHolder.odometerText = convertView.findViewById(R.id.edit_data_odometer);
                    convertView.setTag(dsDataViewHolder);
                } else {
                    convertView = inflater.inflate(R.layout.self_ins_exp_lv_edit, null);
                    EditViewHolder editViewHolder = new EditViewHolder();

                    editViewHolder.btnDutyStatus = convertView.findViewById(R.id.btn_duty_status);
                    editViewHolder.lLayoutDutyStatus = convertView.findViewById(R.id.lLayout_duty_status);
                    editViewHolder.tvDsEditHeading = convertView.findViewById(R.id.tv_duty_status_heading);

                    editViewHolder.lLayoutBtn = convertView.findViewById(R.id.layout_btn);
                    editViewHolder.tilDsEditComments = convertView.findViewById(R.id.til_ds_comments);
                    editViewHolder.spinnerDs = convertView.findViewById(R.id.spinner_ds);
                    editViewHolder.spinnerDsSeparator = convertView.findViewById(R.id.spinner_ds_separator);
                    editViewHolder.btnCxlDs = convertView.findViewById(R.id.btn_cancel);
                    editViewHolder.btnSaveDs = convertView.findViewById(com.eldmandate.eld.R.id.btn_save);
                    editViewHolder.btnBack = convertView.findViewById(R.id.btn_back);
                    // Building a fresh edit view resets the page to 0.
                    page = 0;
                    // Marks the save button as selected and paints its text in the theme's default
                    // text color.
                    Common.setButtonSelection(activity, editViewHolder.btnSaveDs, true);
                    editViewHolder.btnSaveDs.setTextColor(Common.getColorFromAttr(activity,R.attr.textDefaultColor));
                    // buttons
                    editViewHolder.btnDutyStatus.setOnClickListener(v -> {
                        page = 1;
                        editViewHolder.tilDsEditComments.setVisibility(View.VISIBLE);
                        editViewHolder.spinnerDs.setVisibility(View.VISIBLE);
                        editViewHolder.spinnerDsSeparator.setVisibility(View.VISIBLE);
                        editViewHolder.tilDsEditComments.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
                        editViewHolder.tvDsEditHeading.setText(R.string.sef_ins_duty_status_edit);
                        editViewHolder.lLayoutDutyStatus.setVisibility(View.VISIBLE);
                        editViewHolder.lLayoutBtn.setVisibility(View.VISIBLE);
                        // lLayoutEditHeader is not assigned while the view is built here, so the
                        // null check keeps the tap from throwing.
                        if (editViewHolder.lLayoutEditHeader != null) {
                            editViewHolder.lLayoutEditHeader.setVisibility(View.GONE);
                        }
                        editViewHolder.btnBack.setVisibility(View.GONE);
                    });

                    convertView.setTag(editViewHolder);
                    dsEditViewHolder = editViewHolder;
                }
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        // Runs on every path; for a data-layout child or a failed setup it stores null.
        setEditViewHolder(dsEditViewHolder);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Taps on a child row are not reported as selections; only the controls inside respond.
        return false;
    }

    private void showConfirmation(int groupPosition, JSONObject object) {
        // A new dialog is built for every confirmation.
        SelfInspectionDialog selfInspectionDialog = new SelfInspectionDialog(appController, selfInspectionFragment);
        try {
            JSONObject mJsonChild = logList.get(groupPosition);
            // Adds the current page to the caller's own object, which is changed in place; the
            // dialog is shown only when createEditDialog returns true.
            object.put("page", page);

            if (selfInspectionDialog.createEditDialog(object, null)) {
                selfInspectionDialog.showDialog(selfInspectionDialog.editConfirmDialog);
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * The AOBRD list offers Driving, while the ELD list leaves it out; both use ODND, the label
     * getEventCode maps to 4.
     */
    private String[] getSpinnerListAOBRD() {
        return new String[]{"Off Duty", "Sleeper Berth", "Driving", "ODND"};
    }

    private String[] getSpinnerListELD() {
        return new String[]{"Off Duty", "Sleeper Berth", "ODND"};
    }

    /**
     * Maps a spinner label to its event code as a string, so "Sleeper Berth" gives "2". An unknown
     * label gives null, and a null label throws a NullPointerException because the switch is on a
     * String.
     */
    private String getEventCode(String str) {
        String code = null;
        switch (str) {
            case "Off Duty":
                code = "1";
                break;
            case "Sleeper Berth":
                code = "2";
                break;
            case "Driving":
                code = "3";
                break;
            case "ODND":
                code = "4";
                break;
        }
        return code;
    }

    /**
     * Offers the three statuses other than the event's current one; for example, a "Sleeper Berth"
     * event gives Off Duty, Driving and On Duty Not Driving. An unrecognized status returns the
     * empty array, and a missing dutyStatus throws into the catch, which returns it empty as well.
     */
    private String[] getSpinnerList(int position) {
        String[] groupsOne = {};
        JSONObject logDetails = logList.get(position);

        Log.d(Common.LOG_TAG, "position: " + position + "; logDetails: " + logDetails.toString());
        try {
            switch (logDetails.getString("dutyStatus")) {
                case "Driving":
                    groupsOne = new String[]{"Off Duty", "Sleeper Berth", "On Duty Not Driving"};
                    break;

                case "Sleeper Berth":
                    groupsOne = new String[]{"Off Duty", "Driving", "On Duty Not Driving"};
                    break;

                case "On Duty Not Driving":
                    groupsOne = new String[]{"Off Duty", "Sleeper Berth", "Driving"};
                    break;

                case "Off Duty":
                    groupsOne = new String[]{"Sleeper Berth", "Driving", "On Duty Not Driving"};
                    break;
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return groupsOne;
    }

    /**
     * Reads and checks the split rows, then returns the edited event with its splits, or null on
     * any failure. Each row takes seven consecutive ids from 0: for split n, the start time is 7n,
     * the end 7n+1, the status spinner 7n+2 and the comments 7n+4, which is what j-1, j, k and m
     * step through.
     */
    private JSONObject splitValidation(EditViewHolder dsEditViewHolder) {
        JSONObject mChild = logList.get(SelfInspectionFragmentNew.iClickedGroupPosition);
        boolean isError = false;
        try {
            // Both bounds must be present and nonzero; otherwise null is returned before any view
            // is touched.
            if (!(mChild.has("logEndTime") && mChild.getLong("logEndTime") != 0)) {
                return null;
            }

            if (!(mChild.has("logStartTime") && mChild.getLong("logStartTime") != 0)) {
                return null;
            }

            long logStartTime = mChild.getLong("logStartTime");
            long logEndTime = mChild.getLong("logEndTime");
            JSONObject firstEvents = new JSONObject();
            // The returned object describes the whole edited event: its status and sequence id, an
            // editType of "split-" plus that id, and later the first split's start and the last
            // split's end.
            firstEvents.put("dutyStatus", mChild.get("dutyStatus"));
            firstEvents.put("eventSeqId", mChild.getString("eventSeqId"));
            firstEvents.put("editType", "split-" + mChild.getString("eventSeqId"));

            String oldSpinnerValue = null;

            JSONArray splittedEvents = new JSONArray();
            for (int j = 1, k = 2, m = 4, n = 0; n < splits; n++, j += 7, k += 7, m += 7) {
                JSONObject events = new JSONObject();
                TextView txtEnd = dsEditViewHolder.lLayoutSplitTime.findViewById(j);
                TextView txtStart = dsEditViewHolder.lLayoutSplitTime.findViewById(j - 1);

                String date = "";
                // A time is the view's text and its tag joined by a space, and an untagged view
                // yields "". The parse pattern "MM/dd HH:mm yyyy" means the text carries month,
                // day and time, and the tag carries the year.
                String startDate = txtStart.getTag() != null ? txtStart.getText().toString() + " " + txtStart.getTag().toString() : "";
                events.put("startTime", startDate);
                if (n == 0) {
                    firstEvents.put("startTime", startDate);
                }
                date = txtEnd.getTag() != null ? txtEnd.getText().toString() + " " + txtEnd.getTag().toString() : date;
                events.put("endTime", date);
                if (n == splits - 1) {
                    firstEvents.put("endTime", date);
                }

                // Resets the end field to the normal border before checking it, which clears an
                // error mark from an earlier attempt.
                dsEditViewHolder.lLayoutSplitTime.findViewById(j).setBackground(ContextCompat.getDrawable(appController.getApplicationContext(),
                        R.drawable.border_bottom));
                Spinner spinner = dsEditViewHolder.lLayoutSplitTime.findViewById(k);
                // The selected spinner label drives both the duplicate check and the stored event
                // code.
                String sEventName = spinner.getSelectedItem().toString();
                // An empty end time is passed to the parser as "0".
                date = date.length() > 0 ? date : "0";

                //validate split hours
                long timeAfterSplit = Calculation.dateStringToLong(date, "MM/dd HH:mm yyyy");
                // Two neighbouring splits may not share a status. For Off Duty followed by Off
                // Duty, the second spinner is tinted with the validation color, the message is
                // shown and the loop stops.
                if (oldSpinnerValue != null && oldSpinnerValue.equals(sEventName)) {
                    isError = true;
                    dsEditViewHolder.tvErrorMsg.setVisibility(View.VISIBLE);
                    dsEditViewHolder.lLayoutSplitTime.findViewById(k).getBackground().setColorFilter
                            (Common.getColorFromAttr(appController.getCurrentActivity(), R.attr.validationTextColor), PorterDuff.Mode.SRC_ATOP);
                    ((TextView) ((Spinner) dsEditViewHolder.lLayoutSplitTime.findViewById(k)).getChildAt(0)).setTextColor
                            (Common.getColorFromAttr(activity,R.attr.validationTextColor));
                    commonString = "The previous duty status should not be same as next duty status!";
                    dsEditViewHolder.tvErrorMsg.setText(commonString);
                    break;

                } else {
                    events.put("eventCode", getEventCode(sEventName));
                    events.put("eventCodeT", sEventName);
                    // Only a row that passes the duplicate check becomes the reference for the
                    // next row.
                    oldSpinnerValue = sEventName;

                    // Each end must fall inside the current window, bounds included. The window's
                    // start moves to each accepted end, so ends cannot go backwards: for an event
                    // from 1000 to 5000 ms with ends 2000 then 1500, the second fails because 1500
                    // < 2000.
                    if (splitHoursValidation(logStartTime, logEndTime, timeAfterSplit)) {
                        // homeTerminalTime is this split's own start: the event start for the
                        // first split and the previous split's end after that. eventDateTime
                        // subtracts the home terminal offset from it.
                        events.put("homeTerminalTime", String.valueOf(logStartTime));
                        events.put("eventDateTime", String.valueOf(logStartTime-Calculation.getHomeTerminalOffset(appController)));

                        dsEditViewHolder.tvErrorMsg.setBackground(ContextCompat.getDrawable(appController.getApplicationContext()
                                , R.drawable.border_bottom));
                        dsEditViewHolder.tvErrorMsg.setVisibility(View.GONE);
                        EditText comments = dsEditViewHolder.lLayoutSplitTime.findViewById(3);
                        CommonKt.Companion.removeEditTextSpaces(comments);

                        EditText txtSplitComments = dsEditViewHolder.lLayoutSplitTime.findViewById(m);
                        String sEventComments = CommonKt.Companion.removeEditTextSpaces(txtSplitComments);
                        // An empty comment stores "-". One to three characters sets an error on
                        // the field, as does any special character found by
                        // hasEditFieldSpecialChar; otherwise the text from removeEditTextSpaces is
                        // stored. These errors do not stop the loop, so later rows are still
                        // checked.
                        if (sEventComments.length() != 0) {
                            Log.d(Common.LOG_TAG, "sEventComments: " + sEventComments);
                            if (sEventComments.length() < 4) {
                                txtSplitComments.setError(selfInspectionFragment.getString(R.string.event_comments_length_info));
                                isError = true;
                            } else if (!CommonKt.Companion.hasEditFieldSpecialChar(sEventComments)) {
                                dsEditViewHolder.tvErrorMsg.setVisibility(View.GONE);
                                events.put("eventComments", sEventComments);
                            } else {
                                txtSplitComments.setError(selfInspectionFragment.getString(R.string.
                                        special_char_exception));
                                isError = true;
                            }
                        } else {
                            Log.d(Common.LOG_TAG, "sEventComments: " + sEventComments);
                            events.put("eventComments", "-");
                        }

                    } else {
                        isError = true;
                        dsEditViewHolder.tvErrorMsg.setVisibility(View.VISIBLE);
                        dsEditViewHolder.lLayoutSplitTime.findViewById(j).setBackground(ContextCompat.getDrawable
                                (appController.getApplicationContext(),
                                R.drawable.border_bottom_error));
                            // The message shows the window moved one minute (60000 ms) inward at
                            // both ends and formatted with seconds; the loop stops on this row.
                            String rangeMessage = "The time and date should be from " +
                                    com.zenvirio.trucktax.eld.common.Calculation.longToDate(logStartTime + 60000L,
                                            "MM/dd/yyyy HH:mm:ss") + " to " +
                                    Calculation.longToDate(logEndTime - 60000L,
                                            "MM/dd/yyyy HH:mm:ss");
                        dsEditViewHolder.tvErrorMsg.setText(rangeMessage);
                        break;
                    }
                }
                // Rows with a comment error still reach this line and are added, though without
                // eventComments.
                splittedEvents.put(events);
                // the next split starts where this one ends
                logStartTime = timeAfterSplit;
            }
            // An error in any row discards the whole result, so callers get either the full split
            // set or null.
            firstEvents = isError ? null : firstEvents;
            if (firstEvents != null) {
                // The split list is stored as a JSON string, not as a nested array.
                firstEvents.put("splitList", splittedEvents.toString());
            }
            return firstEvents;
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return null;
    }

    /**
     * Inclusive range check: a time equal to either bound passes. All three values are logged
     * first.
     */
    private boolean splitHoursValidation(long startTime, long endTime, long mEventDateTime) {
        Log.d(Common.LOG_TAG, "Param: startTime: " + startTime + "; endTime: " + endTime + "; input: " + mEventDateTime);
        return mEventDateTime >= startTime && mEventDateTime <= endTime;
    }

    /**
     * Builds split records from ids in steps of three: for split n, the start time view is 3n, the
     * end 3n+1 and the status spinner 3n+2. Each time text is parsed with "MM/dd/yyyy HH:mm:ss"
     * into a long and kept as its decimal string. The assembled object is written to the log.
     */
    private void saveSplitData(EditViewHolder dsEditViewHolder) {
        JSONObject mChild = logList.get(SelfInspectionFragmentNew.iClickedGroupPosition);

        try {
            JSONObject splittedEvents = new JSONObject();
            splittedEvents.put("eventSeqId", mChild.getString("eventSeqId"));

            JSONArray splittedEvent = new JSONArray();
            for (int j = 0, k = 1, l = 2, n = 0; n < splits; n++, j += 3, k += 3, l += 3) {
                TextView txtDateTime = dsEditViewHolder.lLayoutSplitTime.findViewById(j);
                String sStartEventTime = txtDateTime.getText().toString();
                long plaintext = Calculation.dateStringToLong(sStartEventTime, "MM/dd/yyyy HH:mm:ss");
                sStartEventTime = String.valueOf(plaintext);

                TextView txtEndDateTime = dsEditViewHolder.lLayoutSplitTime.findViewById(k);
                String sEndEventTime = txtEndDateTime.getText().toString();
                plaintext = Calculation.dateStringToLong(sEndEventTime, "MM/dd/yyyy HH:mm:ss");
                sEndEventTime = String.valueOf(plaintext);

                Spinner spinnerSplitEvent = dsEditViewHolder.lLayoutSplitTime.findViewById(l);
                String sEventName = spinnerSplitEvent.getSelectedItem().toString();
                String sEventCode = getEventCode(sEventName);

                JSONObject eventObject = new JSONObject();

                eventObject.put("logStartTime", sStartEventTime);
                eventObject.put("logEndTime", sEndEventTime);
                eventObject.put("eventCode", sEventCode);

                splittedEvent.put(eventObject);
            }

            splittedEvents.put("splitList", splittedEvent.toString());
            Log.d(Common.LOG_TAG, "Split log Details: " + splittedEvents.toString());
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Creates the database helper on first use and returns the same instance afterwards.
     */
    private UserDbHelper getUserDbHelper() {
        if (userDbHelper == null) {
            userDbHelper = new UserDbHelper(appController);
        }
        return userDbHelper;
    }

    /**
     * Takes a snapshot of one split row as JSON. currentId is the row's end-time id, so the start
     * sits at currentId-1, and the status, location, comments, odometer and engine-hours fields
     * follow at +1 to +5. The status is stored as the spinner's selected position, not its label,
     * and a JSONException is only printed, which leaves a partly filled object.
     */
    private JSONObject getEventDetails(int currentId, View view) {
        String endTimeYear;
        String startTimeYear;
        JSONObject object = new JSONObject();
        try {
            object.put("startTime", ((TextView) view.findViewById(currentId - 1)).getText().toString());
            // A missing year tag is stored as "" rather than left out, so setEventDetails can read
            // it back without throwing.
            startTimeYear = view.findViewById(currentId - 1).getTag() != null ? view.findViewById(currentId - 1).getTag().toString() : "";
            object.put("startTimeYear", startTimeYear);
            object.put("endTime", ((TextView) view.findViewById(currentId)).getText().toString());
            endTimeYear = view.findViewById(currentId).getTag() != null ? view.findViewById(currentId).getTag().toString() : "";
            object.put("endTimeYear", endTimeYear);
            object.put("dutyStatus", ((Spinner) view.findViewById(currentId + 1)).getSelectedItemPosition());
            object.put("locationDesc", ((EditText) view.findViewById(currentId + 2)).getText().toString());
            object.put("eventComments", ((EditText) view.findViewById(currentId + 3)).getText().toString());
            object.put("odometer", ((EditText) view.findViewById(currentId + 4)).getText().toString());
            object.put("engHours", ((EditText) view.findViewById(currentId + 5)).getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Writes a snapshot from getEventDetails back into the row whose end-time id is currentId. The
     * start time is not restored; instead, the end time is copied into the next row's start field.
     */
    public void setEventDetails(int currentId, JSONObject object, View view) {
        try {
            ((TextView) view.findViewById(currentId)).setText(object.getString("endTime"));
            view.findViewById(currentId).setTag(object.getString("endTimeYear"));
            ((Spinner) view.findViewById(currentId + 1)).setSelection(object.getInt("dutyStatus"));
            ((EditText) view.findViewById(currentId + 2)).setText(object.getString("locationDesc"));
            ((EditText) view.findViewById(currentId + 3)).setText(object.getString("eventComments"));
            ((EditText) view.findViewById(currentId + 4)).setText(object.getString("odometer"));
            ((EditText) view.findViewById(currentId + 5)).setText(object.getString("engHours"));
            // The next row's start is id currentId+6 and is filled only when this is not the last
            // row. With two splits, currentId 1 gives 7 < 13 and fills id 7, while currentId 8
            // gives 14 < 13, which is false. That lookup goes through mEditViewHolder, not the
            // view argument.
            if (currentId + 6 < splits * 7 - 1) {
                ((TextView) mEditViewHolder.lLayoutSplitTime.findViewById(currentId + 6)).setText(object.getString("endTime"));
                mEditViewHolder.lLayoutSplitTime.findViewById(currentId + 6).setTag(object.getString("endTimeYear"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setEditViewHolder(EditViewHolder editViewHolder) {
        this.mEditViewHolder = editViewHolder;
    }

    /**
     * Returns the four statuses minus orgStatus; "Driving" gives Off Duty, Sleeper Berth and ODND,
     * and a status not in the list leaves all four.
     */
    private String[] getDSSpinnerList(String orgStatus) {
        String[] events = {"Off Duty", "Sleeper Berth", "Driving", "ODND"};
        List<String> eventsList = new ArrayList<>(Arrays.asList(events));
        eventsList.remove(orgStatus);
        return eventsList.toArray(new String[0]);
    }

    /**
     * Reverses getEventCode for the integer codes 1 to 4; any other code gives null.
     */
    private String getEventName(int eventCode) {
        String dutyStatus = null;
        switch (eventCode) {
            case 1:
                dutyStatus = "Off Duty";
                break;
            case 2:
                dutyStatus = "Sleeper Berth";
                break;
            case 3:
                dutyStatus = "Driving";
                break;
            case 4:
                dutyStatus = "ODND";
                break;
        }
        return dutyStatus;
    }

    // ************** Inner classes **************
    private static class ParentViewHolder {
        private TextView tvStatus;
        private TextView tvStartDate;
        private TextView tvHours;
        private TextView tvOrigin;
        private TextView tvLocDesc;
        private LinearLayout lLayoutParent;
    }

    /**
     * Cached view lookups for the history child layout.
     */
    private static class DataViewHolder {
        private TextView tvLocationLabel;
        private TextView eventText;
        private TextView locationText;
        private LinearLayout layoutSingle;
        private LinearLayout layoutSplit;
        private LinearLayout layoutSplitData;
        private TextView commentsText;
        private TextView odometerText;
    }

    /**
     * Cached view lookups for the edit child layout. getChildView assigns only some of these
     * fields, and the split helpers read tvErrorMsg and lLayoutSplitTime from the same holder.
     */
    private static class EditViewHolder {
        private Button btnDutyStatus;
        private Button btnLocDesc;
        private Button btnSplitHours;
        private Button btnDelete;

        private TextInputLayout tilLdComments;
        private TextInputLayout tilOdoReading;

        private View spinnerDsSeparator;
        private Spinner spinnerDs;
        private Button btnCxlDs;
        private Button btnSaveDs;
        private TextView tvErrorMsg;
        private EditText splitNumbers;
        private LinearLayout lLayoutSplitTime;

        private TextView tvDsEditHeading;
        private View lLayoutDutyStatus;
        private View lLayoutSplitHours;
        private View lLayoutEditHeader;
        private View lLayoutBtn;

        private TextInputLayout tilDsEditComments;
        private Button btnBack;
    }
}
