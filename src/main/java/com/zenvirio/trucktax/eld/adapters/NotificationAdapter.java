/*
 * Shows notification rows from JSON objects, each with a header, content text and buttons chosen
 * by the row's type. getView first hides all four button groups, then reveals only what the type
 * calls for: accept and reject for "acc/rej", update for "update", close for any other type, and
 * none when type is absent. Each revealed button gets a new MyTouchListener on the activity, so
 * touch handling happens outside this adapter. The list given to the constructor is the one passed
 * to ArrayAdapter, and getCount and getItem read it directly.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.listener.MyTouchListener;

import java.util.List;

import org.json.JSONObject;

public class NotificationAdapter extends ArrayAdapter<JSONObject> {

    private final String className;
    private List<JSONObject> notifications;
    private LayoutInflater inflater;
    private Activity activity;

    public NotificationAdapter(Activity mainActivity, int rowResId, List<JSONObject> orders) {
        super(mainActivity, rowResId, orders);
        className = "NotificationAdapter";
        Thread.currentThread().getStackTrace()[2].getMethodName();
        this.notifications = orders;
        activity = mainActivity;
        inflater = LayoutInflater.from(mainActivity);

    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public JSONObject getItem(int position) {
        return notifications.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new holder is built on every call but kept only when a row is inflated; for a recycled
        // view it is replaced by the cached one.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.notification_row, null);
            holder.nHeader = (TextView) convertView.findViewById(R.id.notification_row_header);
            holder.nContent = (TextView) convertView.findViewById(R.id.notification_row_content);
            holder.nRejectLayout = (LinearLayout) convertView.findViewById(R.id.notification_row_reject_layout);
            holder.nReject = (Button) convertView.findViewById(R.id.notification_row_reject);
            holder.nAcceptLayout = (LinearLayout) convertView.findViewById(R.id.notification_row_accept_layout);
            holder.nAccept = (Button) convertView.findViewById(R.id.notification_row_accept);
            holder.nCloseLayout = (LinearLayout) convertView.findViewById(R.id.notification_row_close_layout);
            holder.nClose = (Button) convertView.findViewById(R.id.notification_row_close);
            holder.nUpdateLayout = (LinearLayout) convertView.findViewById(R.id.notification_row_update_layout);
            holder.nUpdate = (Button) convertView.findViewById(R.id.notification_row_update);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        try {
            JSONObject row = notifications.get(position);

            // A missing header or content shows placeholder text, so a recycled row never keeps
            // the previous row's text.
            holder.nHeader.setText(row.has("header") ? row.getString("header") : "empty");
            holder.nContent.setText(row.has("content") ? row.getString("content") : "empty content");
            // All groups are hidden first because a recycled row would otherwise keep the previous
            // row's visible buttons.
            holder.nRejectLayout.setVisibility(View.GONE);
            holder.nAcceptLayout.setVisibility(View.GONE);
            holder.nCloseLayout.setVisibility(View.GONE);
            holder.nUpdateLayout.setVisibility(View.GONE);

            if (row.has("type")) {

                switch (row.getString("type")) {
                    case "acc/rej":
                        holder.nRejectLayout.setVisibility(View.VISIBLE);
                        holder.nAcceptLayout.setVisibility(View.VISIBLE);
                        // A new listener is created on every bind, replacing whatever listener the
                        // recycled button held before.
                        holder.nReject.setOnTouchListener(new MyTouchListener(activity));
                        holder.nAccept.setOnTouchListener(new MyTouchListener(activity));
                        break;
                    case "update":
                        holder.nUpdateLayout.setVisibility(View.VISIBLE);
                        holder.nUpdate.setOnTouchListener(new MyTouchListener(activity));
                        break;
                    default:
                        holder.nCloseLayout.setVisibility(View.VISIBLE);
                        holder.nClose.setOnTouchListener(new MyTouchListener(activity));
                }


            }

        } catch (Exception e) {
            // Any exception is caught and logged, and the view is returned with whatever was bound
            // before the failure.
            ErrorLog.mErrorLog(e);
        }
        return convertView;

    }

    private static class ViewHolder {
        private TextView nHeader, nContent;
        private Button nClose, nAccept, nReject, nUpdate;
        private LinearLayout nUpdateLayout, nRejectLayout, nAcceptLayout, nCloseLayout;
    }
}
