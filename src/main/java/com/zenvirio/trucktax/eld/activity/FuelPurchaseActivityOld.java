/*
 * Packs the entered fuel purchase details, vehicle identifiers and current position into a JSON
 * object. It saves that object through FuelPurchaseDbHelper and, on a successful save, starts data
 * sync and resets the form. The position comes from the OBD controller while it is streaming,
 * otherwise from FusedLatLongConnect. clearForm resets the input widgets and the string fields
 * that formSubmitData reads, so values from one purchase do not carry into the next.
 */
package com.zenvirio.trucktax.eld.activity;

import android.os.Handler;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler;
import com.zenvirio.trucktax.eld.dbHelper.FuelPurchaseDbHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FuelPurchaseActivityOld extends BaseFullActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private final String className = this.getClass().getSimpleName();
    private EditText etQuantity,etLocationDesc,etAmount;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * String copies of the form inputs; formSubmitData reads them and clearForm nulls them after a
     * save.
     */
    private String sCompId, sUserId, sVin, sFuelType, sQuantity, sOdoMeter, sLocationDesc, sBill, sAmount;
    private ImageView ivBill;
    private Button btnSave;
    private TextView tvCapture,tvDate,tvTime,tvHTDate,tvHTTime,tvLat,tvLon;
    private Spinner tvFuelType;
    private AutoCompleteTextView truckNo;
    String sTripNo,sDateTime,sLat,sLon;
    final Handler handler = new Handler();
    private Timer timer;
    private TimerTask timerTask;
    public ArrayList<String> fuelTypeList = new ArrayList<>();
    private FleetHandler fleetHandler;
    private String sQtyType="";


    private void startValidation() {
    }

    private void formSubmitData() {
        JSONObject fuelPurchaseObject = new JSONObject();
        try {
            // Prefer the OBD position when streaming and it looks valid, otherwise use the fused location
            if(appController.getObdController().getStreaming()
                    && !appController.getObdController().getLat().contains("-") && !appController.getObdController().getLon().contains("-")){
                sLat=appController.getObdController().getLat();
                sLon=appController.getObdController().getLon();
            }else {
                sLat= FusedLatLongConnect.getLatitude();
                sLon=FusedLatLongConnect.getLongitude();
            }

            fuelPurchaseObject.put("companyId",sCompId);
            fuelPurchaseObject.put("userId",sUserId);
            fuelPurchaseObject.put("vin",sVin);
            // The trip number comes from the shared Common.LOAD_NUMBER, not from the sTripNo
            // field.
            fuelPurchaseObject.put("tripNo",Common.LOAD_NUMBER);
            // A missing odometer reading is sent as an empty string instead of null.
            fuelPurchaseObject.put("odometerReading",sOdoMeter == null ? "":sOdoMeter);
            // The timestamp is epoch milliseconds as a string, taken at submission time rather
            // than from sDateTime.
            fuelPurchaseObject.put("dateTime",String.valueOf(Calendar.getInstance().getTimeInMillis()));
            fuelPurchaseObject.put("latitude",sLat);
            fuelPurchaseObject.put("longitude",sLon);
            fuelPurchaseObject.put("fuelType",sFuelType);
            fuelPurchaseObject.put("gallonsLitres",sQuantity);
            fuelPurchaseObject.put("unitOfMeasurement",sQtyType);
            fuelPurchaseObject.put("amount",sAmount);
            fuelPurchaseObject.put("locDesc",sLocationDesc);
            fuelPurchaseObject.put("bill",sBill);

            FuelPurchaseDbHelper fuelPurchaseDbHelper = new FuelPurchaseDbHelper(appController);
            // Only a positive return counts as saved; anything else skips sync and leaves the form
            // as entered.
            long val= fuelPurchaseDbHelper.saveFuelPurchase(fuelPurchaseObject);
            if(val > 0){
                // Sync starts before listeners are told that fuel purchase data changed, and the
                // form is cleared last.
                appController.initiateSyncProcess();
                appController.updateDataSyncCallBacks(DataSyncTypes.FUEL_PURCHASE);
                clearForm();
            }
        } catch (JSONException e) {
            // A JSON error stops the method before saving, so nothing is stored or synced.
            ErrorLog.mErrorLog(e);
        }
    }




    public void clearForm() {
        // Logs entry and exit with the class name and a method name taken from the current stack
        // trace.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        tvFuelType.setSelection(0);
        etQuantity.setText("");
        for (int i=0;i<2;i++) {
            Common.setButtonSelection(this,findViewById(i),false);
        }
        etLocationDesc.setText("");
        sQtyType="";
        etAmount.setText("");
        // The bill image and its sBill string are both cleared, so an old receipt is not submitted
        // again.
        ivBill.setImageDrawable(null);
        sBill=null;
        sAmount=null;
        sFuelType=null;
        sQuantity = null;
        sLocationDesc = null;
        sDateTime=null;
        truckNo.setText(null);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

}
