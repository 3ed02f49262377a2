/*
 * Shows trip sheet loads as trp_sht_lv rows, each with a load number, a load date and a load type
 * read from a JSON record. getView reuses recycled rows through a ViewHolder stored in the view
 * tag. It colors the row's main layout colorGreenDark when the record carries startDate and
 * colorDisabled otherwise.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowTripShtLstAdapter extends BaseAdapter{

    private List<JSONObject> aryList;
    private LayoutInflater inflater;
    private Context context;

    public ShowTripShtLstAdapter(Context context, List<JSONObject> ary) {
        this.aryList = ary;
        this.context=context;
        this.inflater=LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // This new holder is kept only when a row is inflated; for a recycled row it is replaced
        // by the one stored in the tag.
        ViewHolder holder = new ViewHolder();

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.trp_sht_lv, null);

            holder.trpNoTv=convertView.findViewById(R.id.trp_no_tv);
            holder.dtTv=convertView.findViewById(R.id.dt_tv);
            holder.ldTypTv=convertView.findViewById(R.id.ld_typ_tv);
            holder.mnLyt=convertView.findViewById(R.id.main_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        JSONObject jsonObject;

        try {
            jsonObject= aryList.get(position);

            // loadNumber, loadDate and loadType are read without has() checks, so a missing key
            // throws JSONException. The catch logs it and skips the setters after that point,
            // leaving text from the view's previous use.
            String loadNo=jsonObject.getString("loadNumber");
            holder.trpNoTv.setText(loadNo);

            // Only the presence of startDate matters, not its value; e.g. a record with startDate
            // set to an empty string still turns green.
            if(jsonObject.has("startDate")){
                holder.mnLyt.setBackgroundColor(ContextCompat.getColor(context,R.color.colorGreenDark));
            }else{
                holder.mnLyt.setBackgroundColor(ContextCompat.getColor(context,R.color.colorDisabled));
            }

            holder.dtTv.setText(jsonObject.getString("loadDate"));
            holder.ldTypTv.setText(jsonObject.getString("loadType"));

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView trpNoTv,dtTv,ldTypTv;
        private LinearLayout mnLyt;
    }
}
