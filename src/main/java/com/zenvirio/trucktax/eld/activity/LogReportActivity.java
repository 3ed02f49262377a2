/*
 * Shows one driver's duty-status log report for a day, in three parts: a header of driver, carrier
 * and vehicle details, an hours-of-service chart, and a list of events. The "comingFrom" intent
 * extra picks the mode. "Certify" and "PendingCertify" pin the view to the single day in
 * "log_date". "CarrierEditedCertify" fetches original and carrier-edited events from the server
 * and lets the driver certify them. Any other value browses a window of rule week days ending at
 * the newest duty log. Control runs onCreate, createViews, setRules, getDataFromDbAndSetGraph,
 * then updatePageData, which calls getEventLogs (list, formDataHeader, setHeaderData) and then
 * updateChart. The shared state is currentDate, the date bounds, the lazily created adapter's
 * logList and the static header bean; remote callbacks refill the bean and redraw the header.
 */
package com.zenvirio.trucktax.eld.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.zenvirio.eld.violation.DutyLogList;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.adapters.LogReportAdapter;
import com.zenvirio.trucktax.eld.bean.LogReportHeaderBean;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.Format;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.common.PrefManager;
import com.zenvirio.trucktax.eld.common.dialog.LogReportDialog;
import com.zenvirio.trucktax.eld.common.dialog.SelfCertifyPendingDialog;
import com.zenvirio.trucktax.eld.customResources.chart.StyledXyChartView;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.form.FleetForm;
import com.zenvirio.trucktax.eld.form.LoadSheetForm;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.framework.network.OnResponseCallback;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverEntity;
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.CoDriverRepository;
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.RemoteCoDriverRepository;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.LoadSheetRepository;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.RemoteLoadSheetRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailer;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.RemoteSelectTractorTrailerRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.SelectedTractorTrailerRepository;
import com.zenvirio.trucktax.eld.service.retrofit.model.CarrierEditedLogEventPojo;
import com.zenvirio.trucktax.eld.service.retrofit.model.CertifyCarrierEditsLogRequest;
import com.zenvirio.trucktax.eld.service.retrofit.model.GetDriverDutyForDayPojo;
import com.zenvirio.trucktax.eld.service.retrofit.model.OriginalLogEventPojo;
import com.zenvirio.trucktax.eld.service.retrofit.model.PostCarrierEditedLogs;
import com.zenvirio.trucktax.violation.db.Rule;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import static com.zenvirio.trucktax.eld.common.Calculation.convertDateToString;
import static com.zenvirio.trucktax.eld.common.Calculation.getOffSet;
import static com.zenvirio.trucktax.eld.common.Calculation.getTimeZone;
import static com.zenvirio.trucktax.eld.common.Calculation.isDouble;
import static com.zenvirio.trucktax.eld.common.Calculation.isLong;
import static com.zenvirio.trucktax.eld.common.Common.LOG_TAG;
import static com.zenvirio.trucktax.eld.common.Common.getCityStateFromLocation;
import static com.zenvirio.trucktax.eld.common.Common.getDayStartTime;
import static com.zenvirio.trucktax.eld.common.Common.getRecordOrigin;
import static com.zenvirio.trucktax.eld.common.Common.imperialOrMetric;
import static com.zenvirio.trucktax.eld.common.Common.setButtonSelection;
import static com.zenvirio.trucktax.eld.common.CommonKt.formGraphPoints;
import static com.zenvirio.trucktax.eld.common.CommonKt.getUnitOfMeasureText;
import static com.zenvirio.trucktax.eld.common.Constants.SEPARATOR;
import static com.zenvirio.trucktax.eld.common.FusedLatLongConnect.getLatitude;
import static com.zenvirio.trucktax.eld.common.FusedLatLongConnect.getLongitude;

@dagger.hilt.android.AndroidEntryPoint(BaseFullActivity.class)
public class LogReportActivity extends Hilt_LogReportActivity {

    /**
     * Rebuilt by formDataHeader each time a day's rows are loaded, and set to null in onDestroy.
     * Remote callbacks that arrive after destroy check it for null before writing, which is why it
     * is nulled rather than left holding stale values.
     */
    public static LogReportHeaderBean eldRecordDetails;
    /**
     * Last event of type "1" from the day before the certify day, with its timestamps moved to one
     * minute after the certify day's start. When set, getEventLogs puts it as row 0 and
     * formDataHeader skips row 0.
     */
    public GetDriverDutyForDayPojo dayBeforeLastLog = null;
    @Inject
    public TractorTrailerRepository tractorTrailerRepository;
    @Inject
    public SelectedTractorTrailerRepository selectedTractorTrailerRepository;
    @Inject
    public RemoteSelectTractorTrailerRepository remoteSelectTractorTrailerRepository;
    @Inject
    public LoadSheetRepository loadSheetRepository;
    @Inject
    public RemoteLoadSheetRepository remoteLoadSheetRepository;
    @Inject
    public CoDriverRepository coDriverRepository;
    @Inject
    public RemoteCoDriverRepository remoteCoDriverRepository;
    /**
     * Rows built from the carrier-edited events in the server response. Null until
     * getCarrierEditEventLog's first response creates it; carrierEditedButtonClick copies it into
     * the adapter.
     */
    public ArrayList<JSONObject> carrierEditedEventLogList = null;
    /**
     * Rows built from the original (pre-edit) events in the same response. It has the same
     * null-until-response lifetime; originalHeaderClick copies it into the adapter.
     */
    public ArrayList<JSONObject> originalEventLogList = null;
    private final String className = "LogReportActivity";
    /**
     * Day-start instant of the day on screen. Certify modes set it from "log_date", browse mode
     * from refDate, and showChart moves it a day at a time. Header, list and chart all read it.
     */
    private final Calendar currentDate = Calendar.getInstance();
    private Calendar certifyCalendar = Calendar.getInstance();
    private TextView drivingHours, offDutyHours, sleeperBerthHours, notDrivingHours, waitingHours;
    private ImageView log_report_share;
    /**
     * Length of the browse window in days. The default 7 is replaced by the rule's getWeekDays()
     * in getDataFromDbAndSetGraph, and it also bounds position in showChart.
     */
    private int weekDays = 7;
    private View viewHeader;
    /**
     * Each flag mirrors whether its tab or list toggle is currently shown; setButtonSelection
     * draws the button state from these values, so the flag must change before that call.
     */
    private boolean isHeaderClicked = false, isChartClicked = false, isListClicked = false, isCarrierHeaderClicked = false,
            isOriginalLogHeaderClicked = false;
    private ListView logListView;
    /**
     * Day-start millis. In browse mode maxDate is the newest duty log's day and minDate is
     * weekDays-1 days earlier; in single-day modes both navigation bounds are unused and minDate
     * equals refDate. refDate is the first day shown and is printed as the header's print date.
     */
    private long minDate, maxDate, refDate;
    /**
     * Driver login id read in getDataFromDbAndSetGraph. Rows and chart points from the duty log
     * are skipped when it ends with "D0".
     */
    private String login = "";
    private TextView headerText;
    private Button btnCarrierEditedHeader, btnOriginalHeader, btnCeritfy;
    private TextView tvGap, tvUnit;
    private boolean locked = false;
    private EventDbHandler edh;
    private StyledXyChartView vChart;
    private LogReportDialog logReportDialog;
    /**
     * Duty-log analysis data from getVc().getLogData(); formGraphPoints plots it and the adapter
     * derives violation rows from it.
     */
    private DutyLogList.DutyLog dutyLog;
    private Group layoutWaiting;
    private TextView log_report_Back;
    int userId;
    /**
     * Set in onCreate and handed to SelfCertifyPendingDialog so the dialog can call back into this
     * activity.
     */
    private static LogReportActivity mInstance;
    /**
     * How many days back from maxDate the shown day is in browse mode: 0 is the newest day and
     * weekDays-1 the oldest. showChart keeps it in step with currentDate and uses it to show or
     * hide the arrows.
     */
    private int position;
    private RelativeLayout layout_prg_bar;
    /**
     * Holds the chained getDriverDutyForDay requests. Clearing it in onDestroy stops their
     * callbacks from touching views or the database handler afterwards; other requests here go
     * into appController.compositeDisposable instead.
     */
    private final CompositeDisposable dutyDayDisposables = new CompositeDisposable();

    /**
     * Returns the most recently created instance. It is null before any onCreate and is assigned
     * only in onCreate.
     */
    public static synchronized LogReportActivity getInstance() {
        return mInstance;
    }

    private LogReportAdapter logReportAdapter;

    /**
     * The theme is applied before super.onCreate, because a theme must be set before views are
     * inflated. userId is read before setRules because setRules starts the data load, and
     * formDataHeader queries repositories by userId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appController = (AppController) getApplication();
        BaseFullActivity.applyTheme(appController, this);
        super.onCreate(savedInstanceState);

        // Only feeds the enter and exit log lines of this method.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        setContentView(R.layout.activity_log_report);
        setTitle(R.string.title_activity_log_report);
        setCurrentActivity(this);

        edh = new EventDbHandler(appController);
        mInstance = this;
        createViews();

        // The preference user id is narrowed to int for the repository queries and the certify
        // request.
        userId = (int) appController.getPrefManager().getUserId();

        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        setRules();
    }

    /**
     * Binds every view field used later. It must run before setRules, which changes visibility and
     * sets listeners on these views.
     */
    private void createViews() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        viewHeader = findViewById(R.id.log_report_header_content);
        headerText = findViewById(R.id.log_report_header_text);
        setMContentView(findViewById(R.id.log_report_fullscreen_content));

        vChart = findViewById(R.id.hos_chart);
        logListView = findViewById(R.id.lv_log);
        tvGap = findViewById(R.id.tv_gap);

        tvUnit = findViewById(R.id.tv_unit);
        // Unit label such as miles or kilometres, taken from getUnitOfMeasureText and wrapped in
        // parentheses.
        tvUnit.setText("(" + getUnitOfMeasureText() + ")");

        btnCarrierEditedHeader = findViewById(R.id.btn_carrier_header);
        btnOriginalHeader = findViewById(R.id.btn_original_log_header);
        btnCeritfy = findViewById(R.id.btn_certify);
        offDutyHours = findViewById(R.id.log_report_off_duty);
        sleeperBerthHours = findViewById(R.id.log_report_sleeper_berth);
        drivingHours = findViewById(R.id.log_report_driving);
        notDrivingHours = findViewById(R.id.log_report_not_driving);
        waitingHours = findViewById(R.id.log_report_waiting);
        layoutWaiting = findViewById(R.id.layout_waiting);
        log_report_Back = findViewById(R.id.log_report_Back);
        log_report_share = findViewById(R.id.log_report_share);

