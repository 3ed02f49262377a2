/*
 * Backs a co-driver spinner from a JSON array of strings, each holding an id and a name joined by
 * Constants.SEPARATOR. getView splits each entry to show both parts and sets the same disabled
 * status icon on every row. getItemId parses the id part as a long. Rows are recycled through a
 * ViewHolder stored as the view tag.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import org.json.JSONArray;
import org.json.JSONException;

public class CoDriverAdapter extends BaseAdapter{
    private final String className = "CompanySpinnerAdapter";
    private JSONArray coDriverList;
    private LayoutInflater inflater;
    private AppController appController;

    public CoDriverAdapter(AppController appController, JSONArray coDriverList) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        this.coDriverList = coDriverList;
        this.appController = appController;
        inflater = LayoutInflater.from(appController);
    }

    @Override
    public int getCount() {
        return coDriverList.length();
    }

    @Override
    public String getItem(int position) {
        String response = null;
        try {
            // Returns null when the index is out of range or the entry cannot be read as a string;
            // the error is logged.
            response = coDriverList.getString(position);
        }catch (JSONException ex) {
            ErrorLog.mErrorLog(ex);
        }
        return response;
    }

    @Override
    public long getItemId(int position) {
        // Defaults to "0" so a failed lookup yields id 0; for an entry whose first part is "12"
        // the result is 12, and a non-numeric first part makes Long.parseLong throw.
        String[] coDList = {"0"};
        try {
            coDList = coDriverList.getString(position).split(Constants.SEPARATOR.toString());
        }catch (JSONException ex) {
            ErrorLog.mErrorLog(ex);
        }
        return Long.parseLong(coDList[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only for a freshly inflated row; recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_co_driver, null);
            holder = new ViewHolder();
            holder.cNames = (TextView) convertView.findViewById(R.id.co_driver_name);
            holder.cId = (TextView) convertView.findViewById(R.id.co_driver_id);
            holder.cStat = (ImageView) convertView.findViewById(R.id.co_driver_status_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {

            Log.d(Common.LOG_TAG, "1CO driver: " + position + ":" + coDriverList.getString(position));

            // Each entry must contain the separator, because the id and name are read from the
            // first two parts.
            String[] codList = coDriverList.getString(position).split(Constants.SEPARATOR.toString());

            Log.d(Common.LOG_TAG, "CO driver: " + position + ":" + codList[0] + ":" + codList[1]);

            holder.cId.setText(codList[0]);
            holder.cNames.setText(codList[1]);

            Resources resources = appController.getResources();
            // Every row gets the same disabled icon regardless of which co-driver it shows.
            Drawable drawable = resources.getDrawable(R.drawable.status_icon_disable, appController.getTheme());
            holder.cStat.setBackground(drawable);

        }catch (JSONException ex) {
            ErrorLog.mErrorLog(ex);
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView cId;
        private TextView cNames;
        private TextView tvStartDate;
        private TextView tvEndDate;
        private ImageView cStat;
    }

}
