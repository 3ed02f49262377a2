/*
 * Shows a day's duty-log events, each held as a JSON object, as list rows with optional accept and
 * reject buttons and coloured violation lines. Callers fill the public logList and may call
 * addViolationLogs to attach violation entries to matching events. They then call shortenList,
 * which copies the rows to display into the private list that getCount, getItem and getView read.
 * The displayed rows change only when shortenList runs again. For carrier-edited events, getView
 * records the driver's choice per eventSeqId in the public modifiedCarrierEditedLogsList: null for
 * no choice yet, true for accepted, false for rejected.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvirio.eld.violation.DutyLogList;
import com.zenvirio.eld.violation.DutyViolation;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.service.retrofit.model.PostCarrierEditedLogs;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogReportAdapter extends BaseAdapter {

    /**
     * Every event row, filled from outside. addViolationLogs writes its violationLog and
     * violationList keys into these same objects, and shortList holds references to them, so those
     * writes reach the displayed rows without another shortenList call.
     */
    public ArrayList<JSONObject> logList = new ArrayList<>();
    private AppController appController;
    /**
     * Rows actually displayed; the position in getItem and getView indexes this list, not logList.
     */
    private ArrayList<JSONObject> shortList = new ArrayList<>();
    /**
     * Holds one entry per eventSeqId of a carrier-edited row that has been bound or tapped, as
     * long as entries are only added through updateCarrierEditedLogsList.
     */
    public ArrayList<PostCarrierEditedLogs> modifiedCarrierEditedLogsList = new ArrayList<>();

    public LogReportAdapter(AppController appController1) {
        this.appController = appController1;
    }


    @Override
    public int getCount() {
        return shortList != null ? shortList.size() : 0;
    }


    @Override
    public JSONObject getItem(int position) {
        return shortList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder;
        final JSONObject jsonObject = getItem(position);
        View view = v;
        final LayoutInflater inflater = LayoutInflater.from(appController.getCurrentActivity());
        if (view == null) {
            // Inflated with a null parent, so any layout parameters on the layout's root are not
            // applied.
            view = inflater.inflate(R.layout.log_report_lv, null);
            holder = new ViewHolder();
            holder.actionBtnAccept = view.findViewById(R.id.log_accept);
            holder.actionBtnReject = view.findViewById(R.id.log_reject);
            holder.tvTime = view.findViewById(R.id.tv_time);
            holder.tvLocation = view.findViewById(R.id.tv_loc);
            holder.tvOdometer = view.findViewById(R.id.tv_odo);
            holder.tvEngHours = view.findViewById(R.id.tv_eng);
            holder.tvOrigin = view.findViewById(R.id.tv_org);
            holder.tvEventTypeStatus = view.findViewById(R.id.tv_eve_typ);
            holder.tvEventComments = view.findViewById(R.id.tv_eve_com);
            holder.tvViolationLog = view.findViewById(R.id.tv_violation_details);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Recycled views keep the previous row's colours and tags, so both buttons are reset to
        // gray and "default" before this row's state is applied.
        holder.actionBtnAccept.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorGray));
        holder.actionBtnReject.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorGray));

        holder.actionBtnAccept.setTag("default");
        holder.actionBtnReject.setTag("default");

        // isCarrierOriginal is read only when the isCarrierEdited key is absent, so a row with
        // both keys is judged by isCarrierEdited alone. A value getBoolean cannot read is logged
        // and leaves its flag false.
        boolean isCarrierEdited = false;
        boolean isCarrierOriginal = false;
        if (jsonObject.has("isCarrierEdited")) {
            try {
                isCarrierEdited = jsonObject.getBoolean("isCarrierEdited");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (jsonObject.has("isCarrierOriginal")) {
                try {
                    isCarrierOriginal = jsonObject.getBoolean("isCarrierOriginal");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.d("DEBUG", "isFromCarrierEdits value " + isCarrierEdited);
        // The first bind of a carrier-edited row adds a null entry for its eventSeqId. A choice
        // already made for that eventSeqId is kept when the row scrolls back into view, and its
        // button shows it again.
        if (isCarrierEdited) {
            holder.actionBtnAccept.setVisibility(View.VISIBLE);
            holder.actionBtnReject.setVisibility(View.VISIBLE);
            // If eventSeqId is missing or not an int, getInt throws: the row still shows visible
            // gray buttons, but no entry is added.
            int logId = 0;
            try {
                logId = jsonObject.getInt("eventSeqId");
                PostCarrierEditedLogs alreadyListed = null;
                for (PostCarrierEditedLogs listed : modifiedCarrierEditedLogsList) {
                    if (listed.getLogId() == logId) {
                        alreadyListed = listed;
                        break;
                    }
                }
                if (alreadyListed == null) {
                    Log.d("DEBUG", "Adding null value by default for logId " + logId);
                    updateCarrierEditedLogsList(logId, null);
                } else if (Boolean.TRUE.equals(alreadyListed.isAccepted())) {
                    holder.actionBtnAccept.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorGreen));
                    holder.actionBtnAccept.setTag("accepted");
                } else if (Boolean.FALSE.equals(alreadyListed.isAccepted())) {
                    holder.actionBtnReject.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorRed));
                    holder.actionBtnReject.setTag("rejected");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // INVISIBLE keeps the space the buttons take up, while GONE for ordinary rows
            // collapses it.
            if (isCarrierOriginal) {
                Log.d("DEBUG", "isFromCarrierOriginal value " + isCarrierOriginal + " setting action button invisible");
                holder.actionBtnAccept.setVisibility(View.INVISIBLE);
                holder.actionBtnReject.setVisibility(View.INVISIBLE);
            } else {
                holder.actionBtnAccept.setVisibility(View.GONE);
                holder.actionBtnReject.setVisibility(View.GONE);
            }
        }
        // Both listeners are replaced on every bind, so each one captures this row's JSON object
        // and holder rather than those of a row the view showed earlier.
        final ViewHolder holder1 = holder;
        // A tap turns accept green and stores true for this eventSeqId. If reject was red, it goes
        // back to gray, so at most one button is highlighted. Tapping accept again just stores
        // true again.
        holder.actionBtnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder1.actionBtnAccept.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.colorGreen));
                holder1.actionBtnAccept.setTag("accepted");
                int logId = 0;
                try {
                    logId = jsonObject.getInt("eventSeqId");
                    Log.d("DEBUG", "The log id to be accepted is: " + logId);
                    updateCarrierEditedLogsList(logId, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("rejected".equals(holder1.actionBtnReject.getTag())) {
                    holder1.actionBtnReject.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.colorGray));
                    holder1.actionBtnReject.setTag("default");
                }
            }
        });
        // Mirrors the accept listener: stores false, turns reject red and returns a green accept
        // to gray.
        holder.actionBtnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder1.actionBtnReject.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.colorRed));
                holder1.actionBtnReject.setTag("rejected");
                int logId = 0;
                try {
                    logId = jsonObject.getInt("eventSeqId");
                    Log.d("DEBUG", "The log id to be rejected is: " + logId);
                    updateCarrierEditedLogsList(logId, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("accepted".equals(holder1.actionBtnAccept.getTag())) {
                    holder1.actionBtnAccept.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.colorGray));
                    holder1.actionBtnAccept.setTag("default");
                }

            }
        });

        try {

            // A missing key shows "-", except odoMeter, which shows "0", and origin and eComments,
            // which show an empty string. Non-string values are shown in their string form.
            holder.tvTime.setText(jsonObject.optString("time", "-"));
            holder.tvLocation.setText(jsonObject.has("location") ? jsonObject.getString("location") : "-");
            holder.tvOdometer.setText(jsonObject.has("odoMeter") ? jsonObject.getString("odoMeter") : "0");
            holder.tvEngHours.setText(jsonObject.optString("engHours", "-"));
            holder.tvOrigin.setText(jsonObject.has("origin") ? jsonObject.getString("origin") : "");
            holder.tvEventTypeStatus.setText(jsonObject.optString("eType", "-"));
            holder.tvEventComments.setText(jsonObject.has("eComments") ? jsonObject.getString("eComments") : "");

            // The check uses the "violationLog" flag but parses "violationList". addViolationLogs
            // always sets both together. If the flag is set without the list, getString throws,
            // the catch swallows the error, and tvViolationLog stays empty.
            if (jsonObject.has("violationLog")) {

                // Cleared first, so a recycled view never keeps the previous row's violation text
                // if parsing below stops early.
                holder.tvViolationLog.setVisibility(View.VISIBLE);
                holder.tvViolationLog.setText("");
                // addViolationLogs stores violationList as a JSONArray; getString returns its JSON
                // text, which is parsed here into a new array.
                JSONArray violationArray = new JSONArray(jsonObject.getString("violationList"));

                // currentListLength holds the offset in builder where the current item starts.
                int listLength = violationArray.length(), currentListLength;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(appController, R.color.colorRed)),
                        orangeSpan = new ForegroundColorSpan(ContextCompat.getColor(appController, R.color.colorOrangeDark));
                for (int i = 0; i < listLength; i++) {
                    JSONObject violationObject = new JSONObject(violationArray.getString(i));
                    // The newline goes before each item except the first. For example, a first
                    // item of 40 characters occupies offsets 0 to 40, the newline makes the length
                    // 41, and the second item starts at 41.
                    if (builder.length() > 0) {
                        builder.append('\n');
                    }
                    // Each '%' in the description is replaced by
                    // appController.getVc().getRuleN().getWeekDays(), so with a value of 8 every
                    // '%' becomes "8".
                    String violationItem = violationObject.getString("vType").replace("%", String.valueOf(appController.getVc().getRuleN().getWeekDays()))
                            + " violation occured at " + violationObject.getString("vTime");
                    currentListLength = builder.length();
                    builder.append(violationItem);
                    Log.d(Common.LOG_TAG, "Violation Log Report:" + currentListLength + ":" + (currentListLength + violationItem.length()) + ":" + violationObject.getString("vState"));
                    // addViolationLogs puts vState as a char, which JSONObject.put widens to its
                    // int code, so it is compared with (int) 'W': 'W' picks the orange span and
                    // any other state the red one. The range runs from currentListLength to
                    // currentListLength plus the item's length.
                    builder.setSpan(violationObject.getInt("vState") == (int) 'W' ? orangeSpan : redSpan, currentListLength, currentListLength + violationItem.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                }
                holder.tvViolationLog.setText(builder);
            } else {
                holder.tvViolationLog.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Updates or inserts by logId. If an entry with that id exists, only its accepted value is
     * overwritten; otherwise a new entry is appended. getView passes null only when no entry
     * exists yet, so a choice already made is never reset to null by rebinding.
     */
    private void updateCarrierEditedLogsList(int logId, Boolean isLogSeleted) {
        PostCarrierEditedLogs postCarrierEditedLog;
        boolean flag = false;
        for (PostCarrierEditedLogs tmpPostCarrierEditedLogs : modifiedCarrierEditedLogsList) {
            if (tmpPostCarrierEditedLogs.getLogId() == logId) {
                Log.d("DEBUG", "The log id to be updated is: " + logId + " and its state is " + isLogSeleted + " list size is " + modifiedCarrierEditedLogsList.size());
                flag = true;
                tmpPostCarrierEditedLogs.setAccepted(isLogSeleted);
                break;
            }
        }
        if (!flag) {
            postCarrierEditedLog = new PostCarrierEditedLogs();
            postCarrierEditedLog.setLogId(logId);
            postCarrierEditedLog.setAccepted(isLogSeleted);
            modifiedCarrierEditedLogsList.add(postCarrierEditedLog);
            Log.d("DEBUG", "The log id to be added is: " + logId + " and its state is " + isLogSeleted + " list size is " + modifiedCarrierEditedLogsList.size());

        }
    }

    private TextView getViolationTextView(LayoutInflater inflater) {

        return (TextView) inflater.inflate(R.layout.violation_log_text, null);
    }

    public void addViolationLogs(DutyLogList.DutyLog logNode, long startTime) {
        // 86,400,000 ms is 24 hours, so the window runs one day from startTime.
        long endTime = startTime + 86400000L;
        ArrayList<Long> dateList = new ArrayList<>();
        long dutyStart, dutyEnd;
        // Walks the linked nodes. A node's duty ends when the next node starts. The last node ends
        // at the current time less Calculation.getOffSet(); the same offset is added back before a
        // violation's time is formatted.
        for (;logNode != null;logNode = logNode.getNextNode()) {
            dutyStart = logNode.getStartTime();
            if(logNode.getNextNode() != null){
                dutyEnd = logNode.getNextNode().getStartTime();
            }else{
                dutyEnd = Common.getCurrentTime(appController) - Calculation.getOffSet();
            }

            // Keeps a node whose end or start falls inside the window, or that spans the whole
            // window. For example, with startTime 0, a node running from 80,000,000 to 90,000,000
            // passes because its start lies inside the window.
            if (dutyEnd >= startTime && dutyEnd <= endTime
                    || dutyStart >= startTime && dutyStart <= endTime || (dutyStart <= startTime && dutyEnd >= endTime)) {
                // event code 3: on duty
                if (logNode.getEventCode() == 3
                        && logNode.getDutyViolations().size() > 0) {
                    for (DutyViolation violation : logNode.getDutyViolations()) {
                        // Only state 'V' violations with an occurrence time in [startTime,
                        // endTime) are attached. This method adds no 'W' entries, though getView
                        // can colour them.
                        if (violation.getOccTime() >= startTime && violation.getOccTime() < endTime
                                && violation.getVType().getViolationState() == 'V') {
                            Log.d(Common.LOG_TAG, "Violation logs: " + violation);
                            try {
                                long tempTime = violation.getOccTime() < startTime ? startTime : violation.getOccTime();
                                JSONObject tempLog = null;
                                //Iterate list which will be shown in the Log Adapter.
                                for (JSONObject log : logList) {
                                    // Matches a row by homeTerminalTime equal to the node's start
                                    // time and by the same eventCode. When several rows match, the
                                    // last one wins. A row lacking either key throws, which skips
                                    // this violation.
                                    if (log.getLong("homeTerminalTime") == logNode.getStartTime() && log.getInt("eventCode") ==logNode.getEventCode()) {
                                        tempLog = log;
                                    }
                                }
                                // With no matching row, the violation is not recorded anywhere.
                                if (tempLog != null) {
                                    // Sets the flag getView checks and appends to any existing
                                    // violationList, so running this twice over the same logList
                                    // adds each violation twice.
                                    tempLog.put("violationLog", true);
                                    tempTime += Calculation.getOffSet();

                                    Calendar temp = Calendar.getInstance();
                                    temp.setTimeInMillis(tempTime);
                                    JSONArray violations = new JSONArray(tempLog.has("violationList") ? tempLog.getString("violationList") : "[]");
                                    JSONObject violationItem = new JSONObject();
                                    violationItem.put("vTime", Calculation.convertDateToString(temp, "HH:mm"));
                                    violationItem.put("vState", violation.getVType().getViolationState()); //State - Warning or Violation 'W' & 'V' respectively.
                                    violationItem.put("vType", violation.getVType().getViolationDescription());
                                    violationItem.put("vTimeStamp", new Timestamp(temp.getTimeInMillis()));
                                    violations.put(violationItem);
                                    // The list is stored back as a JSONArray; getView reads it
                                    // through getString.
                                    tempLog.put("violationList", violations);
                                    Log.d(Common.LOG_TAG, "List: " + violations);
                                }

                            } catch (JSONException e) {
                                ErrorLog.mErrorLog(e);
                            }

                        }
                    }
                }
            }


        }

    }

    /**
     * Rebuilds the displayed list from logList. A row without showRecord is kept and a row with
     * showRecord false is dropped. A showRecord that getBoolean cannot read is logged and drops
     * the row. The list view is not notified of the change here.
     */
    public void shortenList() {
        shortList.clear();
        for (JSONObject log : logList) {
            try {
                if (log.has("showRecord") ? log.getBoolean("showRecord") : true) {
                    shortList.add(log);
                }
            } catch (JSONException e) {
                ErrorLog.jErrorLog(e);
            }

        }
    }

    /**
     * Cached in each row view's tag so recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        ImageView actionBtnAccept, actionBtnReject;
        TextView tvTime, tvLocation, tvOdometer, tvEngHours, tvOrigin;
        TextView tvEventTypeStatus, tvEventComments, tvViolationLog;

    }

    /**
     * Compares by eventTime, returning the difference of the two times cast to int.
     */
    class DutyLogs implements Comparable<DutyLogs> {
        private JSONObject data;
        private long eventTime;

        @Override
        public int compareTo(DutyLogs o) {
            return (int) (this.eventTime - o.eventTime);
        }

    }

}
