/*
 * Renders a company chooser spinner from a list of JSON objects with companyName, companyId and an
 * optional integer companyLogo. Each row is inflated anew and filled from the object at its
 * position. getItem and getItemId return null and 0, so a selection has to be looked up in the
 * list by position.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanySpinnerAdapter extends BaseAdapter {
    private final String className = "CompanySpinnerAdapter";
    private ArrayList<JSONObject> companyNames;
    private LayoutInflater inflater;
    /**
     * Colour resources picked by companyLogo modulo 4.
     */
    private int[] logo = {R.color.black_overlay, R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary};

    public CompanySpinnerAdapter(Context applicationContext, ArrayList<JSONObject> companyNameArray) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        this.companyNames = companyNameArray;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return companyNames.size();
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
        convertView = inflater.inflate(R.layout.spinner_choose_company, null);
        TextView names = (TextView) convertView.findViewById(R.id.choose_company_name);
        TextView companyIds = (TextView) convertView.findViewById(R.id.choose_company_id);
        JSONObject object = companyNames.get(position);
        try {
            names.setText(object.getString("companyName"));
            companyIds.setText(object.getString("companyId"));
            // Without a companyLogo key the image view keeps its layout default.
            if(object.has("companyLogo")) {
                ImageView logoImageView = (ImageView) convertView.findViewById(R.id.choose_company_logo);
                int logoPos = object.getInt("companyLogo");
                // Modulo 4 keeps non-negative values in range, so companyLogo 6 picks index 2,
                // colorPrimaryDark; a negative companyLogo gives a negative index and throws
                // ArrayIndexOutOfBoundsException.
                logoImageView.setImageResource(logo[(logoPos % 4)]);
            }
        } catch (JSONException ex) {
            ErrorLog.mErrorLog(ex);
        }
        return convertView;
    }
}
