/*
 * Shows JSON log records as rows of the self_ins_table_row layout, copying each field straight to
 * its column and showing "-" for any missing key. The row header turns orange when a record
 * reports edit history. Rows are inflated through the app controller's current activity and reuse
 * their views through a ViewHolder kept in the row's tag. The adapter only reads the list it was
 * given; callers that change that list need to call notifyDataSetChanged for the rows to redraw.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogListAdapterLocal extends BaseAdapter {
	private AppController appController;
	private List<JSONObject> logList;

	public LogListAdapterLocal(AppController appController,
			List<JSONObject> loadsList) {
		this.appController = appController;
		this.logList = loadsList;
	}

	@Override
	public int getCount() {
		return this.logList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.logList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// The inflater is taken from the current activity on every call, so getCurrentActivity()
		// has to return a context whenever rows are drawn.
		LayoutInflater inflater = LayoutInflater.from(appController
				.getCurrentActivity());
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.self_ins_table_row, null);
			holder.trHeader = (TableRow) convertView
					.findViewById(R.id.tr_header);
			// The header's background is captured once, at inflation, as a ConstantState so that
			// each restore below can build a fresh drawable from it; a header with no background
			// restores to none.
			Drawable headerBg = holder.trHeader.getBackground();
			holder.headerBackground = headerBg != null ? headerBg.getConstantState() : null;
			holder.tvColumnId = (TextView) convertView
					.findViewById(R.id.self_ins_col_id);
			holder.tvStatus = (TextView) convertView
					.findViewById(R.id.self_ins_col_code);
			holder.tvHours = (TextView) convertView
					.findViewById(R.id.self_ins_col_hours);
			holder.tvTime = (TextView) convertView
					.findViewById(R.id.self_ins_col_time);
			holder.tvLocation = (TextView) convertView
					.findViewById(R.id.self_ins_col_loc);
			holder.tvOdometer = (TextView) convertView
					.findViewById(R.id.self_ins_col_odometer);
			holder.tvEngHours = (TextView) convertView
					.findViewById(R.id.self_ins_col_eng_hrs);
			holder.tvOrigin = (TextView) convertView
					.findViewById(R.id.self_ins_col_origin);
			holder.tvDate = (TextView) convertView
					.findViewById(R.id.self_ins_col_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		try {
			JSONObject jsonObject = logList.get(position);

			// The orange header is set for records with edit history; otherwise the row's original
			// header background is restored so a recycled row does not keep orange.
			boolean editHistoryAvailable = (jsonObject.has("editHistoryAvailable") && jsonObject.getBoolean("editHistoryAvailable")) ? true : false;
			if(editHistoryAvailable){
				holder.trHeader.setBackgroundColor(appController.getResources().getColor(R.color.colorOrange));
			} else {
				holder.trHeader.setBackgroundDrawable(holder.headerBackground != null ? holder.headerBackground.newDrawable() : null);
			}
			
			// Each column checks has() before getString so that a missing key shows "-" instead of
			// throwing.
			holder.tvColumnId.setText(jsonObject.has("eventSeqId")
					&& jsonObject.getString("eventSeqId") != null ? jsonObject
					.getString("eventSeqId") : "-");

			String eventDescription = (jsonObject.has("dutyStatus") && jsonObject
					.getString("dutyStatus") != null) ? jsonObject
					.getString("dutyStatus") : "-";
			holder.tvStatus.setText(eventDescription);

			holder.tvHours.setText(jsonObject.has("dutyHours")
					&& jsonObject.getString("dutyHours") != null ? jsonObject
					.getString("dutyHours") : "-");

			holder.tvTime.setText(jsonObject.has("eventTime")
					&& jsonObject.getString("eventTime") != null ? jsonObject
					.getString("eventTime") : "-");

			holder.tvLocation.setText(jsonObject.has("locationDescription")
					&& jsonObject.getString("locationDescription") != null ? jsonObject
					.getString("locationDescription") : "-");

			holder.tvOdometer.setText(jsonObject.has("odometer")
					&& jsonObject.getString("odometer") != null ? jsonObject
					.getString("odometer") : "-");

			holder.tvEngHours.setText(jsonObject.has("engHours")
					&& jsonObject.getString("engHours") != null ? jsonObject
					.getString("engHours") : "-");

			holder.tvOrigin.setText(jsonObject.has("origin")
					&& jsonObject.getString("origin") != null ? jsonObject
					.getString("origin") : "-");
			holder.tvDate.setText(jsonObject.has("eventStartDate")
					&& jsonObject.getString("eventStartDate") != null ? jsonObject
					.getString("eventStartDate") : "-");

		} catch (JSONException e) {
			// On failure, the columns not yet reached keep the text of whatever record this
			// recycled row showed before.
			ErrorLog.mErrorLog(e);
		}

		return convertView;

	}

	/**
	 * Holds the row's views plus its original header background, so that recycling skips
	 * findViewById and can undo the orange header.
	 */
	private static class ViewHolder {
		private TableRow trHeader;
		private Drawable.ConstantState headerBackground;
		private TextView tvColumnId;
		private TextView tvStatus;
		private TextView tvHours;
		private TextView tvTime;
		private TextView tvLocation;
		private TextView tvOdometer;
		private TextView tvEngHours;
		private TextView tvOrigin;
		private TextView tvDate;
	}
}
