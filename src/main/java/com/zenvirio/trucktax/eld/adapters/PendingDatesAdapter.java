/*
 * Shows pending log dates for self-certification as a list of JSON rows, split into a
 * carrier-edited section and a regular section, each opened by a header row. Each row's "isHeader"
 * and "isCarrierEdited" flags pick one of four layouts. Item rows show the "dates" value and a
 * forward arrow that opens the log report for that date. Regular rows carry an "isChecked" flag,
 * which both the per-row checkboxes and the header's select-all box write into the shared list.
 * After each change the whole list is handed to the fragment's setFabVisible.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.LogReportActivity;
import com.zenvirio.trucktax.eld.activity.fragment.SelfCertificationFragment;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingDatesAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Rows are JSON objects edited in place: checkbox handlers write "isChecked" into these same
     * objects, so whoever owns the list sees the current selection.
     */
    private List<JSONObject> pendingDateList;
    private Context context;
    private LayoutInflater inflater;
    private static final int TYPE_CARRIER_EDITED_HEADER = 0;
    private static final int TYPE_CARRIER_EDITED_ITEM = 1;
    private static final int TYPE_REGULAR_HEADER = 2;
    private static final int TYPE_REGULAR_ITEM = 3;
    private SelfCertificationFragment scFragment;
    /**
     * Kept across rebinds so a freshly inflated regular header shows the last select-all state;
     * toggling single rows never changes it.
     */
    private boolean isSelectAllChecked = false;

    public PendingDatesAdapter(Activity activity, List<JSONObject> dateList, Context context, SelfCertificationFragment scFragment) {
        this.activity = activity;
        this.pendingDateList = dateList;
        this.context = context;
        this.scFragment = scFragment;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getViewTypeCount() {
        return 4; // Headers and items for both carrier edited and regular logs
    }

    @Override
    public int getItemViewType(int position) {
        try {
            JSONObject jsonObject = pendingDateList.get(position);
            // Header rows need "isHeader" set to true, and rows without that key are items. Every
            // row, header or item, must have a boolean "isCarrierEdited", or getBoolean throws and
            // the row falls back to a regular item below.
            if (jsonObject.has("isHeader") && jsonObject.getBoolean("isHeader")) {
                return jsonObject.getBoolean("isCarrierEdited") ? TYPE_CARRIER_EDITED_HEADER : TYPE_REGULAR_HEADER;
            } else {
                return jsonObject.getBoolean("isCarrierEdited") ? TYPE_CARRIER_EDITED_ITEM : TYPE_REGULAR_ITEM;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return TYPE_REGULAR_ITEM; // Default to regular list item if there's an exception
        }
    }

    @Override
    public int getCount() {
        return pendingDateList.size();
    }

    @Override
    public Object getItem(int position) {
        return pendingDateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is never reused, so each bind
        // starts with no listeners left over from another row.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_CARRIER_EDITED_HEADER:
                convertView = inflater.inflate(R.layout.carrier_edited_header_layout, parent, false);
                TextView carrierHeaderTextView = convertView.findViewById(R.id.tv_carrier_header);
                TextView bubbleCountTextView = convertView.findViewById(R.id.tv_bubble_count);
                Log.d("PendingDatesAdapter", "Inflating carrier edited header");
                carrierHeaderTextView.setText(context.getString(R.string.carrier_edited_logs));
                bubbleCountTextView.setText(String.valueOf(getCarrierEditedLogCount()));
                break;

            case TYPE_CARRIER_EDITED_ITEM:
                convertView = inflater.inflate(R.layout.self_certifiy_carrier_edited, parent, false);
                Log.d("PendingDatesAdapter", "Inflating carrier edited item");
                bindItemDataToView(position, convertView, R.id.tv_carrier_edited_date, null, R.id.ivForward_carrier_edited);
                break;

            case TYPE_REGULAR_HEADER:
                convertView = inflater.inflate(R.layout.pending_logs_header_layout, parent, false);
                TextView regularHeaderTextView = convertView.findViewById(R.id.tv_regular_header);
                Log.d("PendingDatesAdapter", "Inflating regular header");
                regularHeaderTextView.setText(context.getString(R.string.pending_logs));
                CheckBox checkBox = convertView.findViewById(R.id.cb_select_all);
                // The saved state is applied before the listener is attached, so restoring it does
                // not fire the select-all handler.
                checkBox.setChecked(isSelectAllChecked);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        isSelectAllChecked = isChecked;
                        try {
                            if (pendingDateList != null) {
                                // Marks every row not flagged carrier-edited, which includes the
                                // regular header row itself because headers also carry
                                // "isCarrierEdited"; carrier-edited rows have no checkbox and are
                                // left untouched.
                                for (int i = 0; i < pendingDateList.size(); i++) {
                                    if (!pendingDateList.get(i).getBoolean("isCarrierEdited")) {
                                        pendingDateList.get(i).put("isChecked", isChecked);
                                    }
                                }
                                // Redraws all rows so each regular item's checkbox picks up its
                                // new "isChecked" value.
                                notifyDataSetChanged();
                                scFragment.setFabVisible(pendingDateList);
                            }
                        } catch (JSONException e) {
                            ErrorLog.mErrorLog(e);
                        }
                    }
                });
                break;

            case TYPE_REGULAR_ITEM:
                convertView = inflater.inflate(R.layout.self_certifiy_pending, parent, false);
                Log.d("PendingDatesAdapter", "Inflating regular item");
                bindItemDataToView(position, convertView, R.id.tv_pending_date, R.id.cb_lv_pending, R.id.ivForward);
                break;
        }

        return convertView;
    }

    /**
     * Binds one item row. pendingDate and forward are view ids in the inflated layout, and
     * cbLvPending is the checkbox id, or null for carrier-edited rows, which have no checkbox.
     */
    private void bindItemDataToView(int position, View convertView, int pendingDate, Integer cbLvPending, int forward) {
        JSONObject jsonObject = pendingDateList.get(position);
        TextView tvPendingDate = convertView.findViewById(pendingDate);
        CheckBox cbLvPendingCheck = null;
        if (cbLvPending != null) {
            cbLvPendingCheck = convertView.findViewById(cbLvPending);
        }
        ImageView ivForward = convertView.findViewById(forward);
        // The extras are read from the row's JSON when the arrow is clicked. A missing flag or
        // date is logged, and the report activity still starts without that extra.
        ivForward.setOnClickListener(v -> {
            Intent intent = new Intent(context, LogReportActivity.class);
            try {
                if (jsonObject.has("isCarrierEdited") && jsonObject.getBoolean("isCarrierEdited")) {
                    intent.putExtra("comingFrom", "CarrierEditedCertify");
                } else {
                    intent.putExtra("comingFrom", "PendingCertify");
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            try {
                intent.putExtra("log_date", jsonObject.getString("dates"));
            } catch (JSONException ex) {
                ErrorLog.mErrorLog(ex);
            }
            context.startActivity(intent);
            DashboardActivity.isDashboardInBackStack = true;
        });
        try {
            tvPendingDate.setText(jsonObject.getString("dates"));
            // Carrier-edited rows skip the checkbox entirely. For a regular row, a missing
            // "isChecked" throws here and leaves the checkbox unbound, although the date text was
            // already set.
            if (!jsonObject.getBoolean("isCarrierEdited") && cbLvPendingCheck != null) {
                cbLvPendingCheck.setChecked(jsonObject.getBoolean("isChecked"));
                // Attached after setChecked so that binding does not itself trigger a write. Each
                // toggle updates only this row's JSON, then reports the whole list to the
                // fragment.
                cbLvPendingCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    try {
                        jsonObject.put("isChecked", isChecked);
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                    scFragment.setFabVisible(pendingDateList);
                });
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Counts the leading run of rows flagged carrier-edited and stops at the first that is not, so
     * it relies on the carrier-edited header and its items coming first. A row missing the flag
     * ends the count early.
     */
    private int getCarrierEditedLogCount() {
        int count = 0;
        try {
            for (int i = 0; i < pendingDateList.size(); i++) {
                if (pendingDateList.get(i).getBoolean("isCarrierEdited")) {
                    count++;
                } else {
                    break;
                }
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        // The carrier-edited header carries the flag too and is counted, so one is taken off: a
        // header plus three edited items gives a count of 4 and a badge of 3.
        return count - 1;
    }
}
