/*
 * Shows load sheets (LoadSheetForm objects in loadSheetList) as table rows with load number, date
 * or pickup-to-drop range, origin, destination, co-driver and consignment count. getView chooses
 * the date layout from the form type, and it colours a trip-state strip and a sync-status strip
 * from string states. It also reuses rows through a tag-cached holder. Item ids are load ids, and
 * getPositionById maps a load id back to its list position by a linear scan. The constructor gives
 * the calendar the driver's home-terminal time zone, falling back to the device default when the
 * driver details cannot be read.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.form.LoadSheetForm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class LoadSheetListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private AppController appController;
    private final Calendar calendar;
    /**
     * Public and created empty; rows appear only after callers add forms and refresh the adapter.
     */
    public List<LoadSheetForm> loadSheetList;

    public LoadSheetListAdapter(AppController appController, Activity activity) {
        String functionName = Thread.currentThread().getStackTrace()[2].getMethodName();
        this.appController = appController;
        inflater = LayoutInflater.from(activity);
        loadSheetList = new ArrayList<>();

        calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        try {
            // TimeZone.getTimeZone returns GMT for an unrecognised id, so a bad "homeTerminal"
            // value gives GMT, not the default. Any exception while reading the driver details
            // keeps the device default.
            timeZone = TimeZone.getTimeZone(appController.getDriverDetails().getString("homeTerminal"));
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        calendar.setTimeZone(timeZone);
    }

    /**
     * Same lookup as getItem, under a shorter name.
     */
    public LoadSheetForm get(int position) {
        return loadSheetList.get(position);
    }

    @Override
    public View getView(int position, View logRow, ViewGroup viewGroup) {
        LoadSheetListAdapter.ViewHolder holder = new LoadSheetListAdapter.ViewHolder();
        // The form is read before the row is prepared; the debug log just below runs only when a
        // new row is inflated.
        LoadSheetForm dvir = getItem(position);

        if (logRow == null) {
            logRow = inflater.inflate(R.layout.load_sheet_table_row, null);
            holder.date = logRow.findViewById(R.id.load_date);
            holder.tripNo = logRow.findViewById(R.id.trip_number);
            holder.origin = logRow.findViewById(R.id.load_origin);
            holder.destination = logRow.findViewById(R.id.load_destination);
            holder.tripIndicator = logRow.findViewById(R.id.trip_indicator);
            holder.syncIndicator = logRow.findViewById(R.id.sync_indicator);
            holder.actionImageView = logRow.findViewById(R.id.load_action_image_view);
            holder.consignmentText = logRow.findViewById(R.id.load_consignment_text);
            holder.conValue = logRow.findViewById(R.id.load_consignment);
            holder.coDriverText = logRow.findViewById(R.id.co_driver_text);
            holder.coDriverValue = logRow.findViewById(R.id.co_driver);
            logRow.setTag(holder);
            Log.d(Common.LOG_TAG, dvir.toString());
        } else {
            holder = (LoadSheetListAdapter.ViewHolder) logRow.getTag();
        }

        holder.tripNo.setText(dvir.getLoadNumber());
        // Consignment label and value are shown only for non-zero form types, so rows of type 0
        // hide the count.
        holder.consignmentText.setVisibility(dvir.getFormType() == 0 ? View.GONE : View.VISIBLE);
        holder.conValue.setVisibility(dvir.getFormType() == 0 ? View.GONE : View.VISIBLE);

        if (dvir.getFormType() == 0) {
            // For form type 0 only the pickup day is shown, after adding Calculation.getOffSet()
            // to the stored pickup time.
            holder.date.setText(Calculation.convertDateToString(dvir.getPickupTime() + Calculation.getOffSet(), "MM/dd/yyyy"));
        } else {
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            startCal.setTimeInMillis(dvir.getPickupTime() + Calculation.getOffSet());
            endCal.setTimeInMillis(dvir.getDropTime() + Calculation.getOffSet());
            String start = Calculation.convertDateToString(startCal.getTimeInMillis(), "MM/dd/yy HH:mm");
            // The drop time drops its date part when it falls on the pickup's date. Pickup 08:00
            // and drop 17:30 on one day give "MM/dd/yy 08:00 - 17:30"; a drop on the next day
            // repeats the full date.
            String end = Calculation.convertDateToString(endCal.getTimeInMillis(), Calculation.isSameDate(startCal, endCal) ? "HH:mm" : "MM/dd/yy HH:mm");
            // The " - end" part is left out when the drop time cannot be formatted.
            String date = start + (end != null ? (" - " + end) : "");
            holder.date.setText(date);
            holder.conValue.setText(String.valueOf(dvir.getConsignmentList().size()));

        }

        // The co-driver label and value are shown or hidden together so a recycled row never keeps
        // the previous row's co-driver.
        if (dvir.getCoDriver().length() > 0) {
            holder.coDriverValue.setText(dvir.getCoDriver());
            holder.coDriverValue.setVisibility(View.VISIBLE);
            holder.coDriverText.setVisibility(View.VISIBLE);
        } else {
            holder.coDriverValue.setVisibility(View.GONE);
            holder.coDriverText.setVisibility(View.GONE);
        }

        holder.origin.setText(dvir.getOriginAddress());
        holder.destination.setText(dvir.getDestinationAddress());

        Log.d(Common.LOG_TAG, "TRIP No: " + dvir.getLoadNumber() + ":" + dvir.getTripState());

        // The action icon is made visible before the switch because a recycled row may carry the
        // GONE set by an earlier "closed" trip.
        holder.actionImageView.setVisibility(View.VISIBLE);
        // "start" is green and "closed" is dark red with no action icon; any other state gets the
        // theme's dark background colour.
        switch (dvir.getTripState()) {
            case "start":
                holder.tripIndicator.setBackgroundColor(ContextCompat.getColor(appController, R.color.colorGreen));
                break;
            case "closed":
                holder.tripIndicator.setBackgroundColor(ContextCompat.getColor(appController, R.color.colorRedDark));
                holder.actionImageView.setVisibility(View.GONE);
                break;
            default:
                holder.tripIndicator.setBackgroundColor(Common.getColorFromAttr(appController.getCurrentActivity(), R.attr.backgroundColorDark));
        }

        // Sync states map to colours: pending orange, complete green, error dark red, processing
        // yellow.
        switch (dvir.getSyncStatus()) {
            case "pending":
                holder.syncIndicator.setBackgroundColor(ContextCompat.getColor(appController, R.color.colorOrange));
                break;
            case "complete":
                holder.syncIndicator.setBackgroundColor(ContextCompat.getColor(appController, R.color.colorGreen));
                break;
            case "error":
                holder.syncIndicator.setBackgroundColor(ContextCompat.getColor(appController, R.color.colorRedDark));
                break;
            case "processing":
                holder.syncIndicator.setBackgroundColor(ContextCompat.getColor(appController, R.color.colorYellow));
                break;
            case "update`pending":
                holder.syncIndicator.setBackgroundColor(ContextCompat.getColor(appController, R.color.colorBlue));
        }

        // The load id is stored on the trip indicator's content description.
        holder.tripIndicator.setContentDescription(String.valueOf(dvir.getLoadId()));

        return logRow;
    }

    @Override
    public int getCount() {
        return loadSheetList.size();
    }

    @Override
    public LoadSheetForm getItem(int position) {
        return loadSheetList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are load ids rather than positions, matching what getPositionById searches for.
        return loadSheetList.get(position).getLoadId();
    }

    /**
     * Returns the first position whose form has this load id, or -1 when none matches; with an
     * empty list the loop never runs and -1 is returned.
     */
    public int getPositionById(long loadId) {
        for (int sub = 0; sub < getCount(); sub++) {
            if (getItem(sub).getLoadId() == loadId) {
                return sub;
            }
        }
        return -1;
    }

    private static class ViewHolder {
        TextView date;
        TextView tripNo;
        TextView origin;
        TextView destination;
        TextView coDriverText;
        TextView coDriverValue;
        ImageView actionImageView;
        TextView consignmentText;
        TextView conValue;
        View tripIndicator;
        View syncIndicator;
    }
}
