/*
 * Displays JSON log records as rows of the self_ins_table_row layout, in one of two formats chosen
 * by the type passed at construction. Type 0 reads descriptive string fields and may show
 * duty-status summary rows, while type 2 reads numeric codes and an epoch-millisecond time and
 * formats them. Any other type fills no text columns. Row selection lives in a static
 * SparseBooleanArray that every instance shares and each constructor resets. toggleSelection and
 * removeSelection change it, getView paints selected positions blue, and the static getters let
 * other code read the selection without an adapter reference.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.Format;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogListAdapter extends ArrayAdapter<JSONObject> {

	private LayoutInflater inflater;
	private List<JSONObject> logRecords;
	private AppController appController;
	/**
	 * Keyed by list position and holding only selected positions (see selectView), so size() is
	 * the selection count.
	 */
	private static SparseBooleanArray mSelectedItemsIds;

	/**
	 * 0 or 2 picks the row format in getView; other values fill no columns.
	 */
	private int type;
	private DashboardActivity activity;

	public LogListAdapter(DashboardActivity context, int textViewResourceId,
			List<JSONObject> objects, int type) {
		super(context, textViewResourceId, objects);
		Thread.currentThread().getStackTrace()[2].getMethodName();
	
		logRecords = objects;
		this.type = type;
		this.activity = context;
		appController = (AppController) context.getApplication();
		inflater = LayoutInflater.from(context);
		// Replaces the static selection, so every new adapter starts with an empty selection that
		// all instances then share.
		mSelectedItemsIds = new SparseBooleanArray();
	}

	private static class ViewHolder {
		private TextView lCode, lTime, lDate, lHours, lLocation, lId,
				lOdometer, lEngineHours, lOrigin;
	}

	public static int getSelectedCount() {
		return mSelectedItemsIds.size();
	}

	public static SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is only kept when a new row is inflated; a recycled row brings its own
		// holder from its tag.
		ViewHolder holder = new ViewHolder();
		View row = convertView;
		if (row == null) {

			row = inflater.inflate(R.layout.self_ins_table_row, null);
			holder.lId = (TextView) row.findViewById(R.id.self_ins_col_id);
			holder.lDate = (TextView) row.findViewById(R.id.self_ins_col_date);
			holder.lTime = (TextView) row.findViewById(R.id.self_ins_col_time);
			holder.lCode = (TextView) row.findViewById(R.id.self_ins_col_code);
			holder.lHours = (TextView) row
					.findViewById(R.id.self_ins_col_hours);
			holder.lLocation = (TextView) row
					.findViewById(R.id.self_ins_col_loc);
			holder.lOdometer = (TextView) row
					.findViewById(R.id.self_ins_col_odometer);
			holder.lEngineHours = (TextView) row
					.findViewById(R.id.self_ins_col_eng_hrs);
			holder.lOrigin = (TextView) row
					.findViewById(R.id.self_ins_col_origin);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}
		if (type == 0) {
			try {
				JSONObject jsonObject = logRecords.get(position);
				String status = jsonObject.getString("eventCodeDescription");
				holder.lCode.setText(status);
				holder.lHours.setText(jsonObject.getString("hours"));
				// Event columns are cleared first so a recycled row that showed an event does not
				// keep its old values on a summary row.
				holder.lTime.setText("");
				holder.lDate.setText("");
				holder.lLocation.setText("");
				holder.lOdometer.setText("");
				holder.lEngineHours.setText("");
				holder.lOrigin.setText("");

				// Summary rows only get a status colour; event rows are filled in below
				switch (status) {
				case "Off-Duty Hrs":
					holder.lCode.setTextColor(appController.getResources()
							.getColor(R.color.dod_color));
					break;
				case "Sleeper Berth Hrs":
					holder.lCode.setTextColor(appController.getResources()
							.getColor(R.color.dsb_color));
					break;
				case "Driving Hrs":
					holder.lCode.setTextColor(appController.getResources()
							.getColor(R.color.ddr_color));
					break;
				case "On-duty not driving Hrs":
					holder.lCode.setTextColor(appController.getResources()
							.getColor(R.color.dnd_color));
					break;
				case "Total Hours":
					holder.lCode.setTextColor(appController.getResources()
							.getColor(R.color.colorGreen));
					break;
				default:
					// Event row: a missing sequence id shows as "0".
					holder.lId.setText(jsonObject.has("eventSeqId") ? jsonObject
							.getString("eventSeqId") : "0");

					holder.lCode.setTextColor(Common.getColorFromAttr(activity,
							R.attr.textDefaultColor));
					if (jsonObject.has("eventTime")) {
						// Only the first two colon-separated parts are used, each parsed as a
						// number and reformatted with Format.twoDigitWholeNumber, so "12:30:45"
						// shows only the 12 and the 30. A part that is not numeric throws
						// NumberFormatException, which the catch below handles.
						if (jsonObject.getString("eventTime").contains(":")) {
							String[] parts = jsonObject.getString("eventTime")
									.split(":");
							holder.lTime.setText(""
									+ Format.twoDigitWholeNumber.format(Double
											.parseDouble(parts[0])) + ":"
									+ Format.twoDigitWholeNumber.format(Double
											.parseDouble(parts[1])));
						} else {
							holder.lTime.setText(jsonObject.getString("eventTime"));
						}
					} else {
						holder.lTime.setText("");
					}
					holder.lDate
							.setText(jsonObject.has("eventDate") ? jsonObject
									.getString("eventDate") : "");

					holder.lLocation
							.setText(jsonObject.has("geoLocationValue") ? jsonObject
									.getString("geoLocationValue") : "-");

					// Any value containing "-", such as "-12", displays as "0", and so does a
					// missing key.
					holder.lOdometer
							.setText(jsonObject.has("vehicleMiles")
									&& !jsonObject.getString("vehicleMiles")
											.contains("-") ? jsonObject
									.getString("vehicleMiles") : "0");
					holder.lEngineHours
							.setText(jsonObject.has("vehicleHours")
									&& !jsonObject.getString("vehicleHours")
											.contains("-") ? jsonObject
									.getString("vehicleHours") : "0");

					String origin = jsonObject.has("recordOrginStatus") ? jsonObject
							.getString("recordOrginStatus") : "";
					// Matching is case-insensitive on substrings; text matching none of the three
					// phrases is shown unchanged, and a missing key leaves the column empty.
					if (origin.length() > 0) {
						if (origin.toLowerCase().contains("automatically")) {
							origin = "Auto";
						} else if (origin.toLowerCase().contains("by the driver")) {
							origin = "Driver";
						} else if (origin.toLowerCase().contains("edit requested")) {
							origin = "Edited By Driver";
						}
					}
					holder.lOrigin.setText(origin);
					break;
				}

			} catch (Exception e) {

				// Catches JSON and number parsing failures alike; columns reached before the
				// failure keep their new text, the rest keep what was set earlier in this call.
				ErrorLog.mErrorLog(e);
			}
		}

		if (type == 2) {
			JSONObject jsonObject = logRecords.get(position);
			// Type 2 has no hours column, and every other column is cleared so that missing data
			// cannot leave a recycled row's text behind.
			holder.lHours.setVisibility(View.GONE);
			holder.lId.setText("");
			holder.lCode.setText("");
			holder.lTime.setText("");
			holder.lLocation.setText("");
			holder.lOdometer.setText("");
			holder.lEngineHours.setText("");
			holder.lOrigin.setText("");
			holder.lDate.setText("");
			try {
				String id = jsonObject.getString("eventSeqId");
				holder.lId.setText(id);
				// Status and origin are numeric codes held as strings; any value outside "1" to
				// "4" shows "-".
				String status = jsonObject.getString("status");
				switch (status) {
				case "1":
					holder.lCode.setText("Off Duty");
					break;
				case "2":
					holder.lCode.setText("Sleeper Birth");
					break;
				case "3":
					holder.lCode.setText("Driving");
					break;
				case "4":
					holder.lCode.setText("On Duty Not Driving");
					break;
				default:
					holder.lCode.setText("-");
					break;
				}

				// time holds epoch milliseconds; it is shown in the zone from
				// Calculation.getTimeZone, once as hour-minute and once as month-day-year.
				String time = jsonObject.getString("time");
				Calendar c = Calendar.getInstance(Calculation
						.getTimeZone(appController));
				c.setTimeInMillis(Long.parseLong(time));
				holder.lTime.setText(Calculation.convertDateToString(c,
						"HH:mm"));
				holder.lDate.setText(Calculation.convertDateToString(c,
						"MM-dd-yyyy"));
				String location = jsonObject.getString("location");

				if (location.length() == 0)
					holder.lLocation.setText("-");
				else
					holder.lLocation.setText(location);

				String odometer = (jsonObject.getString("odometer"));
				if (odometer.contains("-")) {
					holder.lOdometer.setText("0");
				} else {
					holder.lOdometer.setText(odometer);
				}

				String engHours = jsonObject.getString("engHours");
				if (engHours.contains("-"))
					holder.lEngineHours.setText("0");
				else {
					holder.lEngineHours.setText(engHours);
				}

				String origin = jsonObject.getString("origin");
				switch (origin) {
				case "1":
					holder.lOrigin.setText("Automatic");
					break;
				case "2":
					holder.lOrigin.setText("Manual");
					break;
				case "3":
					holder.lOrigin.setText("Request Edit");
					break;
				case "4":
					holder.lOrigin.setText("Unidentified");
					break;
				default:
					holder.lOrigin.setText("-");
					break;
				}

			} catch (JSONException e) {

				// A missing key stops the rest of the row, leaving the remaining columns blank
				// from the clearing above.
				ErrorLog.mErrorLog(e);
			}
		}

		int colorWhite = appController.getResources().getColor(
				R.color.colorBackground);
		int colorBlue = appController.getResources().getColor(
				R.color.colorBlue);

		// Selection is by position, so after add or remove a highlight stays on the same index
		// rather than following its record.
		row.setBackgroundColor(mSelectedItemsIds.get(position) ? colorBlue
				: colorWhite);

		return row;
	}

	@Override
	public void add(JSONObject object) {
		// Edits the list given to the constructor directly, then redraws.
		logRecords.add(object);
		notifyDataSetChanged();
	}

	/**
	 * Returns the displayed list itself, not a copy; changes made through it appear after the next
	 * notifyDataSetChanged.
	 */
	public List<JSONObject> getLoadSheetList() {
		return logRecords;
	}

	@Override
	public void remove(JSONObject object) {
		logRecords.remove(object);
		notifyDataSetChanged();
	}

	public void toggleSelection(int position) {
		selectView(position, !mSelectedItemsIds.get(position));
	}

	public void removeSelection() {
		// Swaps in a new empty array rather than clearing the old one, so a SparseBooleanArray
		// obtained earlier from getSelectedIds keeps its entries.
		mSelectedItemsIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	/**
	 * Deleting on false instead of storing false keeps only selected positions in the array, which
	 * getSelectedCount relies on.
	 */
	private void selectView(int position, boolean value) {
		if (value)
			mSelectedItemsIds.put(position, value);
		else
			mSelectedItemsIds.delete(position);
		notifyDataSetChanged();
	}

}
