/*
 * Lists split events for confirmation, one split_confirmation_list_view row per element of the
 * public splitList array, which the owner fills or replaces and then notifies the adapter. Both
 * getItem and getView read each element as a string and parse it into a new JSONObject. Rows show
 * the event code, the start and end times passed through Calculation.stringToString, and the
 * location, comments, odometer and engine hours. Any absent key shows "-".
 */
package com.zenvirio.trucktax.eld.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplitConfirmationAdapter extends BaseAdapter {

    private Context context;

    private AppController appController;
    private LayoutInflater inflater;

    /**
     * Starts empty, so getCount returns 0 until the owner assigns or fills it; the adapter itself
     * only reads it.
     */
    public JSONArray splitList = new JSONArray();

    public SplitConfirmationAdapter(AppCompatActivity context, AppController appController) {
        this.context = context;
        this.appController = appController;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return splitList.length();
    }

    @Override
    public Object getItem(int position) {
        // Returned unchanged if parsing fails, so callers get an empty object rather than null for
        // an unreadable element.
        JSONObject jsonObject = new JSONObject();
        try {
            // The element's string form is parsed into a separate JSONObject, so edits to the
            // returned item do not touch splitList.
            jsonObject = (new JSONObject(splitList.getString(position)));
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return jsonObject;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not distinguish rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.split_confirmation_list_view, null);
            holder = new ViewHolder();
            holder.tvEvent = convertView.findViewById(R.id.tv_event_value);
            holder.tvStartTime = convertView.findViewById(R.id.tv_start_time_value);
            holder.tvEndTime = convertView.findViewById(R.id.tv_end_time_value);
            holder.tvLocation = convertView.findViewById(R.id.tv_location_value);
            holder.tvComments = convertView.findViewById(R.id.tv_comments_value);

            holder.tvOdometer = convertView.findViewById(R.id.tv_odometer_value);
            holder.tvEngHours = convertView.findViewById(R.id.tv_eng_hours_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            JSONObject jsonObject = new JSONObject(splitList.getString(position));
            holder.tvEvent.setText(jsonObject.has("eventCodeT") ? jsonObject.getString("eventCodeT") : "-");
            // Both times go through Calculation.stringToString with appController and the two date
            // patterns shown; an absent key shows "-" without that call.
            holder.tvStartTime.setText(jsonObject.has("startTime") ? Calculation.stringToString(appController, jsonObject.getString("startTime"), "MM/dd HH:mm yyyy", "MM/dd/yyyy HH:mm:ss") : "-");
            holder.tvEndTime.setText(jsonObject.has("endTime") ? Calculation.stringToString(appController, jsonObject.getString("endTime"), "MM/dd HH:mm yyyy", "MM/dd/yyyy HH:mm:ss") : "-");
            holder.tvLocation.setText(jsonObject.has("locationDescription") ? jsonObject.getString("locationDescription") : "-");
            holder.tvComments.setText(jsonObject.has("eventComments") ? jsonObject.getString("eventComments") : "-");
            holder.tvOdometer.setText(jsonObject.has("odometer") ? jsonObject.getString("odometer") : "-");
            holder.tvEngHours.setText(jsonObject.has("engHours") ? jsonObject.getString("engHours") : "-");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        return convertView;
    }

    /**
     * Caches the seven value views of one row; the holder lives in the view tag.
     */
    private class ViewHolder {
        TextView tvEvent, tvStartTime, tvEndTime, tvLocation, tvComments, tvOdometer, tvEngHours;
    }
}
