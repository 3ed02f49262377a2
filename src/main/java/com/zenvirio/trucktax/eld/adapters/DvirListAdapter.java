/*
 * Binds a shared static list of DVIR record JSON objects to list rows showing trip type, accessory
 * name, odometer, remarks and date, with the record id kept as the image view's content
 * description. Rows are recycled through a holder stored in the view tag, so the views are looked
 * up only when a row is first inflated.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DvirListAdapter extends BaseAdapter {

    private AppController appController;
    /**
     * Static and created empty, so getCount works before any data arrives; every instance reads
     * the same list, and a caller can fill it or replace it.
     */
    public static ArrayList<JSONObject> dvirList =
            new ArrayList<>();


    public DvirListAdapter(AppController appController) {
        this.appController = appController;
    }


    @Override
    public int getCount() {
        return dvirList.size();
    }


    @Override
    public Object getItem(int i) {
        return dvirList.get(i);
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder mViewHolder;
        JSONObject mJSONObject = dvirList.get(i);
        // The inflater is taken from the current activity on every call, so rows use the theme of
        // whichever activity is current when they are bound.
        LayoutInflater layoutInflater = (LayoutInflater.from(appController.getCurrentActivity()));

        if (view == null) {
            view = layoutInflater.inflate(R.layout.dvir_form_list, null);
            mViewHolder = new ViewHolder();
            mViewHolder.tvTripType = view.findViewById(R.id.tv_trip_type);
            mViewHolder.tvAccName = view.findViewById(R.id.dvir_accessories);
            mViewHolder.tvOdoMeter = view.findViewById(R.id.dvir_odometer);
            mViewHolder.tvCrDate = view.findViewById(R.id.dvir_date);
            mViewHolder.tvRemarks = view.findViewById(R.id.dvir_remarks);
            mViewHolder.ivId = view.findViewById(R.id.dvir_id);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        try {

            // Keeps the record id on the row's own view, where it can be read back from the view
            // later.
            mViewHolder.ivId.setContentDescription(mJSONObject.getString("id"));

            // The date is written only when cDate exists; otherwise the view keeps any text left
            // from the row it was recycled from. The value is passed through
            // Calculation.stringToString with the same input and output pattern.
            if (mJSONObject.has("cDate") && mJSONObject.getString("cDate") != null)
                mViewHolder.tvCrDate.setText(Calculation.stringToString(appController,
                        mJSONObject.getString("cDate"), "MM-dd-yyyy", "MM-dd-yyyy"));
            // Any missing key throws JSONException, which is logged, and the fields set after it
            // in this block keep their old text.
            mViewHolder.tvTripType.setText(mJSONObject.getString("tType"));
            mViewHolder.tvOdoMeter.setText(mJSONObject.getString("odoMeter"));
            mViewHolder.tvRemarks.setText(mJSONObject.getString("remarks"));
            mViewHolder.tvAccName.setText(mJSONObject.getString("aName"));
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return view;
    }


    private static class ViewHolder {
        private TextView tvCrDate;
        private TextView tvTripType;
        private TextView tvRemarks;
        private TextView tvOdoMeter;
        private TextView tvAccName;
        private ImageView ivId;
    }
}
