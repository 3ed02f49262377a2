/*
 * Shows duty statuses in a spinner, built from strings split on Constants.SEPARATOR. The first
 * part is a numeric id, the second the label, and any third part marks the current status. getItem
 * and getItemId both return the position.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Constants;

import java.util.ArrayList;

public class DutyOfStatusAdapter extends BaseAdapter {
    private Context context;
    private final String className = "DutyOfStatusAdapter";
    private ArrayList<String> dutyStatusList;
    private LayoutInflater inflater;


    public DutyOfStatusAdapter(Context applicationContext, ArrayList<String> getDutyStatusList) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        this.dutyStatusList = getDutyStatusList;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return dutyStatusList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.spinner_default, null);
        TextView tvDutyStatus = (TextView) convertView.findViewById(R.id.spinner_text);
        // Each entry needs at least two parts, and the first must parse as an int.
        String[] ds = dutyStatusList.get(position).split(Constants.SEPARATOR.toString());
        // The view id is set to the status's own id, so that id can be read from the view itself.
        convertView.setId(Integer.parseInt(ds[0]));
        // Only the number of parts is checked: an entry with three or more parts is labelled with
        // " (Current Status)", whatever the third part holds.
        if(ds.length > 2)
            tvDutyStatus.setText(ds[1] + " (Current Status)");
        else
            tvDutyStatus.setText(ds[1]);
        return convertView;
    }
}
