/*
 * Fills a spinner of category choices from JSON objects with id, value and selectedValue. The row
 * whose value equals its selectedValue is highlighted in blue. Each call inflates a new row, so no
 * text colour carries over between rows. getItem and getItemId return null and 0.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DrivingModeAdapter extends BaseAdapter {
    private final String className = "CompanySpinnerAdapter";
    private LayoutInflater inflater;
    private int[] logo = {R.color.black_overlay, R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary};

    private ArrayList<JSONObject> getCatList;
    private Context context;

     public DrivingModeAdapter(Context applicationContext, ArrayList<JSONObject> companyNameArray) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        this.getCatList = companyNameArray;
        context = applicationContext;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return getCatList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.spinner_special_category, null);
        TextView Catname = (TextView) convertView.findViewById(R.id.special_category_value);
        TextView categoryIds = (TextView) convertView.findViewById(R.id.special_category_id);
        JSONObject object = getCatList.get(position);
        try {
            // The id goes into its own text view so it travels with the row alongside the visible
            // value.
            categoryIds.setText(object.getString("id"));
            // Each object carries its own selectedValue, so the highlight is decided per row by
            // exact string comparison; value "A" with selectedValue "A" turns blue, while "a" does
            // not.
            if(object.getString("value").equals(object.getString("selectedValue"))){
                Catname.setTextColor(context.getResources().getColor(R.color.colorBlue));
                Catname.setText(object.getString("value"));
            }else{  Catname.setText(object.getString("value"));}
        } catch (JSONException ex) {
            // A missing key is logged, leaving the row partly filled: for a missing value or
            // selectedValue, the id is already set and the name is empty.
            ErrorLog.mErrorLog(ex);
        }
        return convertView;
    }
}
