/*
 * Binds DVIR form records held in dvirList to list rows, showing each record's id, trip type,
 * reformatted date, trailer number and odometer reading with a unit-of-measure label. Each row's
 * view, edit and delete icons carry the record's DVIR id as their tag and share this adapter as
 * their click listener. onClick then uses that id to open the read-only form screen, hand editing
 * to the owning DvirActivity, or open a delete confirmation dialog.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DVIRFormViewActivity;
import com.zenvirio.trucktax.eld.activity.DvirActivity;
import com.zenvirio.trucktax.eld.bean.DvirFormBean;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.dialog.DVIRDeleteDialog;

import java.util.ArrayList;

public class DvirListAdapterLocal extends BaseAdapter implements View.OnClickListener {

	private AppController appController;
	/**
	 * Starts empty and is public; nothing in this adapter adds to it, so getCount stays 0 until
	 * the list is filled elsewhere.
	 */
	public ArrayList<DvirFormBean> dvirList = new ArrayList<>();
	LayoutInflater inflater;
	DvirActivity dvirActivity;
	private DvirListAdapterLocal dvirListAdapterLocal;

	public DvirListAdapterLocal(AppController appController, DvirActivity dvirActivity) {
		this.appController = appController;
		this.dvirActivity = dvirActivity;
		// The inflater comes from whichever activity AppController reports as current when the
		// adapter is built.
		inflater = LayoutInflater.from(appController.getCurrentActivity());
	}

	/**
	 * Caches a row's child views in the row's tag so recycled rows skip the findViewById lookups.
	 */
	private static class ViewHolder {
		private TextView tvId;
		private TextView tvTripType;
		private TextView tvCrDate;
		private TextView tvAccName;
		private TextView tvRemarks;
		private TextView tvLocation;
		private TextView tvOdometerTitle;
		private TextView tvOdoMeter;
		private ImageView ivDelete;
		private ImageView ivEdit;
		private ImageView ivView;
	}

	public int getCount() {
		return dvirList != null ? dvirList.size() : 0;
	}

	public long getItemId(int position) {
		// Item ids are plain positions, so they are not stable across list changes.
		return position;
	}

	public DvirFormBean getItem(int position) {
		return dvirList.get(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is created on every call but is replaced by the cached one when
		// convertView is being recycled.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.dvir_form_list_new, null);
			holder.tvId = convertView.findViewById(R.id.dvir_id);
			holder.tvTripType = convertView
					.findViewById(com.eldmandate.eld.R.id.tv_type_val);
			holder.tvCrDate = convertView
					.findViewById(R.id.tv_date_val);
			holder.tvLocation = convertView
					.findViewById(com.eldmandate.eld.R.id.tv_location_val);
			holder.tvOdoMeter = convertView
					.findViewById(com.eldmandate.eld.R.id.tv_odometer_val);
			holder.ivDelete = convertView.findViewById(R.id.iv_delete);
			holder.ivEdit = convertView.findViewById(R.id.iv_edit);
			holder.ivView = convertView.findViewById(R.id.iv_view);
			holder.tvOdometerTitle = convertView.findViewById(R.id.tv_odometer);
			// Storing the holder in the tag is what lets the else branch recover it when the row
			// is reused.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DvirFormBean obj = getItem(position);
		holder.tvId.setText(obj.getDvirId());
		holder.tvTripType.setText(obj.getTripType());
		holder.tvCrDate.setText(Common.reverseSqliteDateFormat(obj
				.getDvirDate()));

		// The location field shows the trailer number, not a geographic location.
		holder.tvLocation.setText(obj.getTrailerNumber());
		holder.tvOdoMeter.setText(Common.showOdoMeter(obj.getOdoMeterReading()));
		// The odometer title is rebuilt on every bind so a change of unit shows up without
		// re-inflating rows.
		holder.tvOdometerTitle.setText("Odometer:\n(" + CommonKt.getUnitOfMeasureText() + ")");

		// Tags are reset on every bind because a recycled row still holds the previous record's
		// id; onClick reads this tag to know which record was tapped.
		holder.ivDelete.setTag(obj.getDvirId());
		holder.ivEdit.setTag(obj.getDvirId());
		holder.ivView.setTag(obj.getDvirId());
		holder.ivDelete.setOnClickListener(this);
		holder.ivEdit.setOnClickListener(this);
		holder.ivView.setOnClickListener(this);

		return convertView;
	}

	@Override
	public void onClick(View view) {
		// One listener serves all three icons, so the branch is chosen by the clicked view's
		// resource id.
		switch (view.getId()) {
		case R.id.iv_view:
			Intent intent1 = new Intent(appController.getApplicationContext(),
					DVIRFormViewActivity.class);
			// The DVIR id travels to the view screen as the "id" string extra.
			intent1.putExtra("id", view.getTag().toString());
			// The intent is built on the application context, and the new-task flag is added
			// before it is started from the current activity.
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appController.getCurrentActivity().startActivity(intent1);
			break;
		case R.id.iv_edit:
			dvirActivity.showFormPageEdit(view.getTag().toString());
			break;
		case R.id.iv_delete:
			// The delete dialog gets the DVIR id and the owning activity; the adapter itself does
			// not remove the record from dvirList.
			DVIRDeleteDialog dialog = new DVIRDeleteDialog(appController.getCurrentActivity(), appController, dvirActivity,
					view.getTag().toString());
			dialog.showDialog();

			break;
		}
	}

	private void setColor(View view, int color1, int color2) {
		view.setBackgroundTintList(appController.getResources().getColorStateList(
				color1));
		appController.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setBackgroundTintList(appController.getResources()
						.getColorStateList(color2));
			}
		}, 100);
	}
}