        //Set visibility of Pending icon on Log view top right corner
        findViewById(com.eldmandate.eld.R.id.hos_log_sync).setVisibility(
                (Configurations.showEventPending || Configurations.showEditPending) ? View.VISIBLE : View.GONE);
        // The event-pending icon depends on one flag only, while the sync icon above appears for
        // either pending flag.
        findViewById(com.eldmandate.eld.R.id.hos_log_event).setVisibility(
                Configurations.showEventPending ? View.VISIBLE : View.GONE);
        findViewById(com.eldmandate.eld.R.id.hos_log_violation).setVisibility(
                Configurations.showViolation ? View.VISIBLE : View.GONE);
        layout_prg_bar = findViewById(R.id.layout_prg_bar);
        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Rebuilds the header bean from three sources: the adapter's current rows, the driver-details
     * JSON and the local repositories. When a repository has nothing for the day, it starts a
     * remote fetch whose callback recomputes that field and calls setHeaderData again. A
     * JSONException from a required key ends the outer try, leaving the fields set so far and
     * skipping the rest.
     */
    private void formDataHeader() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        eldRecordDetails = new LogReportHeaderBean();

        try {
            long shippingNumber = 0;
            String timeZoneId = "", ssid, vin = "-";
            double odoMeterStart = 0, odoMeterEnd = 0, engHoursStart = 0, engHoursEnd = 0;

            ssid = "-";
            ArrayList<JSONObject> temp = getLogReportAdapter().logList;
            // Row 0 is the previous day's event that getEventLogs prepended, so it is left out of
            // the day's odometer, engine-hour and identity values.
            if (dayBeforeLastLog != null) {
                temp = new ArrayList<>(temp.subList(1, temp.size()));
            }
            // Later rows overwrite earlier ones, so the last non-blank shippingNumber, timeZoneId,
            // ssid and vin win. The odometer start is the first positive reading and the end is
            // the last one; readings 0, 1200, 1250 give start 1200 and end 1250. A row without
            // "odoMeter" or "engHours" throws and ends the header build.
            for (JSONObject json : temp) {
                if (json.has("shippingNumber") && isLong(json.getString("shippingNumber")))
                    shippingNumber = json.getLong("shippingNumber");
                if (json.has("timeZoneId") && json.getString("timeZoneId").trim().length() > 0)
                    timeZoneId = json.getString("timeZoneId").trim();
                if (json.has("ssid") && json.getString("ssid").trim().length() > 0)
                    ssid = json.getString("ssid").trim();

                if (json.has("vin") && json.getString("vin").trim().length() > 0)
                    vin = json.getString("vin").trim().replace("-", "");

                if (json.getLong("odoMeter") > 0 && odoMeterStart == 0)
                    odoMeterStart = imperialOrMetric(json.getLong("odoMeter"));
                if (json.getLong("odoMeter") > 0)
                    odoMeterEnd = imperialOrMetric(json.getLong("odoMeter"));
                if (json.getDouble("engHours") > 0 && engHoursStart == 0)
                    engHoursStart = json.getDouble("engHours");
                if (json.getLong("engHours") > 0)
                    engHoursEnd = json.getLong("engHours");
            }

            // Uses the converted readings, so with start 1200 and end 1250 the distance is 50 in
            // the display unit.
            double driverDistance = odoMeterEnd - odoMeterStart;
            LoadSheetForm loadSheetForm = null;
            FleetForm fleetForm = null;
            // A shipping number links to a local load sheet. Its truck's VIN replaces the one read
            // from the rows, and its trailer number becomes the trailer id.
            if (shippingNumber > 0) {
                loadSheetForm = new LoadSheetForm(appController, appController.getLoadSheetHandler().getLoadSheetByIdN(shippingNumber));
                fleetForm = loadSheetForm.getTruckDetails();
                if (fleetForm != null) {
                    vin = fleetForm.getVin();
                }

                if (loadSheetForm.getTrailerDetails() != null)
                    eldRecordDetails.setTrailerId(loadSheetForm.getTrailerDetails().getTruckNo());
            }

            // With no truck from a load sheet, the fleet record is looked up by the VIN from the
            // rows, unless that VIN is empty or still the "-" placeholder.
            if (fleetForm == null && !vin.isEmpty() && !vin.equals("-")) {
                FleetHandler fleetHandler = new FleetHandler(appController);
                fleetForm = new FleetForm(fleetHandler.getFleetDataByVin(vin));
            }
            if (fleetForm != null) {
                String truckNo = fleetForm.getTruckNo();
                eldRecordDetails.setTruckVIN(vin);
                eldRecordDetails.setTruckId(truckNo);
            }

            // Recorded date is the shown day and print date is refDate, the day first opened. Both
            // are shifted by getOffSet() before formatting as dd-MMM-yyyy.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(currentDate.getTimeInMillis() + getOffSet());
            eldRecordDetails.setRecordedDate(convertDateToString(cal, "dd-MMM-yyyy"));

            cal.setTimeInMillis(refDate + getOffSet());
            eldRecordDetails.setPrintDate(convertDateToString(cal, "dd-MMM-yyyy"));

            // exemptStatus, loginId, companyName, lastName and firstName are required; a missing
            // one throws and ends the build. The optional keys below fall back to "-".
            JSONObject driverDetails = appController.getDriverDetails();
            eldRecordDetails.setExemptStatus(driverDetails.getBoolean("exemptStatus") ? "Yes" : "No");
            eldRecordDetails.setDriverId(driverDetails.getString("loginId"));
            eldRecordDetails.setCarrier(driverDetails.getString("companyName"));
            eldRecordDetails.setEldManufacturer(getResources().getString(R.string.app_name));
            eldRecordDetails.setDriverName(driverDetails.getString("lastName") + ", " + driverDetails.getString("firstName"));
            // Both indicators come from hasMalfunctionLogs: true feeds the malfunction indicator,
            // false the data-diagnostic one.
            eldRecordDetails.setUnidentifiedRecords(edh.hasUnidentifiedLogs() ? "Yes" : "No");
            eldRecordDetails.setMalfunctionIndicator(edh.hasMalfunctionLogs(true) ? "Yes" : "No");
            eldRecordDetails.setDdIndicator(edh.hasMalfunctionLogs(false) ? "Yes" : "No");

            eldRecordDetails.setLicenseNumber(driverDetails.has("licenseNumber") ? driverDetails.getString("licenseNumber") : "-");
            eldRecordDetails.setLicenseState(driverDetails.has("licenseState") ? driverDetails.getString("licenseState") : "-");
            eldRecordDetails.setCompanyDOT(driverDetails.has("companyDOT") ? driverDetails.getString("companyDOT") : "-");
            eldRecordDetails.setHomeTerminal(driverDetails.has("homeTerminal") ? Calculation.getThreeLetterTimeZone(driverDetails.getString("homeTerminal")) : "-");

            // OBD coordinates are used when streaming and both are not "-". Fused location is used
            // only when the OBD has no coordinates at all. If OBD is not streaming but does hold
            // coordinates, neither branch runs and the location stays "-".
            String lat = null, lon = null, location = "-";
            if (appController.getObdController().getStreaming() && !appController.getObdController().getLat().equals("-") && !appController.getObdController().getLon().equals("-")) {
                lat = appController.getObdController().getLat();
                lon = appController.getObdController().getLon();
            } else if (FusedLatLongConnect.isLocationAvailable() &&
                    appController.getObdController().getLat().equals("-") && appController.getObdController().getLon().equals("-")) {
                lat = getLatitude();
                lon = getLongitude();
            }

            // Reverse geocoding runs only when both strings pass isDouble; otherwise "-" is kept.
            if (isDouble(lat) && isDouble(lon)) {
                assert lat != null;
                location = getCityStateFromLocation(this, Double.parseDouble(lat), Double.parseDouble(lon));
            }

            eldRecordDetails.setCurrentLocation(location);

            // The load sheet's co-driver text is read as "NAME - 42": split on " - ", the first
            // part is the name and the second the id. Values of 3 characters or fewer keep the "-"
            // placeholders.
            if (loadSheetForm != null) {
                String trailerNo = (loadSheetForm.getTrailerDetails() != null) ? loadSheetForm.getTrailerDetails().getTruckNo() : "";
                eldRecordDetails.setTrailerId(trailerNo);

                String codriver = loadSheetForm.getCoDriver();
                eldRecordDetails.setCoDriverId("-");
                eldRecordDetails.setCoDriverName("-");
                if (!codriver.isEmpty() && codriver.length() > 3) {
                    String[] split = codriver.split(" - ");
                    eldRecordDetails.setCoDriverName(split[0]);
                    eldRecordDetails.setCoDriverId(split[1]);
                }
            } else {
                eldRecordDetails.setCoDriverId("-");
                eldRecordDetails.setCoDriverName("-");
                eldRecordDetails.setTrailerId("-");
            }


            // Repository selections for the shown day are written after the load-sheet values, so
            // when present they replace the trailer id, truck id and VIN set above.
            List<SelectTractorTrailer> tractorSemi = selectedTractorTrailerRepository.getSelectedTractorTrailerByTimestamp(currentDate.getTimeInMillis(), userId, "Semi");
            List<SelectTractorTrailer> tractorTrailer = selectedTractorTrailerRepository.getSelectedTractorTrailerByTimestamp(currentDate.getTimeInMillis(), userId, "Trailer");
            if (tractorTrailer.size() > 0)
                setSelectedTrailerId(tractorTrailer, currentDate.getTimeInMillis());

            if (tractorSemi.size() > 0) {
                setSelectedTractorId(tractorSemi, currentDate.getTimeInMillis());
                setSelectedTruckVin(tractorSemi, currentDate.getTimeInMillis());
            }
            // If either trailers or tractors are missing locally, selections are fetched from the
            // server for three days either side. 3 * 24 * 3600 * 1000 is 259,200,000 ms, which
            // still fits in int. The callback re-reads the local repository and redraws the
            // header.
            if (tractorTrailer.size() == 0 || tractorSemi.size() == 0) {
                long startTimeStamp = currentDate.getTimeInMillis() - (3 * 24 * 3600 * 1000);
                long endTimeStamp = currentDate.getTimeInMillis() + (3 * 24 * 3600 * 1000);
                remoteSelectTractorTrailerRepository.getSelectedTruckTrailerByDates(this, userId, startTimeStamp, endTimeStamp, new OnResponseCallback() {
                    @Override
                    public void onResponse() {
                        // The callback can arrive after onDestroy has nulled the bean; the setters
                        // below write to it without their own check.
                        if (eldRecordDetails == null)
                            return;
                        List<SelectTractorTrailer> tractorSemi = selectedTractorTrailerRepository.getSelectedTractorTrailerByTimestamp(currentDate.getTimeInMillis(), userId, "Semi");
                        List<SelectTractorTrailer> tractorTrialer = selectedTractorTrailerRepository.getSelectedTractorTrailerByTimestamp(currentDate.getTimeInMillis(), userId, "Trailer");
                        if (tractorTrialer.size() > 0)
                            setSelectedTrailerId(tractorTrialer, currentDate.getTimeInMillis());

                        if (tractorSemi.size() > 0) {
                            setSelectedTractorId(tractorSemi, currentDate.getTimeInMillis());
                            setSelectedTruckVin(tractorSemi, currentDate.getTimeInMillis());
                        }
                        setHeaderData();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            // setCodriverId runs even for an empty list, so the repository result replaces the
            // load-sheet co-driver values set above. An empty result also triggers a server fetch
            // for one day either side (86,400,000 ms).
            List<CoDriver> coDriverList = coDriverRepository.getCodriverByTimestamp(currentDate.getTimeInMillis(), userId);
            setCodriverId(coDriverList, currentDate.getTimeInMillis());
            if (coDriverList.size() == 0) {

                long startTimeStamp = currentDate.getTimeInMillis() - (1 * 24 * 3600 * 1000);
                long endTimeStamp = currentDate.getTimeInMillis() + (1 * 24 * 3600 * 1000);
                remoteCoDriverRepository.getCodriverByDate(this, userId, startTimeStamp, endTimeStamp, new OnResponseCallback() {
                    @Override
                    public void onResponse() {
                        List<CoDriver> coDriverList = coDriverRepository.getCodriverByTimestamp(currentDate.getTimeInMillis(), userId);
                        if (coDriverList != null) {
                            setCodriverId(coDriverList, currentDate.getTimeInMillis());
                        }
                        setHeaderData();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            // Shipping ids come from load sheets saved for the shown day. With none, sheets for
            // three days either side are fetched, and the callback re-reads and redraws.
            List<LoadSheet> loadSheetList = loadSheetRepository.getLoadSheetByTimestamp(currentDate.getTimeInMillis(), userId);
            setShippingId(loadSheetList);

            if (loadSheetList.size() == 0) {
                long startTimeStamp = currentDate.getTimeInMillis() - (3 * 24 * 3600 * 1000);
                long endTimeStamp = currentDate.getTimeInMillis() + (3 * 24 * 3600 * 1000);
                // This fetch takes its user id from the "user_id" preference key rather than the
                // userId field.
                remoteLoadSheetRepository.getLoadSheetListByDate(this, appController.getPrefManager().get("user_id", 0L), startTimeStamp,
                        endTimeStamp, new OnResponseCallback() {
                            @Override
                            public void onResponse() {
                                List<LoadSheet> loadSheetList = loadSheetRepository.getLoadSheetByTimestamp(currentDate.getTimeInMillis(), userId);
                                setShippingId(loadSheetList);
                                setHeaderData();
                            }

                            @Override
                            public void onError() {

                            }
                        });
            }


            eldRecordDetails.setEldID(ssid);
            // Time zone shows "-" when no row carried one; otherwise it is reduced to a
            // three-letter code.
            eldRecordDetails.setTimeZone(timeZoneId.length() == 0 ? "-" : Calculation.getThreeLetterTimeZone(timeZoneId));

            // When the configuration allows it, the header shows the active duty day's start as a
            // 12-hour clock time; otherwise "-".
            if (Configurations.show24HrStartTime) {
                DutyLogList.DutyLog dayStart = appController.getVc().getDayStart();
                eldRecordDetails.setStartTime(
                        Calculation.longToDate(dayStart.getStartTime(), "hh:mm aa"));
            } else {
                eldRecordDetails.setStartTime("-");
            }

            // String.valueOf of a double, so a distance of 50 shows as "50.0"; the start and end
            // values are joined with " - ".
            eldRecordDetails.setDriverDistance(String.valueOf(driverDistance));
            eldRecordDetails.setStartEndOdometer(odoMeterStart + " - " + odoMeterEnd);
            eldRecordDetails.setStartEndHours(engHoursStart + " - " + engHoursEnd);

            // Its own try block, so a missing companyAddress skips only these three fields and not
            // the rest of the header.
            try {
                eldRecordDetails.setCarrierAddr(appController.getDriverDetails().getString("companyAddress"));
                eldRecordDetails.setHomeTerminalAddr(appController.getDriverDetails().has("terminalAddress") ? appController.getDriverDetails().getString("terminalAddress") : "-");
                eldRecordDetails.setRuleId(appController.getVc().getRule() != null ? appController.getVc().getRule().getRuleId() : "-");
            } catch (JSONException e) {
                ErrorLog.jErrorLog(e);
            }

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Builds comma-joined co-driver ids and first names. Each value is skipped when the
     * accumulated string already contains it, and names are added only for drivers found in the
     * local driver table. For today, the most recent selection is appended too, even if it falls
     * outside the list.
     */
    private void setCodriverId(List<CoDriver> coDriverList, long selectedTimestamp) {
        String coDriverIds = "";
        String coDriverName = "";

        for (CoDriver selectedTractorTrailer : coDriverList) {
            if (!coDriverIds.contains(String.valueOf(selectedTractorTrailer.getCodriverid()))) {
                coDriverIds = coDriverIds + selectedTractorTrailer.getCodriverid() + ",";
            }

            DriverEntity driverById = DatabaseService.Companion.getInstance(this).driverDao().getDriverById(selectedTractorTrailer.getCodriverid());
            if (driverById != null) {
                if (!coDriverName.contains(driverById.getDriverFirstName())) {
                    coDriverName = coDriverName + driverById.getDriverFirstName() + ",";
                }
            }
        }

        if (Common.isTimestampToday(selectedTimestamp)) {
            CoDriver coDriver = coDriverRepository.getLastSelectionJAVA(userId);

            if (coDriver != null) {
                DriverEntity driverById = DatabaseService.Companion.getInstance(this).driverDao().getDriverById(coDriver.getCodriverid());
                if (driverById != null) {
                    if (!coDriverName.contains(driverById.getDriverFirstName())) {
                        coDriverName = coDriverName + driverById.getDriverFirstName() + ",";
                    }
                }

                if (!coDriverIds.contains(String.valueOf(coDriver.getCodriverid()))) {
                    coDriverIds = coDriverIds + coDriver.getCodriverid() + ",";
                }

            }
        }
        // Each entry added one trailing comma, and it is removed here before the values are
        // stored.
        coDriverIds = Common.removeTrailingComma(coDriverIds);
        coDriverName = Common.removeTrailingComma(coDriverName);
        if (eldRecordDetails != null) {
            eldRecordDetails.setCoDriverId(coDriverIds);
            eldRecordDetails.setCoDriverName(coDriverName);
        }


    }

    /**
     * Joins every load sheet's consignment value with commas, without skipping duplicates. The
     * bean may already be null if the activity was destroyed.
     */
    private void setShippingId(List<LoadSheet> loadSheetList) {
        String loadsheetId = "";
        for (LoadSheet loadSheet : loadSheetList) {
            loadsheetId = loadsheetId + loadSheet.getConsigmentBl() + ",";
        }
        loadsheetId = Common.removeTrailingComma(loadsheetId);
        if (eldRecordDetails != null)
            eldRecordDetails.setShippingId(loadsheetId);
    }


    /**
     * Joins the truck numbers of the selected trailers, skipping unknown ids and values already in
     * the string. For today it also appends the latest trailer selection. Callers must have a
     * non-null bean.
     */
    private void setSelectedTrailerId(List<SelectTractorTrailer> tractorTrialer, long selectedTimestamp) {
        String trailerId = "";
        for (SelectTractorTrailer selectedTractorTrailer : tractorTrialer) {

            TractorTrailer tractorTrailer = tractorTrailerRepository.getTractorTrailerById(selectedTractorTrailer.getId());
            if (tractorTrailer != null && !trailerId.contains(tractorTrailer.getTruckNo())) {

                trailerId = trailerId + tractorTrailer.getTruckNo() + ",";
            }
        }

        if (Common.isTimestampToday(selectedTimestamp)) {
            SelectTractorTrailer trialer = selectedTractorTrailerRepository.getLastSelectionJAVA(userId, "Trailer");

            if (trialer != null) {
                TractorTrailer tractorTrailer = tractorTrailerRepository.getTractorTrailerById(trialer.getId());
                if (tractorTrailer != null && !trailerId.contains(tractorTrailer.getTruckNo())) {
                    trailerId = trailerId + tractorTrailer.getTruckNo() + ",";
                }
            }
        }
        trailerId = Common.removeTrailingComma(trailerId);
        eldRecordDetails.setTrailerId(trailerId);
    }


    /**
     * Same joining as for trailers, but over "Semi" selections, and the result becomes the
     * header's truck id.
     */
    private void setSelectedTractorId(List<SelectTractorTrailer> tractorSemi, long selectedTimestamp) {
        String tractorId = "";
        for (SelectTractorTrailer selectedTractorTrailer : tractorSemi) {

            TractorTrailer tractorTrailer = tractorTrailerRepository.getTractorTrailerById(selectedTractorTrailer.getId());
            if (tractorTrailer != null && !tractorId.contains(tractorTrailer.getTruckNo())) {

                tractorId = tractorId + tractorTrailer.getTruckNo() + ",";
            }
        }


        if (Common.isTimestampToday(selectedTimestamp)) {
            SelectTractorTrailer tractor = selectedTractorTrailerRepository.getLastSelectionJAVA(userId, "Semi");

            if (tractor != null) {
                TractorTrailer tractorTrailer = tractorTrailerRepository.getTractorTrailerById(tractor.getId());
                if (tractorTrailer != null && !tractorId.contains(tractorTrailer.getTruckNo())) {
                    tractorId = tractorId + tractorTrailer.getTruckNo() + ",";
                }
            }
        }

        tractorId = Common.removeTrailingComma(tractorId);
        eldRecordDetails.setTruckId(tractorId);
    }


    /**
     * VINs are joined with ",\n" so each shows on its own line. Because that separator ends in a
     * newline, the newline helper runs first, leaving the comma last for the comma helper.
     */
    private void setSelectedTruckVin(List<SelectTractorTrailer> tractorSemi, long selectedTimestamp) {
        String vin = "";
        for (SelectTractorTrailer selectedTractorTrailer : tractorSemi) {
            TractorTrailer tractorTrailer = tractorTrailerRepository.getTractorTrailerById(selectedTractorTrailer.getId());
            if (tractorTrailer != null && !vin.contains(tractorTrailer.getVin())) {
                vin = vin + tractorTrailer.getVin() + ",\n";
            }
        }

        if (Common.isTimestampToday(selectedTimestamp)) {
            SelectTractorTrailer selectTractorTrailer = selectedTractorTrailerRepository.getLastSelectionJAVA(userId, "Semi");

            if (selectTractorTrailer != null) {
                TractorTrailer tractorTrailer = tractorTrailerRepository.getTractorTrailerById(selectTractorTrailer.getId());
                if (tractorTrailer != null && !vin.contains(tractorTrailer.getVin())) {
                    vin = vin + tractorTrailer.getVin() + ",\n";
                }

            }
        }
        vin = Common.removeTrailingComma(Common.removeTrailingNewLine(vin));
        eldRecordDetails.setTruckVIN(vin);
    }

    /**
     * Copies every bean field into its text view. It is safe to call repeatedly, so each remote
     * callback simply calls it again, and it does nothing once onDestroy has nulled the bean.
     */
    public void setHeaderData() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        Log.i(LOG_TAG, "LogReportHeaderBean - " + eldRecordDetails);
        if (eldRecordDetails != null) {
            ((TextView) findViewById(R.id.tv_log_report_date)).setText(eldRecordDetails.getRecordedDate());
            ((TextView) findViewById(R.id.tv_log_report_dot)).setText(eldRecordDetails.getCompanyDOT());
            ((TextView) findViewById(R.id.tv_log_report_licence_number)).setText(eldRecordDetails.getLicenseNumber());
            ((TextView) findViewById(R.id.tv_log_report_licence_state)).setText(eldRecordDetails.getLicenseState());
            ((TextView) findViewById(R.id.tv_log_report_eld_id)).setText(eldRecordDetails.getEldID());
            ((TextView) findViewById(R.id.tv_log_report_trailer_id)).setText(eldRecordDetails.getTrailerId());
            ((TextView) findViewById(R.id.tv_log_report_time_zone)).setText(eldRecordDetails.getTimeZone());
            ((TextView) findViewById(R.id.tv_log_report_driver_name)).setText(eldRecordDetails.getDriverName());
            ((TextView) findViewById(R.id.tv_log_report_co_driver_name)).setText(eldRecordDetails.getCoDriverName());
            ((TextView) findViewById(R.id.tv_log_report_eld_manufacturer)).setText(eldRecordDetails.getEldManufacturer());
            ((TextView) findViewById(R.id.tv_log_report_shipper_id)).setText(eldRecordDetails.getShippingId());
            ((TextView) findViewById(R.id.tv_log_report_data_diagnostic_indicator)).setText(eldRecordDetails.getDdIndicator());
            ((TextView) findViewById(R.id.tv_day_prd_tme)).setText(eldRecordDetails.getStartTime());
            ((TextView) findViewById(R.id.tv_dvr_id)).setText(eldRecordDetails.getDriverId());
            ((TextView) findViewById(R.id.tv_co_dvr_id)).setText(eldRecordDetails.getCoDriverId());
            ((TextView) findViewById(R.id.tv_trk_trt_id)).setText(eldRecordDetails.getTruckId());
            ((TextView) findViewById(R.id.tv_un_dvr_rec)).setText(eldRecordDetails.getUnidentifiedRecords());
            ((TextView) findViewById(R.id.tv_eld_mal_inc)).setText(eldRecordDetails.getMalfunctionIndicator());
            ((TextView) findViewById(R.id.tv_carrier)).setText(eldRecordDetails.getCarrier());

            ((TextView) findViewById(R.id.textView26)).setText("Start End Odometer (" + getUnitOfMeasureText() + ")");
            ((TextView) findViewById(R.id.tv_start_end_odo)).setText(eldRecordDetails.getStartEndOdometer());
            ((TextView) findViewById(R.id.tv_miles_today_text)).setText(getString(R.string.miles_today, getUnitOfMeasureText()));
            ((TextView) findViewById(R.id.tv_miles_today)).setText(eldRecordDetails.getDriverDistance());

            ((TextView) findViewById(R.id.tv_trk_trt_vin)).setText(eldRecordDetails.getTruckVIN());
            ((TextView) findViewById(R.id.tv_ex_dvr_st)).setText(eldRecordDetails.getExemptStatus());
            ((TextView) findViewById(R.id.tv_st_end_eng_hr)).setText(eldRecordDetails.getStartEndHours());
            ((TextView) findViewById(R.id.tv_crt_loc)).setText(eldRecordDetails.getCurrentLocation());
            ((TextView) findViewById(R.id.tv_home_terminal)).setText(eldRecordDetails.getHomeTerminal());
            ((TextView) findViewById(R.id.tv_pnt_dis_dt)).setText(eldRecordDetails.getPrintDate());
            ((TextView) findViewById(R.id.tv_carrier_addr)).setText(eldRecordDetails.getCarrierAddr());
            ((TextView) findViewById(R.id.tv_hm_tm_addr)).setText(eldRecordDetails.getHomeTerminalAddr());
            ((TextView) findViewById(R.id.tv_cycle)).setText(eldRecordDetails.getRuleId());
        }
        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    public void setLogListViewHeightBasedOnItems() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Sets up the mode from "comingFrom". It hides single-day navigation in certify modes, chooses
     * the opening tab, labels the chart, wires the tab listeners and then starts the data load.
     */
    private void setRules() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        boolean isPendingCertify = getIntent().getStringExtra("comingFrom").equalsIgnoreCase("PendingCertify");
        boolean isCertify = getIntent().getStringExtra("comingFrom").equalsIgnoreCase("Certify");
        boolean isCarrierEditedCertify = getIntent().getStringExtra("comingFrom").equalsIgnoreCase("CarrierEditedCertify");

        if (isCertify) {
            findViewById(R.id.log_report_previous).setVisibility(View.INVISIBLE);
            findViewById(R.id.log_report_first).setVisibility(View.INVISIBLE);
            findViewById(R.id.log_report_lock).setVisibility(View.INVISIBLE);
            log_report_share.setVisibility(View.INVISIBLE);
            log_report_Back.setVisibility(View.VISIBLE);
            btnCarrierEditedHeader.setVisibility(View.GONE);
            btnOriginalHeader.setVisibility(View.GONE);
            // Single-day certify mode opens on the chart and hides the certify button and the
            // carrier toggles.
            chartBtnClick(null);

            btnCeritfy.setVisibility(View.GONE);
        } else if (isCarrierEditedCertify) {
            findViewById(R.id.log_report_previous).setVisibility(View.INVISIBLE);
            findViewById(R.id.log_report_first).setVisibility(View.INVISIBLE);
            findViewById(R.id.log_report_lock).setVisibility(View.INVISIBLE);
            log_report_share.setVisibility(View.INVISIBLE);
            log_report_Back.setVisibility(View.VISIBLE);
            // The carrier-edited toggle is preselected before the list opens, matching the rows
            // that getCarrierEditEventLog shows first.
            disableButtons();
            listBtnClick(null);
            showListUI();
            btnCarrierEditedHeader.setVisibility(View.VISIBLE);
            btnOriginalHeader.setVisibility(View.VISIBLE);
            btnCeritfy.setVisibility(View.VISIBLE);
            btnCeritfy.setOnClickListener(this::btnCertifyClick);
        } else {
            findViewById(R.id.log_report_previous).setVisibility(View.VISIBLE);
            findViewById(R.id.log_report_first).setVisibility(View.VISIBLE);
            findViewById(R.id.log_report_lock).setVisibility(View.VISIBLE);
            log_report_share.setVisibility(View.VISIBLE);
            log_report_Back.setVisibility(View.INVISIBLE);
            enableButton();
            listBtnClick(null);
            showListUI();
            btnCarrierEditedHeader.setVisibility(View.GONE);
            btnOriginalHeader.setVisibility(View.GONE);
            btnCeritfy.setVisibility(View.GONE);
        }
        // Labels come from column 4 of Constants.dataDOS. There are four rows, or five when oilRig
        // is set, and the list is reversed before the chart draws it. The Y grid gets the same
        // count so the lines match the labels.
        ArrayList<String> catLabels = new ArrayList<>();
        for (int i = 0; i < (DashboardActivity.oilRig ? 5 : 4); i++) {
            catLabels.add(getResources().getString(Constants.dataDOS[i][4]));
        }
        Collections.reverse(catLabels);
        vChart.drawHoursOfServiceLbl(catLabels);
        vChart.clearSeries();
        // Browsing starts on the newest day (position 0), so the forward arrows start hidden.
        findViewById(R.id.log_report_last).setVisibility(View.INVISIBLE);
        findViewById(R.id.log_report_next).setVisibility(View.INVISIBLE);
        vChart.setYGrid(DashboardActivity.oilRig ? 5 : 4, DashboardActivity.oilRig ? 5 : 4);
        vChart.postInvalidate();

        findViewById(R.id.btn_header).setOnClickListener(this::headerBtnClick);
        findViewById(R.id.btn_chart).setOnClickListener(this::chartBtnClick);
        findViewById(R.id.btn_list).setOnClickListener(this::listBtnClick);
        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        // Runs after the tab listeners are set; the carrier toggle listeners are attached once it
        // returns.
        getDataFromDbAndSetGraph(false);
        btnCarrierEditedHeader.setOnClickListener(this::carrierEditedButtonClick);
        btnOriginalHeader.setOnClickListener(this::originalHeaderClick);
    }

    /**
     * Carrier-edited mode turns off the header and chart tabs and marks the carrier-edited toggle
     * as selected. Both carrier toggles stay enabled so the driver can switch between edited and
     * original rows.
     */
    public void disableButtons() {
        isCarrierHeaderClicked = true;
        isOriginalLogHeaderClicked = false;
        findViewById(R.id.btn_header).setEnabled(false);
        findViewById(R.id.btn_chart).setEnabled(false);
        setButtonSelection(this, findViewById(R.id.btn_list), isListClicked);
        setButtonSelection(this, findViewById(R.id.btn_carrier_header), isCarrierHeaderClicked);
        btnCarrierEditedHeader.setEnabled(true);
        btnOriginalHeader.setEnabled(true);
    }

    /**
     * Browse mode: header and chart tabs are enabled, and both carrier toggles are turned off and
     * deselected.
     */
    public void enableButton() {
        isCarrierHeaderClicked = false;
        isOriginalLogHeaderClicked = false;
        findViewById(R.id.btn_header).setEnabled(true);
        findViewById(R.id.btn_chart).setEnabled(true);
        setButtonSelection(this, findViewById(R.id.btn_list), isListClicked);
        btnCarrierEditedHeader.setEnabled(false);
        btnOriginalHeader.setEnabled(false);
    }

    /**
     * Loads the day or window and draws it. isApiCall is true only when getDriverDutyForDay calls
     * back after saving server data, which stops the certify path from fetching from the server
     * again.
     */
    private void getDataFromDbAndSetGraph(boolean isApiCall) {
        Rule rule = appController.getVc() != null ? appController.getVc().getRule() : null;
        rule = rule != null ? rule : new Rule();
        // A default Rule is used when the calculator or its rule is missing, so weekDays always
        // gets a value.
        weekDays = rule.getWeekDays();

        boolean isCertify = getIntent().getStringExtra("comingFrom").equalsIgnoreCase("Certify");
        boolean isPendingCertify = getIntent().getStringExtra("comingFrom").equalsIgnoreCase("PendingCertify");
        boolean isCarrierEditedCertify = getIntent().getStringExtra("comingFrom").equalsIgnoreCase("CarrierEditedCertify");

        // Starts the carrier-edit fetch but does not return, so the single-day setup below also
        // runs for this mode.
        if (isCarrierEditedCertify) {
            getCarrierEditEventLog();
        } else if (isCertify || isPendingCertify) {
            tvGap.setVisibility(View.GONE);

            // "log_date" is converted from the Format.certificate_api pattern to yyyy-MM-dd and
            // parsed in the app's time zone, so the day start matches the stored events.
            String certificate_api = Calculation.stringToString(appController, getIntent().getStringExtra("log_date"), Format.certificate_api, "yyyy-MM-dd");

            SimpleDateFormat apiSmf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            TimeZone timeZone = getTimeZone(appController);
            apiSmf.setTimeZone(timeZone);

            Date certifyDate = null;
            try {
                certifyDate = apiSmf.parse(certificate_api);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            assert certifyDate != null;
            currentDate.setTimeInMillis(getDayStartTime(certifyDate.getTime()));

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(currentDate.getTimeInMillis() + getOffSet());
            headerText.setText(convertDateToString(cal, "MM-dd-yyyy"));
            // Whole days between now and the day start, rounded down by integer division; a day
            // start 2.5 days ago gives 2.
            long days = (System.currentTimeMillis() - currentDate.getTimeInMillis()) / (1000 * 60 * 60 * 24);

            // Local data is used when the day is inside the rule window, or has just been fetched,
            // and has stored events; violations are then recomputed for that day. Otherwise the
            // day is fetched from the server and this call returns, and the fetch calls back here
            // with isApiCall true.
            if ((days < weekDays || isApiCall) && edh.getEventLogsByDate(currentDate.getTimeInMillis()).size() > 0) {
                String dayBeforeLastLogData = null;
                if (dayBeforeLastLog != null) {
                    // The previous day's event is passed as a SEPARATOR-joined string: type, code,
                    // home terminal time, event time, "N", type again, the show-in-report flag and
                    // origin, with a trailing separator.
                    dayBeforeLastLogData = "" + dayBeforeLastLog.getEventType() + SEPARATOR + dayBeforeLastLog.getEventCode() + SEPARATOR +
                            dayBeforeLastLog.getHomeTerminalString() + SEPARATOR + dayBeforeLastLog.getEventDateTimeString() + SEPARATOR +
                            "N" + SEPARATOR + dayBeforeLastLog.getEventType() + SEPARATOR + Configurations.SHOW_EVENT_IN_REPORT.contains(dayBeforeLastLog.getEventType()) +
                            SEPARATOR + dayBeforeLastLog.getRecordOrigin() + SEPARATOR;
                }
                appController.updateLogSetForViolation(currentDate.getTimeInMillis(), dayBeforeLastLogData);
            } else {
                if (!isApiCall) {
                    // Asks for the day before (certify date minus 86,400,000 ms) and then the day
                    // itself. The certify day's start is passed so the previous day's event can be
                    // moved onto it.
                    getDriverDutyForDay(Calculation.millisToString(certifyDate.getTime() - (1000 * 60 * 60 * 24), "yyyy-MM-dd"), certificate_api, getDayStartTime(certifyDate.getTime()));
                }
                return;
            }
        }

        position = 0;


        // On the first call login is still empty, so the duty log is always taken then.
        if (!login.endsWith("D0"))
            dutyLog = appController.getVc().getLogData();


        // Single-day modes draw only if the analysis starts on the requested day; otherwise the
        // method returns before drawing.
        if (isCertify || isPendingCertify || isCarrierEditedCertify) {
            DutyLogList.DutyLog log = appController.getVc().getAnalysis().getDutyLogList().getHead();

            if (log == null)
                return;

            minDate = getDayStartTime(log.getStartTime());
            if (minDate != currentDate.getTimeInMillis())
                return;
            refDate = minDate;
        } else {
            // Browse mode counts back from the newest log; with weekDays 8, minDate is 7 ×
            // 86,400,000 = 604,800,000 ms before maxDate.
            DutyLogList.DutyLog log = appController.getVc().getAnalysis().getDutyLogList().getTail();

            if (log == null)
                return;

            maxDate = getDayStartTime(log.getStartTime());
            minDate = maxDate - (weekDays - 1) * 24 * 3600000L;
            refDate = maxDate;
        }
        currentDate.setTimeInMillis(refDate);

        // Scrolling the header refreshes its arrow icons; this listener type is available only
        // from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            findViewById(R.id.log_report_header_scroll).setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                Log.d(LOG_TAG, scrollX + "\t" + scrollY + "\t" + oldScrollX + "\t" + oldScrollY + "\t" + v.getHorizontalFadingEdgeLength());
                scrollHeader(null);
            });

        try {
            login = appController.getDriverDetails().getString("loginId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        updatePageData();

        // In browse mode a lock stored in preferences is restored, so the report reopens locked.
        PrefManager.LockScreenId lockScreenId = PrefManager.LockScreenId.valueOf(appController.getPrefManager().get("lockedScreen", PrefManager.LockScreenId.NULL.toString()));

        if (!isCertify && !isPendingCertify) {
            if (lockScreenId == PrefManager.LockScreenId.LOG_REPORT) {
                lockReport(findViewById(R.id.log_report_lock));
            }
        }

    }

    /**
     * Fetches one day's original and carrier-edited events and turns each into the same JSON shape
     * as local event rows, so the adapter and formDataHeader handle them alike. Only the
     * carrier-edited rows are shown at first. The exception banner below is computed from local
     * state straight away, without waiting for the response.
     */
    private void getCarrierEditEventLog() {
        layout_prg_bar.setVisibility(View.VISIBLE);
        tvGap.setVisibility(View.INVISIBLE);
        getLogReportAdapter().logList.clear();
        getLogReportAdapter().notifyDataSetChanged();

        String date = Calculation.stringToString(appController, getIntent().getStringExtra("log_date"), Format.certificate_api, "yyyy-MM-dd");

        SimpleDateFormat apiSmf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        TimeZone timeZone = getTimeZone(appController);
        apiSmf.setTimeZone(timeZone);

        Date certifyDate = null;
        int userId = 0;
        try {
            // This local userId comes from the driver-details JSON and hides the field of the same
            // name.
            userId = Integer.parseInt(appController.getDriverDetails().getString("userId"));
            certifyDate = apiSmf.parse(date);
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdf.setTimeZone(timeZone);
        String logDate = sdf.format(certifyDate);

        String startDate = "";
        String endDate = "";
        try {
            // The date is encoded as both start and end, asking for a single day. A yyyy-MM-dd
            // string holds only digits and hyphens, so encoding leaves it unchanged.
            startDate = URLEncoder.encode(logDate, "UTF-8");
            endDate = URLEncoder.encode(logDate, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        appController.compositeDisposable.add(
                appController.repository.getCarrierEditedLogEvents(userId, startDate, endDate)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(getCarrierEditedLogsResponsePojo -> {
                            // The lists are created only on the first response.
                            if (originalEventLogList == null || carrierEditedEventLogList == null) {

                                originalEventLogList = new ArrayList<>();
                                carrierEditedEventLogList = new ArrayList<>();

                            }

                            List<OriginalLogEventPojo> originalLogs = getCarrierEditedLogsResponsePojo.getData().getOriginalLogs();
                            if (originalLogs != null && !originalLogs.isEmpty()) {
                                Log.d("DEBUG", "original log list size" + originalLogs.size());
                                // Walks the response from last to first, so the rows come out in
                                // reverse of the server order.
                                for (int i = originalLogs.size() - 1; i >= 0; i--) {
                                    OriginalLogEventPojo getCarrierEditedLogsResponsePojo1 = originalLogs.get(i);
                                    JSONObject result = new JSONObject();
                                    result.put("isCarrierOriginal", true);

                                    // The home terminal string holds epoch millis. The "time"
                                    // column is those millis plus getOffSet(), formatted as HH:mm.
                                    long parseLong = Long.parseLong(getCarrierEditedLogsResponsePojo1.getHomeTerminalString());
                                    result.put("homeTerminalTime", parseLong);
                                    result.put("time", Calculation.millisToString(
                                            parseLong + Calculation.getOffSet(), "HH:mm"));

                                    result.put("eventCode", getCarrierEditedLogsResponsePojo1.getEventCode());
                                    String eventType = String.valueOf(getCarrierEditedLogsResponsePojo1.getEventType());

                                    // Event type "4" is labelled Self Certification; other types
                                    // get their label from Common.getEvent with the event code.
                                    if (eventType != null && eventType.equals("4")) {
                                        result.put("eType", "Self Certification");
                                    } else {
                                        result.put("eType", Common.getEvent(eventType,
                                                result.getString("eventCode")));
                                    }

                                    result.put("eventSeqId", getCarrierEditedLogsResponsePojo1.getEventSeqId());
                                    result.put("showRecord", Configurations.SHOW_EVENT_IN_REPORT.contains(eventType));

                                    // Readings that are null or contain "-" become "0", so
                                    // formDataHeader can still read them as numbers; "-1"
                                    // therefore becomes "0".
                                    result.put("odoMeter",
                                            (getCarrierEditedLogsResponsePojo1.getVehicleMiles() != null &&
                                                    !getCarrierEditedLogsResponsePojo1.getVehicleMiles().contains("-")) ?
                                                    getCarrierEditedLogsResponsePojo1.getVehicleMiles() : "0");
                                    result.put("engHours",
                                            (getCarrierEditedLogsResponsePojo1.getVehicleHours() != null &&
                                                    !getCarrierEditedLogsResponsePojo1.getVehicleHours().contains("-")) ?
                                                    getCarrierEditedLogsResponsePojo1.getVehicleHours() : "0");
                                    result.put("origin", getRecordOrigin(getCarrierEditedLogsResponsePojo1.getRecordOrigin() != null ?
                                            String.valueOf(getCarrierEditedLogsResponsePojo1.getRecordOrigin()) : ""));
                                    result.put("location", getCarrierEditedLogsResponsePojo1.getLocationDescription());
                                    result.put("eComments", getCarrierEditedLogsResponsePojo1.getEventComments());
                                    result.put("shippingNumber", getCarrierEditedLogsResponsePojo1.getShippingNumber());
                                    result.put("timeZoneId", getCarrierEditedLogsResponsePojo1.getTimeZoneId());
                                    result.put("ssid", getCarrierEditedLogsResponsePojo1.getSsid());
                                    result.put("vin", getCarrierEditedLogsResponsePojo1.getVin());
                                    Log.i(LOG_TAG, "Result: " + result);
                                    originalEventLogList.add(result);
                                }
                            }

                            List<CarrierEditedLogEventPojo> carrierEditedLogs =
                                    getCarrierEditedLogsResponsePojo.getData().getCarrierEditedLogs();
                            // The list and header are updated only when carrier-edited
                            // events exist; the progress bar is hidden either way.
                            if (carrierEditedLogs != null && !carrierEditedLogs.isEmpty()) {
                                Log.d("DEBUG", "carrier edit log list size" + carrierEditedLogs.size());
                                for (int i = carrierEditedLogs.size() - 1; i >= 0; i--) {
                                    CarrierEditedLogEventPojo getCarrierEditedLogsResponsePojo1 = carrierEditedLogs.get(i);
                                    JSONObject result = new JSONObject();
                                    result.put("isCarrierEdited", true);
                                    long parseLong = Long.parseLong(getCarrierEditedLogsResponsePojo1.getHomeTerminalString());
                                    result.put("homeTerminalTime", parseLong);
                                    result.put("time", Calculation.millisToString(
                                            parseLong + Calculation.getOffSet(), "HH:mm"));

                                    result.put("eventCode", getCarrierEditedLogsResponsePojo1.getEventCode());
                                    String eventType = String.valueOf(getCarrierEditedLogsResponsePojo1.getEventType());

                                    if (eventType != null && eventType.equals("4")) {
                                        result.put("eType", "Self Certification");
                                    } else {
                                        result.put("eType", Common.getEvent(eventType,
                                                result.getString("eventCode")));
                                    }

                                    result.put("eventSeqId", getCarrierEditedLogsResponsePojo1.getEventSeqId());
                                    result.put("showRecord", Configurations.SHOW_EVENT_IN_REPORT.contains(eventType));

                                    result.put("odoMeter",
                                            (getCarrierEditedLogsResponsePojo1.getVehicleMiles() != null &&
                                                    !getCarrierEditedLogsResponsePojo1.getVehicleMiles().contains("-")) ?
                                                    getCarrierEditedLogsResponsePojo1.getVehicleMiles() : "0");
                                    result.put("engHours",
                                            (getCarrierEditedLogsResponsePojo1.getVehicleHours() != null &&
                                                    !getCarrierEditedLogsResponsePojo1.getVehicleHours().contains("-")) ?
                                                    getCarrierEditedLogsResponsePojo1.getVehicleHours() : "0");
                                    result.put("origin", getRecordOrigin(getCarrierEditedLogsResponsePojo1.getRecordOrigin() != null ?
                                            String.valueOf(getCarrierEditedLogsResponsePojo1.getRecordOrigin()) : ""));
                                    result.put("location", getCarrierEditedLogsResponsePojo1.getLocationDescription());
                                    result.put("eComments", getCarrierEditedLogsResponsePojo1.getEventComments());
                                    result.put("shippingNumber", getCarrierEditedLogsResponsePojo1.getShippingNumber());
                                    result.put("timeZoneId", getCarrierEditedLogsResponsePojo1.getTimeZoneId());
                                    result.put("ssid", getCarrierEditedLogsResponsePojo1.getSsid());
                                    result.put("vin", getCarrierEditedLogsResponsePojo1.getVin());


                                    Log.i(LOG_TAG, "Result: " + result);
                                    carrierEditedEventLogList.add(result);
                                }
                                // Carrier-edited rows go in first, matching the toggle that
                                // disableButtons preselects.
                                getLogReportAdapter().logList.addAll(carrierEditedEventLogList);

                                // The same refresh order used everywhere rows change: rebuild the
                                // header from the new rows, draw it, let the adapter shorten its
                                // list, then notify.
                                formDataHeader();
                                setHeaderData();
                                getLogReportAdapter().shortenList();
                                setLogListViewHeightBasedOnItems();
                                getLogReportAdapter().notifyDataSetChanged();
                                layout_prg_bar.setVisibility(View.GONE);
                            }
                            layout_prg_bar.setVisibility(View.GONE);


                        }, throwable -> {
                            // The progress bar is hidden on failure too, and the empty list
                            // cleared above stays on screen.
                            layout_prg_bar.setVisibility(View.GONE);
                            ErrorLog.mErrorLog(throwable);
                            Log.e("DEBUG", "getCarrierEditEventLog: error:" + throwable.getLocalizedMessage());
                        }
                ));

        // Shows the exception banner only when the active duty day started before the last
        // millisecond of the shown day. That instant is day start + 86,399,999 ms.
        long dayEndTime = currentDate.getTimeInMillis() + (24 * 3600000L) - 1;
        if (appController.getVc().getDayStart() != null &&
                appController.getVc().getDayStart().getStartTime() < dayEndTime) {
            int exception = edh.getExceptionCode();
            long offDuty = appController.getVc().getTotalBreak();
            Rule rule = Objects.requireNonNull(appController.getVc().getRule());
            long offDutyLimit = rule.getOffDutyHours();
            // The rule value is divided by 60 and then multiplied by 3,600,000 ms per hour, so 600
            // gives 10 and a limit of 36,000,000 ms.
            offDutyLimit = offDutyLimit != 0 ? offDutyLimit / 60 : offDutyLimit;

            // First match wins: the agricultural flag shows code 7. Next, a stored code other than
            // 7 or 8 is shown while total break time is under the limit. Then the 16-hour check
            // shows code 8; otherwise the banner is hidden.
            if (Configurations.hasAgExemptionActive) {
                setException(7);
            } else if (offDuty < (offDutyLimit * 3600000L) && exception > 0 && exception != 8 && exception != 7) {
                setException(exception);
            } else if (appController.getVc().hasDrivingWindow16HoursExInActiveDutyDay()) {
                setException(8);
            } else {
                findViewById(R.id.tv_exception).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.tv_exception).setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the list with the stored events for the day starting at cDate. It prepends the
     * previous day's event, adds violation rows and rebuilds the header. The header is rebuilt
     * even when the day has no events, so it always matches the list shown.
     */
    private void getEventLogs(final long cDate) {
        getLogReportAdapter().logList.clear();
        getLogReportAdapter().notifyDataSetChanged();

        if (edh.hasEventLogs(String.valueOf(cDate))) {
            ArrayList<JSONObject> logs = edh.getEventLogsByDate(cDate);
            try {
                // Index 0 is required, because formDataHeader drops exactly the first row when
                // dayBeforeLastLog is set.
                JSONObject headerData = addDayBeforeHeaderData();
                if (headerData != null)
                    logs.add(0, headerData);
            } catch (JSONException e) {
                ErrorLog.jErrorLog(e);
            }
            getLogReportAdapter().logList.addAll(logs);
            // Violation rows are added after the events and before shortenList.
            if (Configurations.showViolation)
                getLogReportAdapter().addViolationLogs(dutyLog, cDate);
            getLogReportAdapter().notifyDataSetChanged();
        }

        formDataHeader();
        setHeaderData();
        getLogReportAdapter().shortenList();

        setLogListViewHeightBasedOnItems();
        getLogReportAdapter().notifyDataSetChanged();
        // 24 * 3600000 is 86,400,000, which fits in int, so dayEndTime is the last millisecond of
        // the day.
        long dayEndTime = cDate + (24 * 3600000) - 1;
        if (appController.getVc().getDayStart() != null &&
                appController.getVc().getDayStart().getStartTime() < dayEndTime) {
            int exception = edh.getExceptionCode();
            long offDuty = appController.getVc().getTotalBreak();
            Rule rule = Objects.requireNonNull(appController.getVc().getRule());
            long offDutyLimit = rule.getOffDutyHours();
            offDutyLimit = offDutyLimit != 0 ? offDutyLimit / 60 : offDutyLimit;

            if (Configurations.hasAgExemptionActive) {
                setException(7);
            } else if (offDuty < (offDutyLimit * 3600000L) && exception > 0 && exception != 8 && exception != 7) {
                setException(exception);
            } else if (appController.getVc().hasDrivingWindow16HoursExInActiveDutyDay()) {
                setException(8);
            } else {
                findViewById(R.id.tv_exception).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.tv_exception).setVisibility(View.GONE);
        }
    }

    /**
     * Turns dayBeforeLastLog into the JSON row shape used by the adapter, or returns null when
     * there is none. Parsing its home terminal string as a long throws NumberFormatException if it
     * is not numeric.
     */
    private JSONObject addDayBeforeHeaderData() throws JSONException {
        if (dayBeforeLastLog == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        long parseLong = Long.parseLong(dayBeforeLastLog.getHomeTerminalString());
        result.put("homeTerminalTime", parseLong);

        long aheadTime = parseLong + getOffSet(parseLong);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(aheadTime);
        // Same HH:mm formatting as the carrier rows: stored millis plus getOffSet().
        result.put("time", Calculation.millisToString(Long.parseLong(dayBeforeLastLog.getHomeTerminalString()) + Calculation.getOffSet(), "HH:mm"));
        String eventType = dayBeforeLastLog.getEventType();
        result.put("eventCode", dayBeforeLastLog.getEventCode());
        if (eventType != null && eventType.equals("4")) {
            result.put("eType", "Self Certification");
        } else {
            result.put("eType", Common.getEvent(eventType, result.getString("eventCode")));
        }
        result.put("showRecord", Configurations.SHOW_EVENT_IN_REPORT.contains(eventType));

        // Missing or "-"-containing readings become "0" so the header's numeric reads succeed.
        result.put("odoMeter", (dayBeforeLastLog.getVehicleMiles() != null && !dayBeforeLastLog.getVehicleMiles().contains("-")) ? dayBeforeLastLog.getVehicleMiles() : "0");
        result.put("engHours", (dayBeforeLastLog.getVehicleHours() != null && !dayBeforeLastLog.getVehicleHours().contains("-")) ? dayBeforeLastLog.getVehicleHours() : "0");
        result.put("origin", getRecordOrigin(dayBeforeLastLog.getRecordOrigin() != null ? dayBeforeLastLog.getRecordOrigin() : ""));
        result.put("location", dayBeforeLastLog.getLocationDescription());
        result.put("eComments", dayBeforeLastLog.getEventComments());
        result.put("shippingNumber", dayBeforeLastLog.getShippingNumber());
        result.put("timeZoneId", dayBeforeLastLog.getTimeZoneId());
        result.put("ssid", dayBeforeLastLog.getSsid());
        result.put("vin", dayBeforeLastLog.getVin());
        Log.i(LOG_TAG, "Result: " + result);
        return result;
    }

    /**
     * Codes 1 to 8 pick entry code-1 from R.array.exception_list (code 8 picks index 7). Any other
     * code hides the banner again.
     */
    private void setException(int exceptionCode) {
        findViewById(R.id.tv_exception).setVisibility(View.VISIBLE);
        if (exceptionCode > 0 && exceptionCode <= 8) {
            String[] exceptionArr = getResources().getStringArray(R.array.exception_list);
            ((TextView) findViewById(R.id.tv_exception)).setText(getString(R.string.exception, exceptionArr[exceptionCode - 1]));
        } else {
            findViewById(R.id.tv_exception).setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header date and the chart's X range, from the shown day start to 86,399,999 ms
     * later in the app time zone. Duty-log points are drawn only when local hours-of-service
     * entries exist for that day and login does not end with "D0".
     */
    private void updateChart() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentDate.getTimeInMillis() + getOffSet());
        Log.i(LOG_TAG, "Cal: " + cal.getTimeInMillis());
        headerText.setText(convertDateToString(cal, "MM-dd-yyyy"));

        // cal now refers to the currentDate field itself; it is only read here.
        cal = currentDate;
        Calendar cal1 = Calendar.getInstance(getTimeZone(appController));
        cal1.setTimeInMillis(cal.getTimeInMillis() + (24 * 3600000) - 1);
        vChart.setXGrid(cal.getTimeInMillis(), cal1.getTimeInMillis());
        vChart.clearSeries();
        if (edh.getHoursOfService(cal.getTimeInMillis()).size() > 0) {
            ArrayList<Long> events = new ArrayList<>();
            if (!login.endsWith("D0")) {
                if (dutyLog != null)
                    formGraphPoints(appController, vChart, dutyLog);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    events.addAll(Arrays.stream(vChart.hos).boxed().collect(Collectors.toList()));
                else
                    for (long e : vChart.hos) {
                        events.add(e);
                    }
                Collections.reverse(events);
            }
        }
    }

    /**
     * Registers this activity as the current one again after returning from the background.
     */
    @Override
    public void onRestart() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName);
        super.onRestart();

        setCurrentActivity(this);
        Log.i(LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName);
    }

    /**
     * Clears the duty-day requests, detaches the adapter and nulls the static bean and the
     * handlers. Later remote callbacks then find a null bean and skip their header work.
     */
    @Override
    protected void onDestroy() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName);

        super.onDestroy();
        dutyDayDisposables.clear();
        logReportDialog = null;
        resetLogReportAdapter();
        eldRecordDetails = null;
        edh = null;
        dutyLog = null;
        Log.i(LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName);
    }

    /**
     * Arrow navigation in browse mode. position counts days back from maxDate, and moves are
     * clamped to minDate and maxDate. A null view only redraws the current day. With weekDays 7,
     * stepping back from 1 to 2 shows "last", reaching 5 hides "first" and reaching 6 hides
     * "previous".
     */
    public void showChart(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.log_report_next:
                    position--;
                    currentDate.add(Calendar.DATE, 1);
                    // Moving past the newest day snaps back to maxDate and resets position to 0.
                    if (currentDate.getTimeInMillis() > maxDate) {
                        currentDate.setTimeInMillis(maxDate);
                        position = 0;
                    }
                    if (position <= 1)
                        findViewById(R.id.log_report_last).setVisibility(View.INVISIBLE);
                    if (position <= 0) {
                        findViewById(R.id.log_report_next).setVisibility(View.INVISIBLE);
                    }
                    findViewById(R.id.log_report_previous).setVisibility(View.VISIBLE);
                    // Coming forward onto weekDays-3 re-shows the jump-to-oldest arrow that
                    // "previous" hid at weekDays-2.
                    if (position == (weekDays - 3)) {
                        findViewById(R.id.log_report_first).setVisibility(View.VISIBLE);
                    }
                    break;

                case R.id.log_report_previous:
                    position++;
                    currentDate.add(Calendar.DATE, -1);
                    // Moving past the oldest day snaps to minDate and sets position to weekDays-1.
                    if (currentDate.getTimeInMillis() < minDate) {
                        currentDate.setTimeInMillis(minDate);
                        position = weekDays - 1;
                    }
                    if (position >= (weekDays - 1)) {
                        findViewById(R.id.log_report_previous).setVisibility(View.INVISIBLE);
                    }

                    if (position >= (weekDays - 2)) {
                        findViewById(R.id.log_report_first).setVisibility(View.INVISIBLE);
                    }
                    findViewById(R.id.log_report_next).setVisibility(View.VISIBLE);
                    if (position == 2) {
                        findViewById(R.id.log_report_last).setVisibility(View.VISIBLE);
                    }
                    break;

                case R.id.log_report_last:
                    position = 0;
                    findViewById(R.id.log_report_next).setVisibility(View.INVISIBLE);
                    findViewById(R.id.log_report_last).setVisibility(View.INVISIBLE);
                    findViewById(R.id.log_report_previous).setVisibility(View.VISIBLE);
                    findViewById(R.id.log_report_first).setVisibility(View.VISIBLE);
                    currentDate.setTimeInMillis(maxDate);
                    break;

                case R.id.log_report_first:
                    position = weekDays - 1;

                    findViewById(R.id.log_report_next).setVisibility(View.VISIBLE);
                    findViewById(R.id.log_report_last).setVisibility(View.VISIBLE);
                    findViewById(R.id.log_report_previous).setVisibility(View.INVISIBLE);
                    findViewById(R.id.log_report_first).setVisibility(View.INVISIBLE);
                    currentDate.setTimeInMillis(minDate);
                    break;
            }
        }
        updatePageData();
    }

    /**
     * The list and header load first, then the chart, both for currentDate.
     */
    private void updatePageData() {
        getEventLogs(currentDate.getTimeInMillis());
        updateChart();
    }

    /**
     * Two chained requests. The first fetches the previous day and keeps its last type "1" event
     * as dayBeforeLastLog, timed one minute after beforeDateTime. The second starts only after
     * that, saves the certify day's events locally and reloads with isApiCall true, because the
     * reload needs dayBeforeLastLog already set.
     */
    private void getDriverDutyForDay(String beforeDateString, String date, long beforeDateTime) {
        layout_prg_bar.setVisibility(View.VISIBLE);
        dutyDayDisposables.add(
                appController.repository.getDriverDutyForDay(beforeDateString)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(getDriverDutyForDayResponsePojo -> {
                            List<GetDriverDutyForDayPojo> data = Objects.requireNonNull(getDriverDutyForDayResponsePojo.getData());
                            if (data.size() > 0) {
                                List<GetDriverDutyForDayPojo> response =
                                        getDriverDutyForDayResponsePojo.getData();
                                // Scans from the end so the latest type "1" event is kept. If the
                                // list has entries but none of type "1", the field keeps its
                                // previous value.
                                for (int i = response.size() - 1; i >= 0; i--) {
                                    if (response.get(i).getEventType().equals("1")) {
                                        dayBeforeLastLog = response.get(i);
                                        // Adding 60,000 ms places the carried-over event one
                                        // minute into the certify day, so it sorts and draws
                                        // inside that day.
                                        long beforeDateTime1 = beforeDateTime + 60000;
                                        dayBeforeLastLog.setHomeTerminalString(String.valueOf(beforeDateTime1));
                                        dayBeforeLastLog.setEventDateTimeString(
                                                String.valueOf(beforeDateTime1));
                                        break;
                                    }
                                }
                            } else {
                                dayBeforeLastLog = null;
                            }
                            dutyDayDisposables.add(
                                    appController.repository.getDriverDutyForDay(date)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(getDriverDutyForDayResponsePojo1 -> {
                                                layout_prg_bar.setVisibility(View.GONE);
                                                List<GetDriverDutyForDayPojo> data1 = Objects.requireNonNull(getDriverDutyForDayResponsePojo1.getData());
                                                // An empty day response just hides the progress bar,
                                                // and nothing is saved or redrawn.
                                                if (data1.size() > 0) {
                                                    List<GetDriverDutyForDayPojo> response =
                                                            getDriverDutyForDayResponsePojo1.getData();
                                                    edh.saveEventInfoV11(response);
                                                    getDataFromDbAndSetGraph(true);
                                                }
                                            }, throwable -> {
                                                layout_prg_bar.setVisibility(View.GONE);
                                                ErrorLog.mErrorLog(throwable);
                                                Log.e("DEBUG", "getDriverDutyForDay1: error:" + throwable.getLocalizedMessage());
                                            })
                            );
                        }, throwable -> {
                            layout_prg_bar.setVisibility(View.GONE);
                            ErrorLog.mErrorLog(throwable);
                            Log.e("DEBUG", "getDriverDutyForDay: error:" + throwable.getLocalizedMessage());
                        })
        );
    }

    /**
     * Closes all three tabs; each open handler calls this first so only one tab is visible at a
     * time.
     */
    private void hideTabs() {
        hideHeader();
        hideChartUI();
        hideListUI();
    }

    /**
     * Builds a certify request with the log date as both from and to, the userId field and the
     * carrier edits the adapter has collected. The request and this activity are handed to
     * SelfCertifyPendingDialog, and nothing is posted here.
     */
    public void btnCertifyClick(View v) {

        String certificate_api = Calculation.stringToString(appController, getIntent().getStringExtra("log_date"), Format.certificate_api, "yyyy-MM-dd");

        SimpleDateFormat apiSmf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        TimeZone timeZone = getTimeZone(appController);
        apiSmf.setTimeZone(timeZone);

        Date certifyDate = null;

        try {
            certifyDate = apiSmf.parse(certificate_api);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdf.setTimeZone(timeZone);
        String date = sdf.format(certifyDate);

        ArrayList<PostCarrierEditedLogs> modifiedCarrierEditedLogsList = getLogReportAdapter().modifiedCarrierEditedLogsList;

        CertifyCarrierEditsLogRequest certifyCarrierEditsLogRequest = new CertifyCarrierEditsLogRequest();
        certifyCarrierEditsLogRequest.setUserId(userId);
        certifyCarrierEditsLogRequest.setFromDate(date);
        certifyCarrierEditsLogRequest.setToDate(date);
        certifyCarrierEditsLogRequest.setLogs(modifiedCarrierEditedLogsList);

        SelfCertifyPendingDialog selfCertifyPendingDialog =
                new SelfCertifyPendingDialog(null, this, appController,
                        null, mInstance, certifyCarrierEditsLogRequest);
        selfCertifyPendingDialog.showDialog();
    }

    /**
     * Posts the certify request. The success toast appears only when the response has the success
     * flag and code 200; any other response just hides the progress bar.
     */
    public void postCarrierEditedLogToCertify(CertifyCarrierEditsLogRequest certifyCarrierEditsLogRequest) {
        layout_prg_bar.setVisibility(View.VISIBLE);
        appController.compositeDisposable.add(
                appController.repository.postCarrierEditedLogEvents(certifyCarrierEditsLogRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(jsonObjectResponse -> {
                            if (jsonObjectResponse.getSuccess() && jsonObjectResponse.getCode() == 200) {
                                Log.d("DEBUG", "postCarrierEditedLogEvents: success");
                                Toast.makeText(this, "Carrier log submitted", Toast.LENGTH_SHORT).show();
                            }
                            layout_prg_bar.setVisibility(View.GONE);
                        }, throwable -> {
                            layout_prg_bar.setVisibility(View.GONE);
                            Toast.makeText(this, "Carrier log failed to submit,Try again", Toast.LENGTH_SHORT).show();
                            ErrorLog.mErrorLog(throwable);
                            Log.e("DEBUG", "postCarrierEditedLogEvents: error:" + throwable.getLocalizedMessage());
                        }));
    }

    /**
     * Tapping an open tab closes it; tapping a closed one closes the others and opens it.
     */
    public void headerBtnClick(View v) {
        if (isHeaderClicked)
            hideHeader();
        else {
            hideTabs();
            showHeader();
        }
        setButtonSelection(this, findViewById(R.id.btn_header), isHeaderClicked);
    }

    private void showHeader() {
        isHeaderClicked = true;
        viewHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Also updates the button state, because hideTabs closes tabs without going through their
     * click handlers.
     */
    private void hideHeader() {
        isHeaderClicked = false;
        viewHeader.setVisibility(View.GONE);
        setButtonSelection(this, findViewById(R.id.btn_header), isHeaderClicked);
    }

    public void chartBtnClick(View v) {
        if (isChartClicked)
            hideChartUI();
        else {
            hideTabs();
            showChartUI();
        }
        setButtonSelection(this, findViewById(R.id.btn_chart), isChartClicked);
    }

    private void showChartUI() {
        isChartClicked = true;
        findViewById(R.id.log_report_chart_layout).setVisibility(View.VISIBLE);
    }

    private void hideChartUI() {
        isChartClicked = false;
        findViewById(R.id.log_report_chart_layout).setVisibility(View.GONE);
        setButtonSelection(this, findViewById(R.id.btn_chart), isChartClicked);
    }


    public void listBtnClick(View v) {
        if (isListClicked)
            hideListUI();
        else {
            hideTabs();
            showListUI();
        }
        setButtonSelection(this, findViewById(R.id.btn_list), isListClicked);
    }

    /**
     * The carrier toggles are shown with the list only in carrier-edited mode.
     */
    private void showListUI() {
        isListClicked = true;
        if (getIntent().getStringExtra("comingFrom").equalsIgnoreCase("CarrierEditedCertify")) {
            findViewById(R.id.btn_carrier_header).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_original_log_header).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.layout_list).setVisibility(View.VISIBLE);
    }

    /**
     * The carrier toggles are hidden with the list in every mode.
     */
    private void hideListUI() {
        isListClicked = false;
        findViewById(R.id.layout_list).setVisibility(View.GONE);
        findViewById(R.id.btn_carrier_header).setVisibility(View.GONE);
        findViewById(R.id.btn_original_log_header).setVisibility(View.GONE);
        setButtonSelection(this, findViewById(R.id.btn_list), isListClicked);
    }

    /**
     * Shows the original (pre-edit) rows and hides the certify button, so certifying is offered
     * only from the carrier-edited view.
     */
    private void originalHeaderClick(View view) {
        layout_prg_bar.setVisibility(View.VISIBLE);

        isCarrierHeaderClicked = false;
        isOriginalLogHeaderClicked = true;
        setButtonSelection(this, findViewById(R.id.btn_list), isListClicked);
        setButtonSelection(this, findViewById(R.id.btn_carrier_header), isCarrierHeaderClicked);
        setButtonSelection(this, findViewById(R.id.btn_original_log_header), isOriginalLogHeaderClicked);
        if (getLogReportAdapter() != null){
            getLogReportAdapter().logList.clear();
            // originalEventLogList is null until the carrier-edit response arrives, so it is
            // added only once set.
            if (originalEventLogList != null)
                getLogReportAdapter().logList.addAll(originalEventLogList);
        }

        formDataHeader();
        setHeaderData();
        getLogReportAdapter().shortenList();
        setLogListViewHeightBasedOnItems();
        getLogReportAdapter().notifyDataSetChanged();

        btnCeritfy.setVisibility(View.GONE);
        layout_prg_bar.setVisibility(View.GONE);

    }

    /**
     * Shows the carrier-edited rows again and restores the certify button.
     */
    private void carrierEditedButtonClick(View view) {
        layout_prg_bar.setVisibility(View.VISIBLE);

        isCarrierHeaderClicked = true;
        isOriginalLogHeaderClicked = false;
        setButtonSelection(this, findViewById(R.id.btn_list), isListClicked);
        setButtonSelection(this, findViewById(R.id.btn_carrier_header), isCarrierHeaderClicked);
        setButtonSelection(this, findViewById(R.id.btn_original_log_header), isOriginalLogHeaderClicked);

        if (getLogReportAdapter() != null){
            getLogReportAdapter().logList.clear();
            getLogReportAdapter().logList.addAll(carrierEditedEventLogList);
        }

        formDataHeader();
        setHeaderData();
        getLogReportAdapter().shortenList();
        setLogListViewHeightBasedOnItems();
        getLogReportAdapter().notifyDataSetChanged();

        btnCeritfy.setVisibility(View.VISIBLE);
        layout_prg_bar.setVisibility(View.GONE);

    }

    /**
     * Arrow taps scroll the header by 200 dp left or right; a null view only refreshes the arrows.
     * Each arrow is shown only while the header can still scroll in that direction.
     */
    public void scrollHeader(View v) {
        HorizontalScrollView scroll = findViewById(R.id.log_report_header_scroll);

        if (v != null) {
            if (v.getId() == R.id.log_report_header_left_iv)
                scroll.scrollBy((int) Calculation.dpToPx(getResources(), -200), 0);
            else
                scroll.scrollBy((int) Calculation.dpToPx(getResources(), 200), 0);
        }
        boolean leftShift = scroll.canScrollHorizontally(-1);
        boolean rightShift = scroll.canScrollHorizontally(1);

        if (!leftShift)
            findViewById(R.id.log_report_header_left_iv).setVisibility(View.GONE);
        else
            findViewById(R.id.log_report_header_left_iv).setVisibility(View.VISIBLE);
        if (!rightShift)
            findViewById(R.id.log_report_header_right_iv).setVisibility(View.GONE);
        else
            findViewById(R.id.log_report_header_right_iv).setVisibility(View.VISIBLE);
    }

    /**
     * Uses a new dialog rather than the cached one, and shows it only if createShareDialog returns
     * true.
     */
    public void share(View v) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        LogReportDialog logReportDialog = new LogReportDialog(this, appController);
        if (logReportDialog.createShareDialog())
            logReportDialog.showDialog();
        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Stores the lock in preferences so getDataFromDbAndSetGraph relocks the report when it is
     * opened again.
     */
    public void lockReport(View v) {
        locked = true;
        v.setVisibility(View.INVISIBLE);
        appController.getPrefManager().update("lockedScreen", PrefManager.LockScreenId.LOG_REPORT.toString());
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void showPasswordPrompt() {
        if (getLogReportDialog().createPasswordPromptDialog()) {
            getLogReportDialog().showDialog();
        }
    }

    /**
     * Clears the stored lock and shows the lock button again.
     */
    public void unlock() {
        setLocked(false);
        findViewById(R.id.log_report_lock).setVisibility(View.VISIBLE);
        appController.getPrefManager().remove("lockedScreen");
    }

    /**
     * One password dialog is created on first use and reused; onDestroy releases it.
     */
    private LogReportDialog getLogReportDialog() {
        if (logReportDialog == null)
            logReportDialog = new LogReportDialog(this, appController);
        return logReportDialog;
    }

    /**
     * Creates the adapter and binds it to the list on first use, so every path that touches
     * logList also gets a bound adapter. After resetLogReportAdapter, the next call creates a new
     * one.
     */
    private LogReportAdapter getLogReportAdapter() {
        if (logReportAdapter == null) {
            logReportAdapter = new LogReportAdapter(appController);
            logListView.setAdapter(logReportAdapter);
        }
        return logReportAdapter;
    }

    private void resetLogReportAdapter() {
        logReportAdapter = null;
        logListView.setAdapter(null);
    }

    /**
     * Calls updateLogSetForViolation with -1 and null before closing the screen.
     */
    public void goBack(View v) {
        appController.updateLogSetForViolation(-1, null);
        finish();
    }

}
