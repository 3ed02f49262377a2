/*
 * Displays one saved vehicle inspection record, looked up by the "id" intent extra, as a read-only
 * full-screen page. onCreate binds the views, then getData loads the record, the matching truck
 * and trailer rows and the user row into fields, and defineViews copies those fields into text
 * views, showing "-" where a value is absent. The accessory and inspection-point id strings in the
 * record are turned into numbered, partly coloured lists through database name lookups. Each user
 * interaction schedules the system bars to be hidden again after two chained 100 ms delays.
 */
package com.zenvirio.trucktax.eld.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DVIRFormViewActivity extends BaseFullActivity {
	String className = DVIRFormViewActivity.class.getSimpleName();
	private View mContentView;
	/**
	 * Shared by delayedHide and hide, so the two hide stages and the debounce in delayedHide all
	 * work on one message queue.
	 */
	private final Handler mHideHandler = new Handler();
	/**
	 * Second hide stage: applies the same immersive, full-screen flags to both the content view
	 * and the window's decor view.
	 */
	private final Runnable mHidePart2Runnable = new Runnable() {
		@SuppressLint("InlinedApi")
		@Override
		public void run() {

			mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LOW_PROFILE
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN);

			getWindow().getDecorView().setSystemUiVisibility(

					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LOW_PROFILE
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
	};

	/**
	 * First hide stage; it only schedules the second stage, so the bars go away about 200 ms after
	 * the last interaction.
	 */
	private final Runnable mHideRunnable = this::hide;

	private TextView tvCompanyName,tvCompanyAddress,tvDOTNo,tvDVIRDate,tvTripType,tvOdometer,
			tvOdometerTitle,tvLocation,tvDefectStatus,tvRemarks,tvTruckDetails,tvTruckNoLabel,
			tvTruckNo,tvTruckPlateNo,tvTruckVin,tvTruckRegState,tvTruckAccessories,tvTrailerNo,
			tvTrailerPlateNo,tvTrailerVin,tvTrailerSealNo,tvTrailerRegState,tvDriverName,
			tvDriverId,tvLicNo,tvLicState,tvTpat,tvTpatAccessories;
	private ImageView ivTruckDetails,ivSignature;

	private JSONObject dvirInfo,userInfo;
	String vehicleType;
	/**
	 * The "-" default is what the seal view shows if the record is never loaded; getData also
	 * falls back to "-" when the key is absent.
	 */
	private String truckNo,trailerNo,trailerSealNo="-";
	private TractorTrailerEntity truckInfo,trailerInfo;
	private long userId;
	private String truckAcc="-",trailerAcc="-";
	private DvirDbHelper dvirDbHelper;
	private UserDbHelper userDbHelper;
	/**
	 * Labels for the defects under one accessory. The 20 entries cover the first 20 defects in a
	 * list, and later ones get digit labels.
	 */
	private String[] romanNumerals = new String[]{"(i)", "(ii)","(iii)","(iv)","(v)","(vi)","(vii)",
			"(viii)","(ix)","(x)","(xi)","(xii)","(xiii)","(xiv)","(xv)","(xvi)","(xvii)",
			"(xviii)","(xix)","(xx)"};

	/**
	 * Stay null when the record or its keys cannot be read, which makes the views fall back to
	 * "-".
	 */
	SpannableStringBuilder accessoriesSSB,tpatSSB;

	private AppController appController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dvirform_view);
		appController = (AppController) getApplication();
		setCurrentActivity(this);

		// Starts the application-level VIN check one second after the screen is created.
		new Handler().postDelayed(() -> appController.getApplicationCounter().startVinCheck(), 1000);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		dvirDbHelper = new DvirDbHelper(appController);
		userDbHelper = new UserDbHelper(appController);

		// Order matters: getData writes into views that declareViews binds, and defineViews reads
		// the fields that getData fills.
		declareViews();
		getData();
		defineViews();
	}

	@Override
	public void onRestart() {
		// Reads a frame's method name from the current stack trace to label the enter and exit log
		// lines.
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
		super.onRestart();
		setCurrentActivity(this);
		Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
	}
	@Override
	public void onResume() {
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
		super.onResume();
		appController.setCurrentActivityRunning(true);
		Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
	}

	private void declareViews(){
		mContentView = findViewById(R.id.tv_full_view);
		tvCompanyName = (TextView) findViewById(R.id.tv_company_name_val);
		tvCompanyAddress = (TextView) findViewById(R.id.tv_address_val);
		tvDOTNo = (TextView) findViewById(R.id.tv_dot_val);
		tvDVIRDate = (TextView) findViewById(R.id.tv_date_val);
		tvTripType = (TextView) findViewById(com.eldmandate.eld.R.id.tv_type_val);
		tvOdometer = (TextView) findViewById(R.id.tv_odo_val);
		tvOdometerTitle = (TextView) findViewById(R.id.tv_odo_lbl);
		tvLocation = (TextView) findViewById(com.eldmandate.eld.R.id.tv_location_val);
		tvDefectStatus = (TextView) findViewById(R.id.tv_defect_status_val);
		tvRemarks = (TextView) findViewById(R.id.tv_remarks_val);
		tvTruckDetails = (TextView) findViewById(R.id.tv_truck_details_lbl);
		tvTruckNoLabel = (TextView) findViewById(R.id.tv_truck_no_lbl);
		tvTruckNo = (TextView) findViewById(R.id.tv_truck_no_val);
		tvTruckPlateNo = (TextView) findViewById(R.id.tv_plate_no_val);
		tvTruckVin = (TextView) findViewById(R.id.tv_vin_val);
		tvTruckRegState = (TextView) findViewById(R.id.tv_reg_state_val);
		tvTruckAccessories = (TextView) findViewById(R.id.tv_accessories_val);
		tvTrailerNo = (TextView) findViewById(R.id.tv_trailer_no_val);
		tvTrailerPlateNo = (TextView) findViewById(R.id.tv_t_plate_no_val);
		tvTrailerVin = (TextView) findViewById(R.id.tv_t_vin_val);
		tvTrailerSealNo = (TextView) findViewById(R.id.tv_seal_no_val);
		tvTrailerRegState = (TextView) findViewById(R.id.tv_t_reg_state_val);
		tvDriverName = (TextView) findViewById(R.id.tv_driver_name_val);
		tvDriverId = (TextView) findViewById(R.id.tv_driver_id_val);
		tvLicNo = (TextView) findViewById(R.id.tv_lic_no_val);
		tvLicState = (TextView) findViewById(R.id.tv_lic_state_val);
		ivTruckDetails = (ImageView) findViewById(R.id.iv_truck_details);
		ivSignature = (ImageView) findViewById(R.id.iv_sign);
		tvTpat = (TextView) findViewById(R.id.tv_ctpat_accessories_lbl);
		tvTpatAccessories = (TextView) findViewById(R.id.tv_ctpat_accessories_val);
	}

	/**
	 * With no extras, no "id" or no matching record, every field stays null and defineViews shows
	 * "-" throughout. Each key is read in its own try, so a missing or malformed key loses only
	 * that value.
	 */
	private void getData(){
		Bundle extras = getIntent().getExtras();
		if (extras != null){
			String dvirId = extras.getString("id");
			if (dvirId != null){
				dvirInfo = dvirDbHelper.getDvirDataById(dvirId);
				if (dvirInfo != null){
					try {
						// An empty builder from getAccessories is not null, so the view then shows
						// blank text rather than "-".
						if (dvirInfo.has("accessoriesName") && dvirInfo.getString("accessoriesName") != null){
							accessoriesSSB = getAccessories(dvirInfo.getString("accessoriesName"));
						}
					} catch (JSONException e) {
						ErrorLog.mErrorLog(e);
					}
					tvTruckAccessories.setText(accessoriesSSB != null ? accessoriesSSB : "-",
							TextView.BufferType.SPANNABLE);

					try {
						// getString throws when "tpat" is absent. The catch then leaves the label
						// at its layout visibility.
						tvTpat.setVisibility(dvirInfo.getString("tpat").equals("true") ? View.VISIBLE : View.GONE);
					} catch (JSONException e) {
						ErrorLog.mErrorLog(e);
					}
					try {
						tpatSSB = getTpatAccessories(dvirInfo.getString("tpatAccessory"));
					} catch (JSONException e) {
						ErrorLog.mErrorLog(e);
					}
					tvTpatAccessories.setText(tpatSSB != null ? tpatSSB : "-",
							TextView.BufferType.SPANNABLE);

					try {
						// A present but empty seal number is shown as empty text. Only a missing
						// key gives "-".
						trailerSealNo = dvirInfo.has("trailerSealNo") ? dvirInfo.getString("trailerSealNo") : "-";
					} catch (JSONException e) {
						ErrorLog.mErrorLog(e);
					}
					try {
						truckNo = dvirInfo.getString("truckNo");
					} catch (JSONException e) {
						ErrorLog.mErrorLog(e);
					}
					try {
						trailerNo = dvirInfo.getString("trailerNo");
					} catch (JSONException e) {
						ErrorLog.mErrorLog(e);
					}
					try {
						// If "userId" is missing, userId keeps its default of 0 for the user
						// lookup below.
						userId = dvirInfo.getLong("userId");
					} catch (JSONException e) {
						ErrorLog.mErrorLog(e);
					}
					// The second argument picks the row type, so the same number is looked up
					// separately as a tractor and as a trailer.
					truckInfo = appController.tractorTrailerDao.getTractorTrailerByTruckNo(truckNo, "Semi");
					trailerInfo = appController.tractorTrailerDao.getTractorTrailerByTruckNo(trailerNo, "Trailer");
					userInfo = userDbHelper.getUserDetails(userId);
					// Must run after truckInfo is set. A null vehicleType makes the three label
					// choices below fall back to the truck text and icon.
					setVehicleType();
					tvTruckDetails.setText((vehicleType != null && vehicleType.equals("Bus")) ? "Bus Details":
							getResources().getText(R.string.lbl_truck_details));
					ivTruckDetails.setImageDrawable(getDrawable((vehicleType != null && vehicleType.equals("Bus")) ?
							R.drawable.outline_directions_bus_white_24 : R.drawable.ic_mode_of_driving));
					tvTruckNoLabel.setText((vehicleType != null && vehicleType.equals("Bus")) ?
							"Bus No.:" : getResources().getText(R.string.lbl_truck_no));
				}
			}
		}
	}

	/**
	 * Every JSON read is guarded by a null check and has(), so an absent key shows "-". Each read
	 * also has its own try, so a wrong-typed value only skips that one view.
	 */
	@SuppressLint("SetTextI18n")
	private void defineViews(){
		try {
			tvCompanyName.setText((userInfo != null && userInfo.has("companyName")) ?
					userInfo.getString("companyName") : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			tvCompanyAddress.setText((userInfo != null && userInfo.has("companyAddress")) ?
					userInfo.getString("companyAddress") : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			tvDOTNo.setText((userInfo != null && userInfo.has("companyDOT")) ?
					userInfo.getString("companyDOT") : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			tvDVIRDate.setText((dvirInfo != null && dvirInfo.has("dvirDate")) ?
					dvirInfo.getString("dvirDate") : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			tvTripType.setText((dvirInfo != null && dvirInfo.has("tripType")) ?
					dvirInfo.getString("tripType") : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		// The odometer label has the current unit of measure appended in parentheses.
		tvOdometerTitle.setText(getResources().getString(R.string.dvir_odometer_reading)+
				"("+CommonKt.getUnitOfMeasureText()+")");
		try {
			tvOdometer.setText((dvirInfo != null && dvirInfo.has("odometerReading")) ?
					Common.showOdoMeter(dvirInfo.getString("odometerReading")) : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			// getInt throws if the stored value is not numeric. Numeric codes are mapped to text
			// by getDefectStatus, so for example 1 shows "Below defects corrected".
			tvDefectStatus.setText((dvirInfo != null && dvirInfo.has("defectStatus")) ?
					getDefectStatus(dvirInfo.getInt("defectStatus")) : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			tvRemarks.setText((dvirInfo != null && dvirInfo.has("remarks")) ?
					dvirInfo.getString("remarks") : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		tvTruckNo.setText((truckInfo != null && truckInfo.getTruckNo() != null) ?
				truckInfo.getTruckNo() : "-");
		tvTruckPlateNo.setText((truckInfo != null && truckInfo.getPlateNumber() != null) ?
				truckInfo.getPlateNumber() : "-");
		tvTruckVin.setText((truckInfo != null && truckInfo.getVin() != null) ?
				truckInfo.getVin() : "-");
		tvTruckRegState.setText((truckInfo != null && truckInfo.getStateCode() != null) ?
				truckInfo.getStateCode() : "-");
		// If there is no trailer row, the number typed into the record is shown instead, so the
		// trailer number can appear while its plate, VIN and state show "-".
		tvTrailerNo.setText((trailerInfo != null && trailerInfo.getTruckNo() != null) ?
				trailerInfo.getTruckNo() : (trailerNo != null ? trailerNo : "-"));
		tvTrailerPlateNo.setText((trailerInfo != null && trailerInfo.getPlateNumber() != null) ?
				trailerInfo.getPlateNumber() : "-");
		tvTrailerVin.setText((trailerInfo != null && trailerInfo.getVin() != null) ?
				trailerInfo.getVin() : "-");
		tvTrailerSealNo.setText(trailerSealNo);
		tvTrailerRegState.setText((trailerInfo != null && trailerInfo.getStateCode() != null) ?
				trailerInfo.getStateCode() : "-");
		try {
			tvDriverName.setText((userInfo != null && userInfo.has("driverName")) ?
					userInfo.getString("driverName") : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			tvDriverId.setText((userInfo != null && userInfo.has("driverId")) ?
					userInfo.getString("driverId") : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			tvLicNo.setText((userInfo != null && userInfo.has("licNumber")) ?
					userInfo.getString("licNumber") : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			tvLicState.setText((userInfo != null && userInfo.has("licState")) ?
					userInfo.getString("licState") : "-");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			// stringToBitmap returns null for bad data, and a null bitmap leaves the signature
			// image empty.
			ivSignature.setImageBitmap((dvirInfo != null && dvirInfo.has("driverSignature")) ?
					stringToBitmap(dvirInfo.getString("driverSignature")) : null);
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
	}

	public void goBack(View view){
		finish();
	}

	/**
	 * Normalises the truck row's type, ignoring case: "semi" or "truck" become "Truck",
	 * "Passengers" or "bus" become "Bus", "trailer" becomes "Trailer", and anything else becomes
	 * "Truck". vehicleType stays null when there is no truck row or no stored type.
	 */
	private void setVehicleType(){
		if (truckInfo != null){
			vehicleType= truckInfo.getVehicleType();
			if(vehicleType!=null){
				if(vehicleType.equalsIgnoreCase("semi") || vehicleType.equalsIgnoreCase("truck")){
					vehicleType="Truck";
				}else if(vehicleType.equalsIgnoreCase("Passengers") || vehicleType.equalsIgnoreCase("bus")){
					vehicleType="Bus";
				}else if(vehicleType.equalsIgnoreCase("trailer")){
					vehicleType="Trailer";
				}else{
					vehicleType="Truck";
				}
			}
		}
	}

	/**
	 * Accessories are separated by "~", and each entry is "accessoryId-inspectionId,inspectionId".
	 * For example, "3-10,11~5" yields "1. <name 3>", then the indented defect groups for 10 and
	 * 11, a blank line, and then "2. <name 5>". The counter advances even when a name lookup
	 * returns null, so numbers can skip.
	 */
	private SpannableStringBuilder getAccessories(String acc){
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		if (acc != null){
			String[] accArr = acc.split("~");
			int count = 0, rc = 0, cc = 0;
			for(String string : accArr){
				count += 1;
				String[] array = string.split("-");
				// Only an entry with exactly one "-" gets defect lists. Entries with no dash, or
				// with more than one, go to the else branch and show just the name of array[0].
				if (array.length == 2){
					String accName = getDvirDbHelper().getAccessoryName(array[0]);
					if (accName != null)
						spannableStringBuilder.append(String.valueOf(count)).append(". ").append(accName);

					// Inspection ids whose stored severity is neither "1" nor "2", or whose stored
					// text lacks the "~" split, are silently dropped.
					String[] array2 = array[1].split(",");
					ArrayList<String> minorDefectsList = new ArrayList<>();
					ArrayList<String> majorDefectsList = new ArrayList<>();
					for (String insId : array2){
						String insName = getDvirDbHelper().getInspectionPoint(insId);
						if (insName != null){
							// inspection point is stored as "<severity>~<name>", 1 = minor, 2 = major
							String[] inspectionName = insName.split("~");
							if (inspectionName.length == 2 && inspectionName[0].equals("1"))
								minorDefectsList.add(inspectionName[1]);
							if (inspectionName.length == 2 && inspectionName[0].equals("2"))
								majorDefectsList.add(inspectionName[1]);
						}
					}
					// Span end 14 is the exact length of "Minor Defects:", so only the heading is
					// coloured blue.
					if (minorDefectsList.size() != 0){
						SpannableString minorDefectsText = new SpannableString("Minor Defects:");
						minorDefectsText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)),
								0, 14, 0);
						spannableStringBuilder.append("\n").append("    ").append(minorDefectsText);
						// Numbering restarts at "(i)" for each accessory, because rc is reset
						// before every minor list.
						rc = 0;
						for (int i = 0; i < minorDefectsList.size(); i++){
							// romanNumerals holds 20 entries. Defects after the 20th are numbered
							// with digits instead.
							spannableStringBuilder.append("\n").append("    ").append(rc < romanNumerals.length ? romanNumerals[rc] : "(" + (rc + 1) + ")").append(minorDefectsList.get(i));
							rc++;
						}
					}
					if (majorDefectsList.size() != 0){
						SpannableString majorDefectsText = new SpannableString("Major Defects:");
						majorDefectsText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)),
								0, 14, 0);
						spannableStringBuilder.append("\n").append("    ").append(majorDefectsText);
						cc = 0;
						for (int i = 0; i < majorDefectsList.size(); i++){
							// Major defects restart numbering at "(i)" and fall back to digits after
							// the 20th entry, as the minor list does.
							spannableStringBuilder.append("\n").append("    ").append(cc < romanNumerals.length ? romanNumerals[cc] : "(" + (cc + 1) + ")").append(majorDefectsList.get(i));
							cc++;
						}
					}
					// The blank line separates this accessory's defect block from the next
					// numbered accessory.
					spannableStringBuilder.append("\n").append("\n");
				}else {
					// An accessory with no defect part gets a single numbered line and no blank
					// line after it.
					String accName = getDvirDbHelper().getAccessoryName(array[0]);
					if (accName != null)
						spannableStringBuilder.append(String.valueOf(count)).append(". ").append(accName).append("\n");
				}
			}
		}
		return spannableStringBuilder;
	}

	/**
	 * Tpat accessory ids are separated by "~" and numbered in order, one per line; "4~7" gives "1.
	 * <name 4>" and "2. <name 7>". A null or empty string returns an empty builder.
	 */
	private SpannableStringBuilder getTpatAccessories(String acc){
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		if (acc!= null && acc.length() != 0){
			String[] accArr = acc.split("~");
			int count = 0;
			for (String string : accArr){
				count += 1;
				String accName = getDvirDbHelper().getAccessoryName(string);
				spannableStringBuilder.append(String.valueOf(count)).append(". ").append(accName).append("\n");
			}
		}
		return spannableStringBuilder;
	}

	/**
	 * Lazily creates the helper if it is still null; onCreate normally creates it before any
	 * lookup runs.
	 */
	private DvirDbHelper getDvirDbHelper(){
		if (dvirDbHelper == null)
			dvirDbHelper = new DvirDbHelper(appController);
		return dvirDbHelper;
	}

	/**
	 * Parses the "Semi:<list>;Trailer:<list>" form. For example, "Semi:A~B;Trailer:C" sets
	 * truckAcc to "A~B" and trailerAcc to "C".
	 */
	@Deprecated
	private void splitAccessories(String acc){
		String[] arr = acc.split(";");
		if(arr[0] != null){
			String[] truck = arr[0].split(":");
			if (truck[1] != null)
				truckAcc = truck[1];
			else
				truckAcc = "-";
		}else{
			truckAcc = "-";
		}

		if(arr[1] != null){
			String[] trailer = arr[1].split(":");
			if (trailer[1] != null)
				trailerAcc = trailer[1];
			else
				trailerAcc = "-";
		}else{
			trailerAcc = "-";
		}
	}

	/**
	 * Reads the truck part only when "Semi:" occurs in the string; otherwise truckAcc becomes "-".
	 */
	@Deprecated
	private void getSemiAccessories(String acc){
		if(acc.contains("Semi:")){
			String[] arr = acc.split(";");
			if(arr[0] != null){
				String[] truck = arr[0].split(":");
				if (truck[1] != null)
					truckAcc = truck[1];
				else
					truckAcc = "-";
			}else{
				truckAcc = "-";
			}
		}else {
			truckAcc = "-";
		}
	}

	/**
	 * Turns the "~" separators into commas, so "A~B" becomes "A,B"; null gives "-".
	 */
	@Deprecated
	private void getSemiAccessoriesFinal(String acc){
		if (acc != null){
			if (acc.contains("~"))
				truckAcc = acc.replace("~", ",");
			else
				truckAcc = acc;
		}else {
			truckAcc = "-";
		}
	}

	@Deprecated
	private void getTrailerAccessories(String acc){
		if(acc.contains("Trailer:")){
			// keep the trailer part at index 1 when there is no semi part
			if (!acc.contains("Semi:")){
				acc = ";"+acc;
			}

			// For example, "Trailer:C" becomes ";Trailer:C" and splits into "" and "Trailer:C", so
			// trailerAcc becomes "C".
			String[] arr = acc.split(";");
			if(arr[1] != null){
				String[] truck = arr[1].split(":");
				if (truck[1] != null)
					trailerAcc = truck[1];
				else
					trailerAcc = "-";
			}else{
				trailerAcc = "-";
			}
		}else {
			trailerAcc = "-";
		}
	}

	/**
	 * Same as the truck variant above, but writes trailerAcc.
	 */
	@Deprecated
	private void getTrailerAccessoriesFinal(String acc) {
		if (acc != null) {
			if (acc.contains("~"))
				trailerAcc = acc.replace("~", ",");
			else
				trailerAcc = acc;
		} else {
			trailerAcc = "-";
		}
	}



	/**
	 * Decodes a Base64 image string into a bitmap. Any exception during decoding returns null
	 * instead of being thrown.
	 */
	private Bitmap stringToBitmap(String imgString){
		try{
			byte [] encodeByte= Base64.decode(imgString, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
		}catch(Exception e){
			e.getMessage();
			return null;
		}
	}

	/**
	 * Every touch or key event restarts the hide timer, so the bars go away again after the user
	 * has been idle for about 200 ms.
	 */
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		delayedHide();
	}

	public void delayedHide() {
		// Removing the pending first stage before reposting means a burst of interactions produces
		// a single hide.
		mHideHandler.removeCallbacks(mHideRunnable);
		mHideHandler.postDelayed(mHideRunnable, 100);
	}

	public void hide() {
		mHideHandler.postDelayed(mHidePart2Runnable, 100);
	}

	/**
	 * Codes outside 0 to 2 give "-", for example 3 gives "-".
	 */
	private String getDefectStatus(int id){
		String status;
		switch (id){
			case 0:
				status = "Below defects need not to be corrected for safe operation of vehicle";
				break;
			case 1:
				status = "Below defects corrected";
				break;
			case 2:
				status = "Condition of the below vehicle is satisfactory";
				break;
			default:
				status = "-";
				break;
		}
		return status;
	}
}
