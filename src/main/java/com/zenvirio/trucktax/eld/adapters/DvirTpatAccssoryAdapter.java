/*
 * Renders a checklist of TPAT accessories from the static JSONObject list tpatAccessory, one
 * checkbox per entry labelled by "accessoryName". Toggling a checkbox writes the new state
 * straight back into that entry's "checked" field, so the JSON list itself holds the user's
 * selections. checkVehicleType adds a heading above an entry whose "vehicleType" names a Tractor,
 * Trailer or continued-trailer section.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DvirTpatAccssoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private AppController appController;
	/**
	 * Static, so every adapter instance and any other code reading this field share one list and
	 * one set of checked states.
	 */
	public static ArrayList<JSONObject> tpatAccessory;
	private ViewHolder viewHolder;
	
	public DvirTpatAccssoryAdapter(AppController appController) {
		this.appController = appController;
		inflater = LayoutInflater.from(appController.getCurrentActivity());
	}
	
	private static class ViewHolder {
		TextView tvType;
		CheckBox cbAccessory;
	}
	
	@Override
	public int getCount() {
		return tpatAccessory != null ? tpatAccessory.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return tpatAccessory.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder = new ViewHolder();
		System.out.println("Entering getView");
		// The item is read before the row is prepared, so a position outside the list throws
		// before any view work.
		JSONObject fileObj = tpatAccessory.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dvir_tpat_accessories, null);
			viewHolder.tvType = convertView.findViewById(com.eldmandate.eld.R.id.tv_type);
			viewHolder.cbAccessory = convertView.findViewById(R.id.cb_accessory);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// recycled rows must point at the current position
		viewHolder.cbAccessory.setTag(position);
		
		try {
			// A JSON error here stops the bind early, leaving the row's text and checked state as
			// they were.
			checkVehicleType(fileObj, viewHolder);
			viewHolder.cbAccessory.setText(fileObj.getString("accessoryName"));
			// The tag is set before this call because setChecked can trigger the listener left
			// over from the row's previous binding; that listener reads the new tag and writes the
			// value just loaded back into the same entry, so nothing changes.
			viewHolder.cbAccessory.setChecked(fileObj.getBoolean("checked"));
			
			// The position is read from the checkbox tag at click time instead of being captured,
			// so a recycled row always updates the entry it currently shows.
			viewHolder.cbAccessory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					int position = (int) buttonView.getTag();
					try {
						tpatAccessory.get(position).put("checked", isChecked);
					} catch (JSONException e) {
						ErrorLog.mErrorLog(e);
					}
				}
			});
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		
		return convertView;
	}
	
	/**
	 * Takes the part after the first "-" as the section name: "TPAT-Tractor" shows a visible
	 * "Tractor" heading, while "TPAT-Lights" sets the text but hides it. Values without the "TPAT"
	 * prefix or a dash leave the heading untouched.
	 */
	private void checkVehicleType(JSONObject fileObj, ViewHolder viewHolder) {
		String vehicleType;
		try {
			vehicleType = fileObj.getString("vehicleType");
			if (vehicleType != null && vehicleType.startsWith("TPAT")
					&& vehicleType.contains("-")) {
				String actualType[] = vehicleType.split("-");
				if (!actualType[1].equals("Tractor") && !actualType[1].equals("Trailer")
						&& !actualType[1].equals("Trailer cont'd"))
					viewHolder.tvType.setVisibility(View.GONE);
				else
					viewHolder.tvType.setVisibility(View.VISIBLE);
				viewHolder.tvType.setText(actualType[1]);
			}
		} catch (JSONException e) {
			// A missing "vehicleType" key is logged and the heading keeps whatever state the row
			// already had.
			ErrorLog.mErrorLog(e);
		}
	}
	
}
