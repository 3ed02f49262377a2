/*
 * Supplies spinner rows for a list of names. Each row is a spinner_wifi_list view showing the name
 * and an image taken from a four-entry color resource array. getView inflates a new view on every
 * call and never reuses convertView.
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

public class WifiSpinnerAdapter extends BaseAdapter {
    private final String className = "WifiSpinnerAdapter";
    private LayoutInflater inflater;
    /**
     * Cycled by position in getView, so the list of names may be any length.
     */
    private int[] logo = {R.color.black_overlay, R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary};
    private ArrayList<String> companyNames;

    public WifiSpinnerAdapter(Context applicationContext,
                              ArrayList<String> cmpNamList) {

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        companyNames = cmpNamList;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return companyNames.size();
    }//Returns cmp_names list length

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

        View view = inflater.inflate(R.layout.spinner_wifi_list, null);
        TextView txt = view.findViewById(R.id.choose_wifi_name);
        String cmpnyNam=companyNames.get(position);
        try {
            txt.setText(cmpnyNam);
            ImageView cmplogo = view.findViewById(R.id.choose_company_logo);
            // position % 4 picks a logo entry; e.g. position 5 gives index 1, colorAccent, so the
            // index always stays in bounds.
            cmplogo.setImageResource(logo[position % 4]);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return view;
    }
}
