/*
 * Binds a static list of JSON accessory objects to a list of single checkboxes, one per object,
 * labelled from accessoryName and ticked from its checked flag. Each toggle writes the new state
 * straight back into that shared list, so the list itself holds the driver's selection for whoever
 * reads it afterwards. The list must be assigned before rows are requested; while it is null
 * getCount reports 0 and no row is bound.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DvirAccessoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private AppController appController;
    /**
     * Shared by every instance; each entry needs the keys accessoryName and checked, and the
     * checkbox listener edits the entries in place.
     */
    public static ArrayList<JSONObject> accessoryList;


    public DvirAccessoryAdapter(Context con) {

        this.context = con;
        // The application context is cast to AppController, so the app must run with that
        // Application class.
        appController = (AppController) context.getApplicationContext();
        // The inflater comes from the current activity, so rows are inflated with that activity's
        // theme.
        inflater = (LayoutInflater.from(appController.getCurrentActivity()));

    }


    @Override
    public int getCount() {
        // Returning 0 for a null list keeps getView, which reads the list without a check, from
        // being called.
        return accessoryList != null ? accessoryList.size() : 0;
    }


    @Override
    public Object getItem(int i) {
        return accessoryList.get(i);
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder mViewHolder;
        JSONObject jsonObject = accessoryList.get(i);

        if (view == null) {
            view = inflater.inflate(R.layout.dvir_accessories_list_checkbox, null);
            mViewHolder = new ViewHolder();
            mViewHolder.checkBox = (CheckBox) view.findViewById(R.id.dvir_adapter_accessories_checkbox);
            // The listener is attached once, when the row is created, and finds its entry through
            // the tag rather than a captured position, because the same checkbox is reused for
            // other positions.
            mViewHolder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton compoundButton, boolean isChecked) {
                    appController.getCommon().hideNavBar();
                    int i = (int) compoundButton.getTag();
                    try {
                        accessoryList.get(i).put("checked", isChecked);
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                }
            });
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // recycled rows must point at the current position
        mViewHolder.checkBox.setTag(i);
        // The tag is set before setChecked, because setChecked fires the listener when the state
        // changes and the listener reads the tag; the listener then writes the same value back.
        try {

            mViewHolder.checkBox.setText(jsonObject.getString("accessoryName"));
            mViewHolder.checkBox.setChecked(jsonObject.getBoolean("checked"));
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return view;
    }


    private static class ViewHolder {
        CheckBox checkBox;
    }
}
