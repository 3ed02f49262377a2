/*
 * Lists shipper or driver records from a JSON list in dialog_lv_txt rows, and the txtView string
 * given at construction picks the mode. In "shipper" mode a row shows shipperId, with id in the
 * second text view. In "driver" mode it shows driverFirstName, with driverId in the second text
 * view. Recycled rows are reused through a ViewHolder kept in the view tag.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TripSheetShipperAdapter extends ArrayAdapter<JSONObject> {
    private List<JSONObject> jsonObjectList;
    private LayoutInflater inflater;
    private Context context;
    private String txtView;

    public TripSheetShipperAdapter(Context context, int resource, List<JSONObject> jsonObjectList, String txtView) {
        // The same list goes to ArrayAdapter and is also kept here; getCount and getItem read the
        // kept reference directly.
        super(context, resource, jsonObjectList);
        this.context = context;
        this.jsonObjectList = jsonObjectList;
        this.txtView=txtView;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return jsonObjectList.size();
    }

    @Override
    public JSONObject getItem(int position) {
        return jsonObjectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_lv_txt, null);

            holder.shpNomTv=convertView.findViewById(R.id.lv_tv);
            holder.shpIdTv=convertView.findViewById(R.id.id_hdn_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        JSONObject jsonObject=jsonObjectList.get(position);

        try {

            // txtView is matched exactly and case-sensitively; any other value sets no text, so a
            // recycled row keeps its previous contents. A missing key throws JSONException, which
            // is logged.
            switch (txtView) {
                case "shipper":
                    holder.shpNomTv.setText(jsonObject.getString("shipperId"));
                    holder.shpIdTv.setText(jsonObject.getString("id"));
                    break;

                case "driver":
                    holder.shpNomTv.setText(jsonObject.getString("driverFirstName"));
                    holder.shpIdTv.setText(jsonObject.getString("driverId"));
                    break;
            }

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        return convertView;
    }

    /**
     * Holds the name view and the id view of one row.
     */
    private static class ViewHolder {
        private TextView shpNomTv,shpIdTv;
    }
}
