/*
 * Feeds truck type entries to a spinner; each entry is one string holding a display name and an id
 * joined by Constants.SEPARATOR. getView splits the entry and puts the name in spinner_text and
 * the id in spinner_hidden. It inflates a fresh spinner_default view on every call and never
 * reuses convertView.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Constants;

import java.util.ArrayList;

public class TruckTypeAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> truckTypeList;
    private final String className = "TruckTypeAdapter";

    public TruckTypeAdapter(Context applicationContext,
                            ArrayList<String> dutyStatusList) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        this.truckTypeList = dutyStatusList;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return truckTypeList.size();
    }//Returns count of the list(truckTypeList),length of the list

    /**
     * Returns the position itself, not the entry string.
     */
    @Override
    public Object getItem(int position) {return position; }

    @Override
    public long getItemId(int position) {
        return position;
    }//Returns position of the list(truckTypeList)

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.spinner_default, null);

        TextView txt = view.findViewById(R.id.spinner_text);
        TextView trkIdTv=view.findViewById(R.id.spinner_hidden);

        String trkNomenclature=truckTypeList.get(position);
        // split treats the separator's string as a regular expression. Each entry must yield at
        // least two parts, the name and then the id, or the read of index 1 below fails.
        String[] id_trk_nam = trkNomenclature.split(Constants.SEPARATOR.toString());

        view.setId(position);
        txt.setText(id_trk_nam[0]);
        trkIdTv.setText(id_trk_nam[1]);
        return view;
    }
}
