/*
 * Feeds a list view with pending certification dates, one row per JSON object holding a "dates"
 * string and a "count" string. Each row is inflated fresh and filled from the object at its
 * position. Each row is also clickable: a tap opens the log report screen for that date with a
 * "Certify" origin and raises the dashboard back-stack flag. The adapter keeps the caller's list
 * reference, so clear() empties that same list and then tells attached views to redraw.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.LogReportActivity;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CertifiedDatesAdapter extends BaseAdapter {
    private Activity activity;
    private List<JSONObject> certifyDateList;
    private LayoutInflater inflater;
    private Context context;

    public CertifiedDatesAdapter(Activity activity, List<JSONObject> eventList, Context context) {
        this.activity = activity;
        this.certifyDateList = eventList;
        this.context = context;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return certifyDateList.size();
    }

    @Override
    public Object getItem(int position) {
        return certifyDateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Positions outside the list are only logged, and the incoming convertView is returned
        // unchanged, which may be null.
        if (position >= 0 && position < certifyDateList.size()) {

            // A new row is inflated on every call, so recycled views are never reused and no view
            // holder is needed.
            convertView = inflater.inflate(R.layout.driver_pending_cer_dates, null);

            TextView tvDates = (TextView) convertView.findViewById(R.id.pending_date_value);
            TextView tvValues = (TextView) convertView.findViewById(R.id.pending_date_count);
            ConstraintLayout mConstraintLayout = (ConstraintLayout) convertView.findViewById(R.id.constraintLayout);

            mConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click runs later, possibly after clear() has emptied the list, so the
                    // bounds are checked again before reading the item.
                    if (position >= 0 && position < certifyDateList.size()) {
                        Intent intent = new Intent(context, LogReportActivity.class);
                        intent.putExtra("comingFrom", "Certify");
                        try {
                            // If "dates" is missing, the report still opens, just without a
                            // log_date extra.
                            intent.putExtra("log_date", certifyDateList.get(position).getString("dates"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        context.startActivity(intent);
                        // Static flag on the dashboard, set each time a report is launched from
                        // this list.
                        DashboardActivity.isDashboardInBackStack = true;
                    }else {
                        Log.e("CertifiedDatesAdapter", "Index out of bounds: " + position);
                    }
                }
            });
            // A missing key is logged and leaves the row's text views at their layout defaults
            // instead of failing the whole list.
            try {
                JSONObject jObject = certifyDateList.get(position);
                tvDates.setText(jObject.getString("dates"));
                tvValues.setText(jObject.getString("count"));
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } else {
            // Handle the case where the index is out of bounds
            Log.e("CertifiedDatesAdapter", "Index out of bounds: " + position);
        }
        return convertView;
    }
    public void clear() {
        certifyDateList.clear();
        notifyDataSetChanged();
    }

}
