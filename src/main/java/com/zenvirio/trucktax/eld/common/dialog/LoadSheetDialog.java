/*
 * Builds and reuses pop-up dialogs for load sheets: a detail view of one load with start, close,
 * edit and delete actions, and simple notices for no trip chosen, no editing and unsaved data.
 * Each create method only fills a dialog held in a public field; the caller then passes that field
 * to showDialog, and the buttons close it through dismissDialog. User choices go back through the
 * CallBack set with setDialogCallBack. Trip status changes are written through the load sheet
 * handler of the shared AppController and mirrored in Common.isTripStarted.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.app.Dialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet;

public class LoadSheetDialog {

	/**
	 * Prefix used in the entry and exit log lines.
	 */
	private final String className = "LoadSheetDialog";
	private AppController appController;
	/**
	 * Source tag handed to CallBack.onSuccess when the unsaved-data warning is confirmed, so the
	 * receiver can tell which dialog answered.
	 */
	public static final String SOURCE_UNSAVED = "unsaved";
	private CallBack dialogCallBack;
	/**
	 * Each dialog is created on first use and kept; later calls clear and refill its body instead
	 * of building a new dialog.
	 */
	public Dialog loadSheetListDialog, unsavedData, showMandate, noEdit;

	public LoadSheetDialog(AppController appController) {

		// Index 2 of the stack trace is normally the frame of the method that called this one, so
		// the logged name is the caller's, not this method's.
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

		this.appController = appController;

		Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);

	}

	/**
	 * Shows the dialog only when the app has a current activity, the dialog is not null and it is
	 * not already showing. An exception from show is caught and dropped, and the result is true in
	 * every case.
	 */
	public boolean showDialog(Dialog dialog) {

		if (appController.getCurrentActivity() != null) {
			if ((dialog != null) && (!dialog.isShowing())) {
				try {
					dialog.show();
				} catch (Exception e) {

				}
			}
		}

		return true;
	}

	/**
	 * Dismisses only a non-null dialog that is showing, so calling it twice or on a dialog never
	 * built does nothing; always returns true.
	 */
	public boolean dismissDialog(Dialog dialog) {
		Log.d(Common.LOG_TAG, "dismissDialog");
		if (dialog != null && dialog.isShowing()) {
			Log.d(Common.LOG_TAG, "dismissDialog true");
			dialog.dismiss();
		}
		Log.d(Common.LOG_TAG, "dismissDialog end");
		return true;
	}

	/**
	 * Fills the load detail dialog for the load with id tripId. startedTrip is the trip already
	 * running, or null, and tripStatus helps choose between closing and starting; tripStatus must
	 * not be null, since it is compared with equals.
	 */
	public boolean createLoadSheetDialog(LoadSheet startedTrip, long tripId, String tripStatus) {

		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

		if (loadSheetListDialog == null) {
			// The header is set only when the dialog is first made, because reuse keeps the header
			// and only empties the body.
			loadSheetListDialog = appController.getCommon().createPopLayout("");
			TextView headerText = (TextView) loadSheetListDialog.findViewById(com.eldmandate.eld.R.id.pop_header_text);
			headerText.setText(R.string.ld_dtl_txt);
		} else {
			((ViewGroup) loadSheetListDialog.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
		}
		loadSheetListDialog.setCancelable(true);

		// Inflating with pop_body as the parent attaches the layout directly and returns pop_body
		// itself, so the lookups below search the new content and no addView is needed.
		View commonView = LayoutInflater.from(appController.getCurrentActivity()).inflate(R.layout.dialog_load_sheet_list, ((ViewGroup) loadSheetListDialog.findViewById(com.eldmandate.eld.R.id.pop_body)));

		TextView loadNumber = (TextView) commonView.findViewById(R.id.dialog_load_number);
		TextView loadDate = (TextView) commonView.findViewById(R.id.dialog_load_date);
		TextView loadOrigin = (TextView) commonView.findViewById(R.id.dialog_origin);
		TextView loadDestination = (TextView) commonView.findViewById(R.id.dialog_destination);
		TextView loadSeq = (TextView) commonView.findViewById(R.id.dialog_load_seq);

		// The displayed fields come from the stored record for tripId, not from startedTrip.
		final LoadSheet selectedLoadSheet = appController.getLoadSheetHandler().getLoadSheetByIdN(tripId);
		loadNumber.setText(selectedLoadSheet.getLoadNumber());
		// A missing pickup time is passed on as 0 rather than null.
		loadDate.setText(Calculation.convertDateToString(selectedLoadSheet.getPickupTime() != null ? selectedLoadSheet.getPickupTime() : 0L, "MM/dd/yyyy HH:mm:ss"));
		loadOrigin.setText(selectedLoadSheet.getOriginAddress());
		loadDestination.setText(selectedLoadSheet.getDestinationAddress());
		loadSeq.setText(String.valueOf(selectedLoadSheet.getLoadId()));

		Button cancel = (Button) commonView.findViewById(R.id.load_action_no);
		TextView openCloseText = (TextView) commonView.findViewById(R.id.yes_no_layout_text);
		Button openClose = (Button) commonView.findViewById(R.id.load_action_yes);

		// Three cases: status "closed", or any running trip, offer to close startedTrip; otherwise
		// the selected load is offered for starting. Example: with no running trip and status
		// "open", the text asks to start the trip and the button marks the selected load "start".
		if (tripStatus.equals("closed")) {

			String loadText = " - <font color='#FF7F00'>" + startedTrip.getLoadNumber() + "?" + "</font>";
			openCloseText.setText(Html.fromHtml("Do you wish to close the Current Trip" + loadText));
			openClose.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					appController.getLoadSheetHandler().updateTripStatus(startedTrip.getLoadId(), "closed");
					// The static flag tells the rest of the app whether a trip is running, so it
					// is changed together with the stored status.
					Common.isTripStarted = false;
					dismissDialog(loadSheetListDialog);
					if (dialogCallBack != null) {
						// In the "closed" case the callback gets the closed trip's id; newLoadId
						// is always null from this dialog.
						dialogCallBack.onLoadUpdated(startedTrip.getLoadId(), null, tripStatus);
					}
				}
			});

		} else if (startedTrip != null) {

			String loadText = " - <font color='#FF7F00'>" + startedTrip.getLoadNumber() + "?" + "</font>";

			openCloseText.setText(Html.fromHtml("Do you wish to close the Current Trip" + loadText));
			openClose.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					appController.getLoadSheetHandler().updateTripStatus(startedTrip.getLoadId(), "closed");
					Common.isTripStarted = false;
					dismissDialog(loadSheetListDialog);
					if (dialogCallBack != null) {
						// Here the callback reports the selected load's id, while the trip whose
						// status was changed is startedTrip.
						dialogCallBack.onLoadUpdated(selectedLoadSheet.getLoadId(), null, tripStatus);
					}
				}
			});

		} else {
			openCloseText.setText("Do you wish to start the trip?");
			openClose.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					appController.getLoadSheetHandler().updateTripStatus(selectedLoadSheet.getLoadId(), "start");
					Common.isTripStarted = true;
					dismissDialog(loadSheetListDialog);
					if (dialogCallBack != null) {
						dialogCallBack.onLoadUpdated(selectedLoadSheet.getLoadId(), null, tripStatus);
					}
				}
			});
		}

		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog(loadSheetListDialog);
			}
		});

		Button editLoad = (Button) commonView.findViewById(R.id.load_edit);
		Button deleteLoad = (Button) commonView.findViewById(R.id.load_delete);

		editLoad.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog(loadSheetListDialog);
				dialogCallBack.showLoadInfo(tripId);
			}
		});

		// When the selected load is the running trip, the delete button and its label are hidden,
		// so a running trip cannot be deleted from this dialog.
		if (startedTrip != null && startedTrip.getLoadId() == tripId) {
			deleteLoad.setVisibility(View.GONE);
			commonView.findViewById(R.id.dialog_action_text).setVisibility(View.GONE);
		} else {
			deleteLoad.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissDialog(loadSheetListDialog);
					dialogCallBack.deleteLoadInfo(tripId);
				}
			});
		}

		Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);

		return true;
	}

	/**
	 * Fills the notice shown when no trip is chosen; fromScreen picks the message and must not be
	 * null, since a switch on a null string throws.
	 */
	public boolean createShowMandate(String fromScreen) {

		if (showMandate == null) {
			showMandate = appController.getCommon().createPopLayout("info");
			TextView headerText = (TextView) showMandate.findViewById(com.eldmandate.eld.R.id.pop_header_text);
			headerText.setText(R.string.ld_dtl_txt);
		} else {
			((ViewGroup) showMandate.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
		}
		// Inflated without a parent, so the view is added to pop_body by hand at the end of the
		// method.
		View commonView = LayoutInflater.from(appController.getCurrentActivity()).inflate(R.layout.dialog_simple_text_ok, null);

		String text;

		// Only "fuelPurchase" has its own wording; any other value, including an empty string,
		// gets the general message. A full stop is appended in both cases.
		switch (fromScreen) {
			case "fuelPurchase":
				text = "A trip has to be chosen in order to proceed with Fuel Purchase screen";
				break;
			default:
				text = "There is no trip chosen. Please choose a trip to start it";
				break;
		}
		((TextView) commonView.findViewById(R.id.dialog_text)).setText(text + ".");

		commonView.findViewById(R.id.dialog_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog(showMandate);
			}
		});

		((ViewGroup) showMandate.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(commonView);

		return true;
	}

	/**
	 * Fills the notice that a load sheet cannot be edited, with a single OK button that only
	 * closes it.
	 */
	public boolean createNoEdit() {

		if (noEdit == null) {
			noEdit = appController.getCommon().createPopLayout("info");
			TextView headerText = (TextView) noEdit.findViewById(com.eldmandate.eld.R.id.pop_header_text);
			headerText.setText(R.string.ld_dtl_txt);
		} else {
			((ViewGroup) noEdit.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
		}
		View commonView = LayoutInflater.from(appController.getCurrentActivity()).inflate(R.layout.dialog_simple_text_ok, null);

		((TextView) commonView.findViewById(R.id.dialog_text)).setText(R.string.load_sheet_no_edit_text);

		commonView.findViewById(R.id.dialog_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog(noEdit);
			}
		});

		((ViewGroup) noEdit.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(commonView);
		return true;
	}

	/**
	 * Fills the warning about unsaved data: Proceed reports SOURCE_UNSAVED through onSuccess,
	 * while Cancel only closes the dialog and does not call onCancel.
	 */
	public boolean createUnsavedData() {

		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

		if (unsavedData == null) {
			unsavedData = appController.getCommon().createPopLayout("info");
			TextView headerText = (TextView) unsavedData.findViewById(com.eldmandate.eld.R.id.pop_header_text);
			headerText.setText(R.string.cancel_question);
		} else {
			((ViewGroup) unsavedData.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
		}
		View commonView = LayoutInflater.from(appController.getCurrentActivity()).inflate(R.layout.dialog_simple_text_ok_cancel, null);

		((TextView) commonView.findViewById(R.id.dialog_text)).setText(R.string.unsaved_data_warning);
		Button buttonOk = (Button) commonView.findViewById(R.id.dialog_ok);
		buttonOk.setText(R.string.proceed);
		// Sets the selected state on Proceed so any selected-state styling of the layout applies
		// to it.
		buttonOk.setSelected(true);

		buttonOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog(unsavedData);
				dialogCallBack.onSuccess(SOURCE_UNSAVED);
			}
		});

		commonView.findViewById(R.id.dialog_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog(unsavedData);
			}
		});
		((ViewGroup) unsavedData.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(commonView);

		Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);

		return true;
	}

	/**
	 * The edit, delete and proceed buttons call the callback without a null check, so it must be
	 * set before those dialogs are shown.
	 */
	public void setDialogCallBack(CallBack dialogCallBack) {
		this.dialogCallBack = dialogCallBack;
	}

	/**
	 * Receives the user's choices from these dialogs: a load to show or delete, a confirmed action
	 * tagged by source, a trip status change, and a cancel tagged by source.
	 */
	public interface CallBack {
		void showLoadInfo(Long loadId);

		void deleteLoadInfo(Long loadId);

		void onSuccess(String source);

		void onLoadUpdated(Long loadId, Long newLoadId, String tripStatus);

		void onCancel(String source);
	}
}
