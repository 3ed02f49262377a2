package com.zenvirio.trucktax.eld.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;

import java.util.ArrayList;

/**
 * Simple list of GPS unit strings; the list passed in is the one shown, so outside changes appear
 * after notifyDataSetChanged.
 */
public class GPSTrackingAdapter extends ArrayAdapter<String> {

	/** The context. */
	private Context context;

	/** The inflater. */
	private LayoutInflater inflater;

	/** The gps list. */
	private ArrayList<String> gpsList;

	/**
	 * Instantiates a new gPS tracking adapter.
	 *
	 * @param context the context
	 * @param textViewResourceId the text view resource id
	 * @param gpsUnitsList the gps units list
	 */
	public GPSTrackingAdapter(Activity context, int textViewResourceId,
			ArrayList<String> gpsUnitsList) {
		super(context, textViewResourceId, gpsUnitsList);
		this.context = context;
		this.gpsList = gpsUnitsList;
		inflater = LayoutInflater.from(context);
	}

	private static class ViewHolder {
		private TextView gpsTv;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		// Unlike the other adapters, gpsList is not null-checked here.
		return gpsList.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int position) {
		return 0;
	}

	public String getItem(int position) {
		return gpsList.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		// The new holder is discarded when a recycled row supplies its own tagged holder.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gps_tracking_list_view,
					null);
			holder.gpsTv = convertView.findViewById(R.id.gps_tracking_row);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String gpsUnit = gpsList.get(position);
		holder.gpsTv.setText(gpsUnit);

		return convertView;
	}

}
