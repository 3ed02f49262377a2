/*
 * Lists unidentified log records as self_ins_unidentified_lv rows, each with status, time, origin,
 * location and a selection checkbox bound to the record's isChecked value. Rows whose record has
 * hasHistory true get colorGray as background. The rest use the current activity's
 * backgroundColorDark theme attribute. Inflation and theme lookups go through
 * appController.getCurrentActivity(), so getView needs a current activity to be set.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnidentifiedLogsAdapter extends BaseAdapter {

    private List<JSONObject> unLogList;
    private AppController appController;

    public UnidentifiedLogsAdapter(AppController appController, List<JSONObject> unLogList) {
        this.unLogList = unLogList;
        this.appController = appController;
    }

    @Override
    public int getCount() {
        return unLogList.size();
    }

    @Override
    public JSONObject getItem(int position) {
        return unLogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder mViewHolder;
        // Obtained on every call from the current activity so rows use that activity's theme.
        LayoutInflater inflater = LayoutInflater.from(appController.getCurrentActivity());

        if (convertView == null) {
            mViewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.self_ins_unidentified_lv, null);
            mViewHolder.lLayoutMain = view.findViewById(R.id.lLayout_parent);
            mViewHolder.tvStatus = view.findViewById(R.id.tv_status_val_un);
            mViewHolder.tvStartDate = view.findViewById(R.id.tv_date_val_un);
            mViewHolder.tvOrigin = view.findViewById(R.id.tv_origin_val_un);
            mViewHolder.tvLocationDesc = view.findViewById(R.id.tv_loc_desc_val_un);
            mViewHolder.cbSelect = view.findViewById(R.id.cb_lv_un);
            view.setTag(mViewHolder);
        } else {
            // A recycled view is reused and its holder read from the tag, so every field below is
            // set again on each bind.
            view = convertView;
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            JSONObject jsonObject = unLogList.get(position);
            // An absent hasHistory counts as false; a present value that cannot be read as a
            // boolean throws and is logged.
            boolean hasHistory = jsonObject.has("hasHistory") ? jsonObject.getBoolean("hasHistory") : false;
            mViewHolder.lLayoutMain.setBackgroundColor(hasHistory ? appController.getResources().getColor(R.color.colorGray) : Common.getColorFromAttr(appController.getCurrentActivity(), R.attr.backgroundColorDark));
            // A field shows "-" when its key is absent or its string is empty; e.g. status ""
            // shows "-".
            mViewHolder.tvStatus.setText(jsonObject.has("status") && jsonObject.getString("status") != null && !jsonObject.getString("status").isEmpty() ? jsonObject.getString("status") : "-");
            mViewHolder.tvStartDate.setText(jsonObject.has("time") && jsonObject.getString("time") != null && !jsonObject.getString("time").isEmpty() ? jsonObject.getString("time") : "-");
            mViewHolder.tvOrigin.setText(jsonObject.has("origin") && jsonObject.getString("origin") != null && !jsonObject.getString("origin").isEmpty() ? jsonObject.getString("origin") : "-");
            mViewHolder.tvLocationDesc.setText(jsonObject.has("location") && jsonObject.getString("location") != null && !jsonObject.getString("location").isEmpty() ? jsonObject.getString("location") : "-");
            // isChecked is read without has(). If it is absent, getBoolean throws, the error is
            // logged and the checkbox keeps its recycled state.
            mViewHolder.cbSelect.setChecked(jsonObject.getBoolean("isChecked"));
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return view;
    }

    /**
     * Caches the row layout, the four text views and the checkbox, and is stored in the view tag.
     */
    private static class ViewHolder {
        ConstraintLayout lLayoutMain;
        TextView tvStatus;
        TextView tvStartDate;
        TextView tvOrigin;
        TextView tvLocationDesc;
        CheckBox cbSelect;
    }
}
