/*
 * Lists defective-accessory entries, showing each JSON object's accessoriesName and createdDate in
 * a recycled row. It extends ArrayAdapter but overrides count and item lookup to read the same
 * list it hands to the superclass.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DefectedAccessoriesAdapter extends ArrayAdapter<JSONObject>{
    private ArrayList<JSONObject> defectedAccList;
    private LayoutInflater inflater;
    private Context context;

    public DefectedAccessoriesAdapter(Activity context, int resource, ArrayList<JSONObject> defectedAccList) {

        // The same list goes to ArrayAdapter and is also kept here; count and items are read
        // through the local reference.
        super(context, resource, defectedAccList);
        this.context  = context;
        this.defectedAccList = defectedAccList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return defectedAccList.size();
    }

    @Override
    public JSONObject getItem(int position) {
        return defectedAccList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is created on every call but discarded for recycled rows, which use the one
        // stored in the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dvir_defected_accessories_list, null);
            holder.defectedAccName = (TextView) convertView.findViewById(R.id.dvir_adapter_defected_accessories_name);
            holder.defectedAccDate = (TextView) convertView.findViewById(R.id.dvir_adpater_defected_accessories_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            JSONObject object = defectedAccList.get(position);
            holder.defectedAccName.setText(object.getString("accessoriesName"));
            // createdDate is shown exactly as stored, with no date formatting.
            holder.defectedAccDate.setText(object.getString("createdDate"));
        } catch (JSONException ex) {
            ErrorLog.mErrorLog(ex);
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView defectedAccName;
        private TextView defectedAccDate;
    }
}
