/*
 * Drives a two-level expandable list of co-driver log groups on the self-inspection screen. Each
 * group is a JSON object with a load number, comma-separated co-drivers, start and end dates, and
 * an "eventList"; its children are the events in that list, reparsed from the stored value on
 * every count or lookup. Group rows show a summary, and child rows show an event's time, duty
 * status, origin and record status. Tapping a child builds a SelfInspectionDialog for the whole
 * group and shows its co-driver list dialog when creation succeeds. Views are inflated from the
 * app's current activity and recycled through holders kept in the view tag.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.fragment.SelfInspectionFragmentNew;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.dialog.SelfInspectionDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoDriverLogsAdapter extends BaseExpandableListAdapter {

    private AppController appController;
    private SelfInspectionFragmentNew selfInspectionFragment;
    private List<JSONObject> childList;
    private List<JSONObject> coDriverLogList;

    public CoDriverLogsAdapter(AppController appController, SelfInspectionFragmentNew selfInspectionFragmentNew, List<JSONObject> coDriverList) {
        this.appController = appController;
        this.selfInspectionFragment = selfInspectionFragmentNew;
        this.coDriverLogList = coDriverList;
    }

    @Override
    public int getGroupCount() {
        return coDriverLogList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int childCount = 0;
        try {
            // The eventList value is turned back into text and reparsed, so it works whether it is
            // stored as a JSONArray or as a JSON string; a missing key or bad JSON is logged and
            // gives zero children.
            JSONArray childArray  = new JSONArray(coDriverLogList.get(groupPosition).get("eventList").toString());
            childCount = childArray.length();
        } catch (JSONException ex) {
            ErrorLog.mErrorLog(ex);
        }
        return childCount;
    }

    @Override
    public JSONObject getGroup(int groupPosition) {
        return coDriverLogList.get(groupPosition);
    }

    @Override
    public JSONObject getChild(int groupPosition, int childPosition) {
        JSONObject child = null;
        JSONObject parent = null;
        JSONArray array = null;
        try {
            parent = coDriverLogList.get(groupPosition);
            array = new JSONArray(parent.get("eventList").toString());
            // Each element is parsed into a new JSONObject, separate from the one held inside the
            // group; on any parse failure null is returned.
            child = new JSONObject(array.getString(childPosition));
        } catch (JSONException ex) {
            ErrorLog.mErrorLog(ex);
        }
        return child;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, which shift whenever the list changes, so they are reported as
     * unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        JSONObject parentObj = null;
        ParentViewHolder parentViewHolder;
        // The inflater comes from whichever activity the app controller reports as current at bind
        // time.
        LayoutInflater inflater = LayoutInflater.from(this.appController.getCurrentActivity());
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.self_ins_co_driver_parent, null);
            parentViewHolder = new ParentViewHolder();
            parentViewHolder.lLayoutParent = (LinearLayout) convertView.findViewById(R.id.lLayout_parent);
            parentViewHolder.tvLoadNo = (TextView) convertView.findViewById(R.id.tv_load_number_val);
            parentViewHolder.tvCoDrivers = (TextView) convertView.findViewById(R.id.tv_no_co_driver_val);
            parentViewHolder.tvStartDate = (TextView) convertView.findViewById(R.id.tv_start_date_val);
            parentViewHolder.tvEndDate = (TextView) convertView.findViewById(R.id.tv_end_date_val);
            convertView.setTag(parentViewHolder);
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }
        try {
            parentObj = coDriverLogList.get(groupPosition);
            parentViewHolder.tvLoadNo.setText(parentObj.getString("load_no"));
            String coDriver = parentObj.getString("co_drivers");
            // Shows the number of co-drivers, not their names: "A,B,C" gives 3, and an empty
            // string still counts as 1 because split returns one element.
            parentViewHolder.tvCoDrivers.setText(String.valueOf(coDriver.split(",").length));
            parentViewHolder.tvStartDate.setText(Calculation.longToDate(parentObj.getLong("start_date") , "MM-dd-yyyy"));
            long endDate = parentObj.getLong("end_date");
            // An end_date of zero or less is shown as "-" instead of a formatted date.
            parentViewHolder.tvEndDate.setText(endDate > 0 ?  Calculation.longToDate(parentObj.getLong("end_date") , "MM-dd-yyyy") : "-");

        } catch (JSONException ex) {
            ErrorLog.mErrorLog(ex);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        ChildViewHolder childViewHolder;
        JSONObject childObj = null;
        LayoutInflater inflater = LayoutInflater.from(this.appController.getCurrentActivity());
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.self_ins_co_driver_child, null);
            childViewHolder= new ChildViewHolder();
            childViewHolder.layoutChild = (LinearLayout) convertView.findViewById(R.id.lLayout_child_1);
            childViewHolder.tvDutyStatus= (TextView) childViewHolder.layoutChild.findViewById(com.eldmandate.eld.R.id.tv_duty_status_val);
            childViewHolder.tvStartDate = (TextView) childViewHolder.layoutChild.findViewById(R.id.tv_date_val);
            childViewHolder.tvOrigin = (TextView) childViewHolder.layoutChild.findViewById(R.id.tv_origin_val);
            childViewHolder.tvStatus = (TextView) childViewHolder.layoutChild.findViewById(R.id.tv_status_val);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder= (ChildViewHolder) convertView.getTag();
        }
        try {
            // Reads the event through getChild, so it is reparsed from the group on every bind.
            childObj = getChild(groupPosition, childPosition);
            // A Common instance is needed only for getRecordStatus; getEvent and getRecordOrigin
            // are called statically.
            Common common = new Common(this.appController, false);
            childViewHolder.tvStartDate.setText(Calculation.longToDate(childObj.getLong("homeTerminalTime"), "MM/dd HH:mm"));
            childViewHolder.tvDutyStatus.setText(Common.getEvent(childObj.getString("eventType"), childObj.getString("eventCode")));
            childViewHolder.tvOrigin.setText(Common.getRecordOrigin(childObj.getString("recordOrigin")));
            childViewHolder.tvStatus.setText(common.getRecordStatus(childObj.getString("recordStatus")));
            int eventSeqId = childObj.getInt("eventSeqId");
            // The child layout's view id is overwritten with the event's eventSeqId on every bind.
            childViewHolder.layoutChild.setId(eventSeqId);
            // Encodes the positions as group, separator, child; for group 2 and child 5 the tag is
            // "2", the separator, then "5". The click handler parses the positions back from the
            // tag instead of capturing them.
            childViewHolder.layoutChild.setTag(groupPosition + Constants.SEPARATOR.toString() + childPosition);
            childViewHolder.layoutChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int groupPosition= Integer.parseInt(view.getTag().toString().split(Constants.SEPARATOR.toString())[0]);
                    Integer childPosition= Integer.parseInt(view.getTag().toString().split(Constants.SEPARATOR.toString())[1]);
                    SelfInspectionDialog selfInspectionDialog = new SelfInspectionDialog(appController, selfInspectionFragment);
                    // The dialog is built from the whole group object and shown only when
                    // createCoDriverListDialog returns true.
                    if(selfInspectionDialog.createCoDriverListDialog(coDriverLogList.get(groupPosition)))
                        selfInspectionDialog.showDialog(selfInspectionDialog.coDriverListDialog);
                }
            });

        } catch (JSONException ex) {
            ErrorLog.mErrorLog(ex);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; taps are handled by the click listener on each child
        // layout instead.
        return false;
    }

    private static class ParentViewHolder {
        private LinearLayout lLayoutParent;
        private TextView tvLoadNo;
        private TextView tvCoDrivers;
        private TextView tvStartDate;
        private TextView tvEndDate;
    }

    private static class ChildViewHolder {
        private LinearLayout layoutChild;
        private TextView tvDutyStatus;
        private TextView tvStartDate;
        private TextView tvOrigin;
        private TextView tvStatus;
    }
}
