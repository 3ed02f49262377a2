/*
 * Shows shipper records, each a JSON object, with its id, shipperId, city, state and zip code in
 * one row. The adapter keeps the list passed to the constructor rather than a copy, so later
 * changes to it show once the list view refreshes, and each row's position serves as its item id.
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShipperAdapter extends BaseAdapter {
    private List<JSONObject> aryList;
    private LayoutInflater inflater;
    private Context context;

    public MyShipperAdapter(Context mainActivity, List<JSONObject> aryList) {

        this.aryList = aryList;

        this.context = mainActivity;
        inflater = LayoutInflater.from(mainActivity);
    }

    @Override
    public int getCount() {
        return aryList.size();
    }

    @Override
    public JSONObject getItem(int position) {
        return aryList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new holder is built on every call but kept only when a row is inflated; for a recycled
        // view it is replaced by the cached one.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_shp_lst_vw, null);
            holder.idTv = convertView.findViewById(R.id.shp_id_tv);
            holder.nomTv = convertView.findViewById(R.id.shp_nom_tv);
            holder.ctyTv = convertView.findViewById(R.id.cty_tv);
            holder.stTv = convertView.findViewById(R.id.ld_typ_tv);
            holder.zipTv = convertView.findViewById(R.id.zip_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final JSONObject shipperList = aryList.get(position);
        // Fields are set in order and getString throws on the first missing key. That field and
        // every later one then keep whatever the recycled view showed before, and the error is
        // logged.
        try {
            holder.idTv.setText(shipperList.getString("id"));
            holder.nomTv.setText(shipperList.getString("shipperId"));
            holder.ctyTv.setText(shipperList.getString("shipperCity"));
            holder.stTv.setText(shipperList.getString("shipperState"));
            holder.zipTv.setText(shipperList.getString("shipperZipCode"));
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView idTv;
        private TextView nomTv;
        private TextView ctyTv;
        private TextView stTv;
        private TextView zipTv;


    }


}
