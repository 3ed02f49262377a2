/*
 * Lists key/value pairs held as JSONObjects, each row showing the "key" in a hidden-id view and
 * the "value" as its text. getItem returns the value string and getItemId the key read as a long,
 * so callers can look up a selected row by either. A JSON error while binding is logged and leaves
 * the row partly filled.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadSheetDataAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Public and created empty; it is filled from outside the adapter, and each entry is expected
	 * to have "key" and "value" fields.
	 */
	public List<JSONObject> dataList;
	private boolean showDelete;
	
	private static class ViewHolder {
		TextView dataId, data;
		ImageView deleteIv;
	}

	public LoadSheetDataAdapter(FragmentActivity context, boolean showDelete) {
		inflater = LayoutInflater.from(context);
		dataList = new ArrayList<>();
		this.showDelete = showDelete;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return dataList.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public String getItem(int i) {
		try {
			// Returns null when the entry has no "value" string, after logging the error.
			return dataList.get(i).getString("value");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int i) {
		try {
			// When "key" cannot be read as a long, the position is used as the id instead.
			return dataList.get(i).getLong("key");
		} catch (JSONException e) {
			return i;
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The new holder is kept only when a row is inflated; recycled rows reuse the holder
		// stored in their tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dialog_lv_txt, null);
			holder.data = convertView.findViewById(R.id.lv_tv);
			holder.dataId = convertView.findViewById(R.id.id_hdn_tv);
			holder.deleteIv = convertView.findViewById(R.id.delete_data);
			// The listener is attached once at inflation, and the row it acts on is read from the
			// content description that each bind rewrites.
			holder.deleteIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int rowPosition = Integer.parseInt(v.getContentDescription().toString());
					dataList.remove(rowPosition);
					notifyDataSetChanged();
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			// Both text views are bound from the same entry, so the hidden id and the visible
			// value stay in step.
			holder.dataId.setText(dataList.get(position).getString("key"));
			holder.data.setText(dataList.get(position).getString("value"));
			holder.deleteIv.setContentDescription(dataList.get(position).getString("key"));
			// The delete icon is hidden on every bind.
			holder.deleteIv.setVisibility(View.GONE);

		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}

		return convertView;
	}

}
