/*
 * Binds a list of JSON log records to self_ins_exp_lv_parent rows for DashboardActivity. getView
 * reuses recycled rows through a ParentViewHolder kept in the view tag. It fills six text fields
 * from optional keys and shows "-" for any absent key. It then shades the row by whether the
 * record reports edit history. The adapter reads the caller's list directly, so the caller's
 * changes show only after the adapter is notified.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfInspectionListAdapter extends BaseAdapter {
    private final DashboardActivity activity;
    private final List<JSONObject> logList;
    private final LayoutInflater inflater;

    public SelfInspectionListAdapter(DashboardActivity dashboardActivity, List<JSONObject> logList) {
        this.activity = dashboardActivity;
        this.logList = logList;
        // The inflater is built once from the activity, so inflated rows pick up that activity's
        // theme, which is also what getView uses to resolve the row background attributes.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return logList.size();
    }

    @Override
    public JSONObject getItem(int groupPosition) {
        return logList.get(groupPosition);
    }

    @Override
    public long getItemId(int groupPosition) {
        // Ids are plain positions and shift when the list changes, which is why hasStableIds
        // reports false.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int groupPosition, View convertView, ViewGroup parent) {
        ParentViewHolder mViewHolder;
        // Defaults to false, so records without editHistoryAvailable get the normal background.
        boolean editedFlag = false;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.self_ins_exp_lv_parent, null);
            mViewHolder = new ParentViewHolder();
            mViewHolder.tvStatus = convertView.findViewById(R.id.tv_status_val);
            mViewHolder.tvStartDate = convertView.findViewById(R.id.tv_date_val);
            mViewHolder.tvHours = convertView.findViewById(R.id.tv_hours_val);
            mViewHolder.tvOrigin = convertView.findViewById(R.id.tv_origin_val);
            mViewHolder.tvEveDesc = convertView.findViewById(R.id.tv_event_desc_val);
            mViewHolder.tvLocDesc = convertView.findViewById(R.id.tv_loc_desc_val);
            // The edit icon is made visible only at inflation; recycled rows keep that state.
            convertView.findViewById(R.id.iv_edit).setVisibility(View.VISIBLE);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ParentViewHolder) convertView.getTag();
        }
        JSONObject log;
        try {
            log = logList.get(groupPosition);
            // getBoolean throws JSONException for a value it cannot read as a boolean; the catch
            // logs it and leaves the recycled row's old text and color.
            if (log.has("editHistoryAvailable")) {
                editedFlag = log.getBoolean("editHistoryAvailable");
            }
            // Each field checks has() first, so an absent key shows "-" rather than text left over
            // from the row's previous use.
            mViewHolder.tvStatus.setText(log.has("dutyStatus") ? log.getString("dutyStatus") : "-");
            mViewHolder.tvStartDate.setText(log.has("eventStartDate") ? log.getString("eventStartDate") : "-");
            mViewHolder.tvHours.setText(log.has("dutyHours") ? log.getString("dutyHours") : "-");
            mViewHolder.tvOrigin.setText(log.has("origin") ? log.getString("origin") : "-");
            mViewHolder.tvEveDesc.setText(log.has("eventComments") ? log.getString("eventComments") : "-");
            mViewHolder.tvLocDesc.setText(log.has("locationDescription") ? log.getString("locationDescription") : "-");
            // Edited records get the theme's disabledTextColor as background and all others get
            // backgroundColorLightInspection; the color is set on every bind because a recycled
            // row may still carry the other one.
            convertView.setBackgroundColor(Common.getColorFromAttr(activity, editedFlag ? R.attr.disabledTextColor : R.attr.backgroundColorLightInspection));
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return convertView;
    }

    /**
     * Caches the six text views of one row so rebinding skips repeated findViewById lookups.
     */
    public static class ParentViewHolder {
        public TextView tvStatus;
        public TextView tvStartDate;
        public TextView tvHours;
        public TextView tvOrigin;
        public TextView tvEveDesc;
        public TextView tvLocDesc;
    }
}
