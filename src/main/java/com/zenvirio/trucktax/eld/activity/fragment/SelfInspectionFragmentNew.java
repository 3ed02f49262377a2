/*
 * Android fragment that lets a driver review one day of duty-status events at a time and request
 * edits to them: duty status changes, comment edits or annotations, location edits, deletions, and
 * splitting one event into several. A status-log tab loads the day's events from the local event
 * database into a list, and a co-driver tab loads a load sheet into an expandable list. Tapping a
 * row moves the shared page field from -1 (list) to 0 (row detail with action buttons), then to 1
 * to 6 for the chosen form. showEditHeader redraws visibility from that value, and saveForm
 * validates per page and builds a JSON edit request that showConfirmation hands to
 * SelfInspectionDialog. On resume, dates are fetched from the server; when the shown day matches
 * one of them, the list becomes read-only and marked certified.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.adapters.CoDriverLogsAdapter;
import com.zenvirio.trucktax.eld.adapters.SelfInspectionListAdapter;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.Format;
import com.zenvirio.trucktax.eld.common.dialog.SelfInspectionDialog;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.service.PushEventLogApi;
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient;
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient;
import com.zenvirio.trucktax.eld.service.retrofit.model.PendingDates;
import com.zenvirio.trucktax.eld.service.retrofit.model.SelfCertificateLogResponse;
import com.zenvirio.trucktax.violation.db.Rule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for the two tab buttons, the day arrows and the refresh icon through this
 * listener; row, footer and edit buttons get lambdas instead, wired in showEditHeader,
 * getEventLogs and setFooterButtonActions.
 */
public class SelfInspectionFragmentNew extends Fragment implements View.OnClickListener {

    private static final String className = SelfInspectionFragmentNew.class.getSimpleName();

    /**
     * Single shared instance handed out by getInstance; onDestroy resets it to null so the next
     * getInstance builds a fresh fragment rather than returning a destroyed one.
     */
    private static SelfInspectionFragmentNew mInstance = null;

    public View parentView;
    DashboardActivity mActivity;
    private AppController appController;

    /**
     * Number of days the driver may page through, replaced in getList by the active rule's value;
     * datePosition then runs from 0 to weekDays − 1.
     */
    private int weekDays = 7;
    /**
     * page holds the current screen: -1 list, 0 row detail, 1 duty status edit, 2 split count
     * entry, 3 split time rows, 4 location edit, 5 delete, 6 comment edit or annotation. splits is
     * the row count entered on page 2 and read later by splitValidation and setEventDetails.
     */
    private int page = -1, splits = 0;
    /**
     * Start of the day being shown; the previous and next arrows shift it by whole days, and both
     * the database query and the certified-date lookup read it.
     */
    private Calendar calCurrentDate;
    private UserDbHelper userDbHelper;
    private EventDbHandler eventDbHandler;
    ProgressBar prgBar;

    private ListView expLv;
    public static int iClickedGroupPosition;
    private EditViewHolder editViewHolder;
    /**
     * Built on the first certified-date fetch with a 30 second setting and reused on later
     * fetches.
     */
    private RestClient restClient;
    private TextView tvDate, tvNoData, tvAlreadyCertified;
    /**
     * Server dates kept after the one-month filter; null until the first successful response with
     * dates, and created in the same step as sdf so checkCertifiedDateLogs never formats with a
     * null sdf.
     */
    private ArrayList<PendingDates> certifiedDates;
    /**
     * True when the shown day appears in certifiedDates; reset and recomputed on every day change
     * and passed to getEventLogs to make the list read-only.
     */
    boolean isCertified = false;
    CoDriverLogsAdapter coDriverLogsAdapter;
    private ImageView ivNext, ivPrevious;
    private RelativeLayout rLayoutHeader;
    Button btnStatus, btnCodriver;
    SelfInspectionListAdapter selfInspectionAdapter;
    /**
     * Days back from the latest log day: 0 is that day, each previous step adds one and each next
     * step subtracts one.
     */
    private int datePosition;
    /**
     * simple Date format
     **/
    SimpleDateFormat sdf;
    /**
     * Header date text in MM-dd-yyyy, formed after the display offset is added to calCurrentDate.
     */
    String textDate;
    private ExpandableListView expLvCoDriver;
    View vStatusLog, vCoDriver;
    /**
     * Rows of whichever list was loaded last; getLoadList replaces it with the co-driver load
     * sheet, and saveForm, splitValidation and showConfirmation index into it with the tapped row
     * position.
     */
    List<JSONObject> logList;

    public SelfInspectionFragmentNew() {
        // Required empty public constructor
    }

    /**
     * Lazily creates the shared fragment; synchronized so two concurrent callers cannot each
     * create one.
     */
    public static synchronized SelfInspectionFragmentNew getInstance() {
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNew getInstance");
        if (mInstance == null) {
            mInstance = SelfInspectionFragmentNew.newInstance();
        }
        return mInstance;
    }

    /**
     * Creates a separate fragment on every call; only getInstance keeps one shared.
     */
    public static SelfInspectionFragmentNew newInstance() {
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNew New Instance");
        return new SelfInspectionFragmentNew();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNewon Create");
    }

    /**
     * Inflates the layout, binds the views, then posts buttonClick(0) 100 ms later on the app
     * handler so the status-log tab loads after the view has been handed back to the framework.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNewon Create View");
        parentView = inflater.inflate(R.layout.fragment_self_inspection_fragment_new, container, false);
        mActivity = (DashboardActivity) getActivity();
        mActivity = (DashboardActivity) Objects.requireNonNull(getActivity());
        appController = (AppController) mActivity.getApplication();
        createViews();
        appController.getHandler().postDelayed(() -> buttonClick(0), 100);
        return parentView;

    }

    /**
     * Looks up every view once. The day header, arrows, date, certified label and list sit inside
     * vStatusLog, the co-driver list inside vCoDriver; later methods reach the refresh icon and
     * edit layout through parentView.
     */
    private void createViews() {
        btnStatus = parentView.findViewById(R.id.btn_status_log);
        btnCodriver = parentView.findViewById(R.id.btn_co_driver);
        prgBar = parentView.findViewById(R.id.prg_bar_self_ins);
        tvNoData = parentView.findViewById(R.id.tv_no_data);
        btnStatus.setOnClickListener(this);
        btnCodriver.setOnClickListener(this);
        vStatusLog = parentView.findViewById(R.id.v_status_log);
        rLayoutHeader = vStatusLog.findViewById(R.id.layout_header);
        ivPrevious = vStatusLog.findViewById(R.id.iv_previous);
        ivNext = vStatusLog.findViewById(R.id.iv_next);
        tvDate = vStatusLog.findViewById(com.eldmandate.eld.R.id.tv_date);
        tvAlreadyCertified = vStatusLog.findViewById(R.id.tv_certified);
        expLv = vStatusLog.findViewById(R.id.exp_lv);
        ivPrevious.setOnClickListener(this);
        ivNext.setOnClickListener(this);

        vStatusLog.findViewById(R.id.iv_refresh).setOnClickListener(this);
        vCoDriver = parentView.findViewById(R.id.v_co_driver);
        expLvCoDriver = vCoDriver.findViewById(R.id.co_driver_ex_list);
    }

    /**
     * Resets paging to the latest log day and loads it. With no rule, a default Rule supplies
     * weekDays; with no duty log tail, the current time stays in calCurrentDate. At first only the
     * previous arrow can show, and only when weekDays > 1, since position 0 is the newest day.
     */
    private void getList() {
        Rule rule = appController.getVc().getRule();
        if (rule == null) rule = new Rule();
        weekDays = rule.getWeekDays();
        datePosition = 0;
        calCurrentDate = Calendar.getInstance();
        if (appController.getVc().getAnalysis().getDutyLogList().getTail() != null) {
            // Anchors the view to the start of the day of the last duty log entry rather than to
            // today, so position 0 is the most recent day that has logs.
            calCurrentDate.setTimeInMillis(com.zenvirio.trucktax.eld.common.Calculation.getStartOfDay(appController, appController.getVc().getAnalysis().getDutyLogList().getTail().getStartTime()));
        }
        ivPrevious.setVisibility(View.INVISIBLE);
        ivNext.setVisibility(View.INVISIBLE);
        if (weekDays > 1)
            ivPrevious.setVisibility(View.VISIBLE);
        Log.d(Common.LOG_TAG, "setRules-->weekDays: " + weekDays + "; calCurrentDate:" + calCurrentDate.getTimeInMillis());

        getEventLogs(isCertified);
    }

    /**
     * Creates the database handler on first use and reuses it afterwards.
     */
    private EventDbHandler getEventDbHandler() {
        if (eventDbHandler == null)
            eventDbHandler = new EventDbHandler(appController);
        return eventDbHandler;
    }

    /**
     * Clears selection on both tabs and selects the clicked view; the arrow cases then re-select
     * the status tab so it stays highlighted while paging days.
     */
    @Override
    public void onClick(View v) {
        btnStatus.setSelected(false);
        btnCodriver.setSelected(false);
        v.setSelected(true);
        switch (v.getId()) {
            case R.id.iv_previous:
                getPreviousDayLog();
                Common.setButtonSelection(mActivity, btnStatus, true);
                break;
            case R.id.btn_status_log:
                buttonClick(0);
                break;
            case R.id.btn_co_driver:
                buttonClick(1);
                break;
            case R.id.iv_next:
                getNextDayLog();
                Common.setButtonSelection(mActivity, btnStatus, true);
                break;
            // Refresh starts a 3 second rotation and asks the server for the driver's duty range.
            // Two seconds later it reloads the shown day, restarts sync and recomputes violations;
            // the reload runs on that fixed delay rather than on completion of the request.
            case R.id.iv_refresh:
                v.animate().rotation(90).setDuration(3000).start();
                try {
                    PushEventLogApi pushEventLogApi = new PushEventLogApi(appController);
                    pushEventLogApi.getDriverDutyForDateRange(appController.getDriverDetails().getString("userId"),
                            appController.getDriverDetails().getString("companyId"), true, true);
                } catch (JSONException e) {
                    ErrorLog.jErrorLog(e);
                }
                appController.getHandler().postDelayed(() -> {
                    saveSuccess();
                    Common.setButtonSelection(mActivity, btnStatus, true);
                    (appController).initiateSyncProcess();
                    appController.updateLogSetForViolation(-1L, null);
                }, 2000);
                break;
            default:
                break;
        }
    }

    /**
     * Shows exactly one of the two panels: 0 is the status log with its header and reloads from
     * getList, 1 is the co-driver load sheet. Any other value leaves both hidden.
     */
    private void buttonClick(int position) {
        vStatusLog.setVisibility(View.GONE);
        vCoDriver.setVisibility(View.GONE);
        switch (position) {
            case 0:
                vStatusLog.setVisibility(View.VISIBLE);
                rLayoutHeader.setVisibility(View.VISIBLE);
                getList();
                break;
            case 1:
                vCoDriver.setVisibility(View.VISIBLE);
                getLoadList();
                break;
            default:
                break;
        }

    }

    /**
     * Fills the co-driver tab from the event database's load sheet. With no rows, the status panel
     * is made visible again alongside the no-records text instead.
     */
    private void getLoadList() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        logList = getEventDbHandler().getEventLoadSheet();

        Log.e("TAG", "getLoadList: " + logList.size());
        if (logList != null && logList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            expLv.setVisibility(View.VISIBLE);
            coDriverLogsAdapter = new CoDriverLogsAdapter(appController, this, logList);
            expLvCoDriver.setAdapter(coDriverLogsAdapter);
        } else {
            vStatusLog.setVisibility(View.VISIBLE);
            expLv.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.no_records);
        }
    }

    /**
     * Fetches the driver's dates from the server using the stored uuid and auth token. On success
     * it rebuilds certifiedDates from the returned pending dates, recomputes isCertified for the
     * shown day and reloads the list. A 401 disables the list and shows the token-expired dialog
     * when an activity is present. Other responses disable the list and only log a mapped message.
     * A failed call is only logged.
     */
    public void getCertifiedDates() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + this.getClass().getSimpleName() + " - " + methodName);
        if (restClient == null) {
            restClient = ApiClient.getV11Client(30000L, appController.getApplicationContext()).create(RestClient.class);
        }
        prgBar.setVisibility(View.VISIBLE);
        try {
            // userId is stored as a string and parsed here; a non-numeric value throws
            // NumberFormatException out of this method, since the catch below handles only
            // JSONException.
            int driverID = Integer.parseInt(appController.getDriverDetails().getString("userId"));
            Call<SelfCertificateLogResponse> driverDetailCall = restClient.getSelfCertificationLogsByUser(
                    appController.getPrefManager().get("uuid", ""),
                    appController.getPrefManager().get("authToken", ""),
                    "YOUR_API_KEY",driverID, "C");
            driverDetailCall.enqueue(new Callback<SelfCertificateLogResponse>() {
                @Override
                public void onResponse(Call<SelfCertificateLogResponse> call, Response<SelfCertificateLogResponse> response) {
                    if(response!=null && response.body()!=null){
                        Log.d(Common.LOG_TAG, "Response body value"+response.body().getSuccess()+" "+response.body().getCode());
                    }
                    if (response != null && response.body() != null && response.body().getSuccess() && response.body().getCode() == 200) {
                        // The list and view updates run through runOnUiThread because they touch
                        // views.
                        mActivity.runOnUiThread(() -> {
                            try {
                                if (response.body().getData().getPendingDates() != null && response.body().getData().getPendingDates().size() > 0) {
                                    // sdf is created in the same step as the list, and
                                    // checkCertifiedDateLogs depends on that pairing.
                                    if (certifiedDates == null) {
                                        certifiedDates = new ArrayList<>();
                                        sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                                    }
                                    certifiedDates.clear();
                                    ArrayList<PendingDates> pendingDatesArrayList = response.body().getData().getPendingDates();
                                    for(int i=0;i<pendingDatesArrayList.size();i++){
                                        PendingDates pendingDates = pendingDatesArrayList.get(i);
                                        // Only dates within one month pass the filter; older ones
                                        // are dropped, so the certified check ignores them.
                                        if(Common.isDateWithinOneMonth(pendingDates.getCertificationDate())){
                                            Log.d(Common.LOG_TAG, "The current date is "+pendingDates.getCertificationDate());
                                            certifiedDates.add(pendingDates);
                                        }
                                    }
                                    prgBar.setVisibility(View.GONE);
                                    expLv.setEnabled(true);
                                    // calCurrentDate is null until getList has run; without it
                                    // there is no shown day to check, so the reload waits until
                                    // paging has started.
                                    if (calCurrentDate != null) {
                                        isCertified = false;
                                        checkCertifiedDateLogs();
                                        getEventLogs(isCertified);
                                    }
                                } else {
                                    // Both branches re-enable the list, hide the spinner and drop
                                    // earlier dates so no day stays marked certified. A null
                                    // pending-dates list throws here and lands in the catch, which
                                    // hides the spinner and logs.
                                    if(response.body().getData().getPendingDates().isEmpty()){
                                        expLv.setEnabled(true);
                                        prgBar.setVisibility(View.GONE);
                                        if (certifiedDates != null && certifiedDates.size() != 0) {
                                            certifiedDates.clear();
                                            isCertified = false;
                                        }
                                    }else{
                                        expLv.setEnabled(true);
                                        prgBar.setVisibility(View.GONE);
                                        if (certifiedDates != null && certifiedDates.size() != 0) {
                                            certifiedDates.clear();
                                            isCertified = false;
                                        }
                                    }
                                }
                                prgBar.setVisibility(View.GONE);
                            } catch (Exception updateError) {
                                prgBar.setVisibility(View.GONE);
                                ErrorLog.mErrorLog(updateError);
                            }
                        });

                    } else if (response != null && response.body() != null && response.body().getCode() == 401) {
                        // Expired session: disabling the list blocks opening rows until a later
                        // successful fetch re-enables it.
                        expLv.setEnabled(false);
                        isCertified = false;
                        prgBar.setVisibility(View.GONE);
                        if (appController != null && appController.getCurrentActivity() != null) {
                            CommonKt.showTokenExpiredDialog(appController);
                        }
                    } else {
                        if(response!=null && response.body() != null){
                            Log.d(Common.LOG_TAG, "Response body value"+response.body().getSuccess()+" "+response.body().getCode());
                        }
                        prgBar.setVisibility(View.GONE);
                        expLv.setEnabled(false);
                        String result = null;
                        if (response.body() != null) {
                            result = response.body().getErrorMessage();
                        }
                        // Maps the server's error text to a user string: connection refused,
                        // unknown host, or a generic message. The result is only logged.
                        if (result != null && result.contains("java.net.ConnectException")) {
                            result = mActivity.getString(R.string.net_not_avail);
                        } else if (result != null && result.contains("UnknownHostException")) {
                            result = mActivity.getString(R.string.ser_not_reach);
                        } else {
                            result = mActivity.getString(R.string.un_kwn_err);
                        }
                        Log.d(Common.LOG_TAG, "Entering Error Message: " + result);
                    }
                }

                @Override
                public void onFailure(Call<SelfCertificateLogResponse> call, Throwable t) {
                    Log.d(Common.LOG_TAG,  "SelfCertificateLog Not Available!");
                }
            });


        }catch (JSONException pushError) {
            ErrorLog.mErrorLog(pushError);
        }
    }

    /**
     * Steps one day back. Example with weekDays 7: starting at position 0, six presses reach
     * position 6 and hide the previous arrow, so days 0 to 6 are reachable. The next arrow becomes
     * visible because a newer day now exists.
     */
    private void getPreviousDayLog() {
        prgBar.setVisibility(View.VISIBLE);
        Log.d(Common.LOG_TAG, "getPreviousDayLog-->position: " + datePosition);
        datePosition = datePosition + 1;
        calCurrentDate.add(Calendar.DATE, -1);
        long nextDate = calCurrentDate.getTimeInMillis();

        Log.d(Common.LOG_TAG, "getPreviousDayLog-->position: " + datePosition + "; nextDate: " + nextDate
                + "; weekDays: " + weekDays);
        if (datePosition == (weekDays - 1)) {
            ivPrevious.setVisibility(View.INVISIBLE);
        }
        ivNext.setVisibility(View.VISIBLE);

        calCurrentDate.setTimeInMillis(nextDate);
        // isCertified is cleared before the lookup because checkCertifiedDateLogs only ever sets
        // it to true.
        isCertified = false;
        checkCertifiedDateLogs();
        getEventLogs(isCertified);
        prgBar.setVisibility(View.GONE);
    }

    /**
     * Mirrors getPreviousDayLog: one day forward, hiding the next arrow on returning to position 0
     * and re-showing the previous arrow.
     */
    private void getNextDayLog() {
        prgBar.setVisibility(View.VISIBLE);
        Log.d(Common.LOG_TAG, "getNextDayLog-->position: " + datePosition);
        datePosition = datePosition - 1;
        calCurrentDate.add(Calendar.DATE, 1);
        long prevDate = calCurrentDate.getTimeInMillis();

        Log.d(Common.LOG_TAG, "getNextDayLog-->position: " + datePosition + "; prevDate: " + prevDate
                + "; weekDays: " + weekDays);
        if (datePosition == 0) {
            ivNext.setVisibility(View.INVISIBLE);
        }
        ivPrevious.setVisibility(View.VISIBLE);

        calCurrentDate.setTimeInMillis(prevDate);
        isCertified = false;
        checkCertifiedDateLogs();
        getEventLogs(isCertified);
        prgBar.setVisibility(View.GONE);
    }

    /**
     * Formats the shown day as MM/dd/yyyy and sets isCertified on an exact string match with any
     * stored certification date, so the stored strings must use that same format to match. Does
     * nothing before the first successful fetch.
     */
    private void checkCertifiedDateLogs() {
        if (certifiedDates != null) {
            String currentDate = sdf.format(calCurrentDate.getTimeInMillis());
            for (PendingDates dates : certifiedDates) {
                if (currentDate.equals(dates.getCertificationDate())) {
                    isCertified = true;
                    break;
                }
            }
        }
    }

    /**
     * Reloads the shown day's rows from the event database and resets the screen to the list (page
     * -1). The header adds Calculation.getOffSet() to calCurrentDate before formatting, while the
     * query uses calCurrentDate unchanged. Certified days show the certified label and get no row
     * click handler; otherwise a tap opens the row detail as page 0. Without rows, the no-records
     * text replaces the list.
     */
    public void getEventLogs(boolean isCertified) {
        // Hides the refresh icon on every reload; enableRefresh shows it again.
        if (parentView.findViewById(R.id.iv_refresh) != null)
            parentView.findViewById(R.id.iv_refresh).setVisibility(View.GONE);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(calCurrentDate.getTimeInMillis() + Calculation.getOffSet());
        textDate = Calculation.convertDateToString(cal, "MM-dd-yyyy");
        tvDate.setText(textDate);
        Log.i(Common.LOG_TAG, "getEventLogs-->Calendar: " + cal.getTimeInMillis() + "; Date: "
                + Calculation.convertDateToString(cal, "MM-dd-yyyy")
                + "; CurrentDate: " + calCurrentDate.getTimeInMillis());
        // Preference flag passed to the query; it reads as true when never stored.
        boolean useChildAnnotationForHoSCalculation = appController.getPrefManager().get("USE_CHILD_ANNOTATION_FOR_HOS_CALCULATION", true);
        logList = getEventDbHandler().getEventLogListByUser(calCurrentDate.getTimeInMillis(), useChildAnnotationForHoSCalculation);

        parentView.findViewById(R.id.self_ins_exp_lv_edit_layout).setVisibility(View.GONE);
        if (logList != null && logList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            expLv.setVisibility(View.VISIBLE);
            selfInspectionAdapter = new SelfInspectionListAdapter(mActivity, logList);
            expLv.setAdapter(selfInspectionAdapter);
            selfInspectionAdapter.notifyDataSetChanged();
            page = -1;
            // With page -1, showEditHeader only hides the edit layout and shows the header and
            // list; position 0 and the null view are not read on that path.
            showEditHeader(0, null);

            if(isCertified){
                tvAlreadyCertified.setVisibility(View.VISIBLE);
                expLv.setOnItemClickListener(null);
            }else {
                tvAlreadyCertified.setVisibility(View.GONE);
                expLv.setOnItemClickListener((parent, view, position, id) -> {
                    page = 0;
                    showEditHeader(position, view);
                });
            }
        } else {
            tvAlreadyCertified.setVisibility(View.GONE);
            vStatusLog.setVisibility(View.VISIBLE);
            expLv.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.no_records);
        }
    }

    /**
     * Redraws the edit area from the current page, then, only for page 0, fills the row detail for
     * the tapped position and wires its buttons. The edit layout shows for page >= 0, the list and
     * header for -1, the split count on 2, split rows on 3, the duty status form on 1, 4 and 6,
     * and footer buttons on every page except 0 and 5. Callers set page first and pass position 0
     * when only visibility matters.
     */
    private void showEditHeader(final int position, View view) {
        ViewGroup layoutEditButton = parentView.findViewById(R.id.self_ins_exp_lv_edit_layout);
        layoutEditButton.setVisibility(page >= 0 ? View.VISIBLE : View.GONE);
        rLayoutHeader.setVisibility(page < 0 ? View.VISIBLE : View.GONE);
        expLv.setVisibility(page < 0 ? View.VISIBLE : View.GONE);
        // Split Hours Layout
        layoutEditButton.findViewById(R.id.lLayout_split_hours).setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        // Split Time Layout
        layoutEditButton.findViewById(R.id.lLayout_split_time).setVisibility(page == 3 ? View.VISIBLE : View.GONE);
        layoutEditButton.findViewById(R.id.layout_btn).setVisibility(page == 0 || page == 5 ? View.GONE : View.VISIBLE);
        layoutEditButton.findViewById(R.id.btn_split_hours).setSelected(page == 2 || page == 3 ? true : false);
        layoutEditButton.findViewById(R.id.btn_delete).setSelected(page == 5 ? true : false);
        // The delete button's selected state is cleared one second later whatever the page, so its
        // highlight lasts only briefly.
        appController.getHandler().postDelayed(() -> layoutEditButton.findViewById(R.id.btn_delete).setSelected(false), 1000);
        layoutEditButton.findViewById(R.id.lLayout_duty_status).setVisibility(page == 1 || page == 4 || page == 6 ? View.VISIBLE : View.GONE);
        layoutEditButton.findViewById(R.id.btn_duty_status).setSelected(page == 1 ? true : false);
        layoutEditButton.findViewById(R.id.btn_edit).setSelected(page == 6 ? true : false);
        layoutEditButton.findViewById(R.id.btn_loc_desc).setSelected(page == 4 ? true : false);
        if (page == 0) {
            // clearForm with page 0 only hides the error text, and only when a form has been
            // opened before.
            clearForm(page);
            JSONObject logObj = selfInspectionAdapter.getItem(position);
            parentView.findViewById(com.eldmandate.eld.R.id.iv_back).setOnClickListener(v -> {
                page = -1;
                showEditHeader(position, null);
            });
            try {
                // Rows that already carry edit history show the history panel instead of the edit
                // buttons, and their detail background uses the disabled colour.
                boolean isBlnDataLayout = logObj.has("editHistoryAvailable") && logObj.getBoolean("editHistoryAvailable");
                layoutEditButton.findViewById(R.id.self_ins_edit_content_layout).setVisibility(isBlnDataLayout ? View.GONE : View.VISIBLE);
                layoutEditButton.findViewById(R.id.self_ins_exp_lv_data_layout).setVisibility(isBlnDataLayout ? View.VISIBLE : View.GONE);
                Button btnEdit = layoutEditButton.findViewById(R.id.btn_edit);
                // Driving events (code 3) get Annotate instead of Edit. It is disabled when
                // already annotated or when the event has no logEndTime; the annotated notice
                // appears only for a finished event, so an open driving event is disabled without
                // a notice.
                if (logObj.getInt("eventCode") == 3) {
                    boolean isEventAnnotated = logObj.has("annotateStatus") && logObj.getBoolean("annotateStatus");
                    btnEdit.setText(R.string.annotate);
                    if (isEventAnnotated || !logObj.has("logEndTime")) {
                        layoutEditButton.findViewById(R.id.btn_edit).setEnabled(false);
                        if (logObj.has("logEndTime")) {
                            layoutEditButton.findViewById(R.id.tv_driving_event_is_annotated).setVisibility(View.VISIBLE);
                        } else {
                            layoutEditButton.findViewById(R.id.tv_driving_event_is_annotated).setVisibility(View.GONE);
                        }
                    } else {
                        layoutEditButton.findViewById(R.id.btn_edit).setEnabled(true);
                        layoutEditButton.findViewById(R.id.tv_driving_event_is_annotated).setVisibility(View.GONE);
                    }
                } else {
                    btnEdit.setText(R.string.edit);
                    layoutEditButton.findViewById(R.id.btn_edit).setEnabled(true);
                    layoutEditButton.findViewById(R.id.tv_driving_event_is_annotated).setVisibility(View.GONE);
                }
                // Each action button gets a listener only if enableHeaderButtons left it enabled.
                // The listener sets page, redraws through showEditHeader with position 0, then
                // fills that form for the real row position.
                if (!isBlnDataLayout) {
                    enableHeaderButtons(logObj);
                    if (parentView.findViewById(R.id.btn_duty_status).isEnabled()) {
                        parentView.findViewById(R.id.btn_duty_status).setOnClickListener(v -> {
                            page = 1;
                            showEditHeader(0, null);
                            editDutyStatus(position, logObj, layoutEditButton);
                        });
                    }
                    if (parentView.findViewById(R.id.btn_edit).isEnabled()) {
                        parentView.findViewById(R.id.btn_edit).setOnClickListener(v -> {
                            page = 6;
                            showEditHeader(0, null);
                            editEventLog(position, logObj, layoutEditButton);
                        });
                    }
                    if (parentView.findViewById(R.id.btn_loc_desc).isEnabled()) {
                        parentView.findViewById(R.id.btn_loc_desc).setOnClickListener(v -> {
                            page = 4;
                            showEditHeader(0, null);
                            editLocation(position, logObj, layoutEditButton);
                        });
                    }
                    if (parentView.findViewById(R.id.btn_split_hours).isEnabled()) {
                        parentView.findViewById(R.id.btn_split_hours).setOnClickListener(v -> {
                            page = 2;
                            showEditHeader(0, null);
                            splitEventLog(position, logObj, layoutEditButton);
                        });
                    }
                    if (parentView.findViewById(R.id.btn_delete).isEnabled()) {
                        parentView.findViewById(R.id.btn_delete).setOnClickListener(v -> {
                            page = 5;
                            showEditHeader(0, null);
                            showConfirmation(position, logObj);
                        });
                    }

                } else {
                    View dataView = layoutEditButton.findViewById(R.id.self_ins_exp_lv_data_layout);
                    DataViewHolder dataViewHolder = new DataViewHolder();
                    // history is a JSON string stored inside the row; its type selects a
                    // single-value summary (dutyStatus or delete) or a list of split rows.
                    JSONObject jObject = new JSONObject(logObj.getString("history"));
                    boolean blnSimpleChange = jObject.getString("type").equals("dutyStatus") || jObject.getString("type").equals("delete");
                    dataViewHolder.layoutSingle = dataView.findViewById(R.id.edit_data_single);
                    dataViewHolder.layoutSplit = dataView.findViewById(R.id.edit_data_split_layout);
                    // layoutSplit and layoutSplitData are bound to the same view, so the
                    // removeAllViews below clears the split layout before the header row is added
                    // back.
                    dataViewHolder.layoutSplitData = dataView.findViewById(R.id.edit_data_split_layout);

                    if (blnSimpleChange) {
                        dataViewHolder.layoutSingle.setVisibility(View.VISIBLE);
                        dataViewHolder.layoutSplit.setVisibility(View.GONE);
                        dataViewHolder.eventText = dataView.findViewById(R.id.edit_data_event);
                        dataViewHolder.locationText = dataView.findViewById(R.id.edit_data_loc);
                        dataViewHolder.commentsText = dataView.findViewById(R.id.edit_data_comments);
                        dataViewHolder.odometerText = dataView.findViewById(R.id.edit_data_odometer);
                        dataViewHolder.locationText.setVisibility(View.GONE);
                        dataViewHolder.odometerText.setVisibility(View.GONE);
                        // The three key checks run in order and each toggles the event and
                        // location layouts, so the last key present decides what is shown; delete
                        // reuses the location text view with its label hidden.
                        if (jObject.has("eventCode")) {
                            dataView.findViewById(R.id.edit_data_event_layout).setVisibility(View.VISIBLE);
                            dataView.findViewById(R.id.edit_data_loc_layout).setVisibility(View.GONE);
                            dataViewHolder.eventText.setText(getEventName(jObject.getInt("eventCode")));
                        }

                        if(jObject.has("locationDescription")){
                            dataView.findViewById(R.id.edit_data_loc_layout).setVisibility(View.VISIBLE);
                            dataView.findViewById(R.id.edit_data_event_layout).setVisibility(View.GONE);
                            dataView.findViewById(R.id.tv_loc_label).setVisibility(View.VISIBLE);
                            dataViewHolder.locationText.setText(jObject.getString("locationDescription"));
                        }

                        if(jObject.has("delete")){
                            dataView.findViewById(R.id.edit_data_loc_layout).setVisibility(View.VISIBLE);
                            dataView.findViewById(R.id.edit_data_event_layout).setVisibility(View.GONE);
                            dataView.findViewById(R.id.tv_loc_label).setVisibility(View.GONE);
                            dataViewHolder.locationText.setText(jObject.getString("delete"));
                        }
                    } else {
                        dataViewHolder.layoutSplit.setVisibility(View.VISIBLE);
                        dataViewHolder.layoutSingle.setVisibility(View.GONE);
                        dataViewHolder.layoutSplitData.removeAllViews();
                        View spinnerView = LayoutInflater.from(getActivity()).inflate(R.layout.spinner_confirm_split_hours_header, null);
                        dataViewHolder.layoutSplitData.addView(spinnerView);
                        JSONArray jsonArray = new JSONArray(jObject.getString("eventLog"));
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject obj = new JSONObject(jsonArray.get(i).toString());
                            spinnerView = LayoutInflater.from(getActivity()).inflate(R.layout.spinner_confirm_split_hours, null);
                            ((TextView) spinnerView.findViewById(R.id.event_code)).setText(getEventName(obj.getInt("eventCode")));
                            ((TextView) spinnerView.findViewById(R.id.event_start)).setText(com.zenvirio.trucktax.eld.common.Calculation.longToDate(obj.getLong("homeTerminalDate"), "MM/dd/yyyy HH:mm:ss"));
                            // Each entry is one split whose end is the next entry's
                            // homeTerminalDate, and the last ends at the row's logEndTime.
                            // Example: entries at 08:00, 09:00 and 10:30 with logEndTime 12:00
                            // give 08:00–09:00, 09:00–10:30 and 10:30–12:00.
                            long endDateLong = i < length - 1 ? new JSONObject(jsonArray.get(i + 1).toString()).getLong("homeTerminalDate") : logObj.getLong("logEndTime");
                            ((TextView) spinnerView.findViewById(R.id.event_end)).setText(com.zenvirio.trucktax.eld.common.Calculation.longToDate(endDateLong, "MM/dd/yyyy HH:mm:ss"));

                            dataViewHolder.layoutSplitData.addView(spinnerView);
                        }
                    }
                }
                // Copies the row's fields into the detail header, showing "-" for each absent key.
                SelfInspectionListAdapter.ParentViewHolder parentViewHolder = new SelfInspectionListAdapter.ParentViewHolder();
                parentViewHolder.tvStatus = layoutEditButton.findViewById(R.id.tv_status_val);
                parentViewHolder.tvStartDate = layoutEditButton.findViewById(R.id.tv_date_val);
                parentViewHolder.tvHours = layoutEditButton.findViewById(R.id.tv_hours_val);
                parentViewHolder.tvOrigin = layoutEditButton.findViewById(R.id.tv_origin_val);
                parentViewHolder.tvEveDesc = layoutEditButton.findViewById(R.id.tv_event_desc_val);
                parentViewHolder.tvLocDesc = layoutEditButton.findViewById(R.id.tv_loc_desc_val);
                parentViewHolder.tvStatus.setText(logObj.has("dutyStatus") ? logObj.getString("dutyStatus") : "-");
                parentViewHolder.tvStartDate.setText(logObj.has("eventStartDate") ? logObj.getString("eventStartDate") : "-");
                parentViewHolder.tvHours.setText(logObj.has("dutyHours") ? logObj.getString("dutyHours") : "-");
                parentViewHolder.tvOrigin.setText(logObj.has("origin") ? logObj.getString("origin") : "-");
                parentViewHolder.tvEveDesc.setText(logObj.has("eventComments") ? logObj.getString("eventComments") : "-");
                parentViewHolder.tvLocDesc.setText(logObj.has("locationDescription") ? logObj.getString("locationDescription") : "-");

                layoutEditButton.findViewById(R.id.self_ins_exp_lv_parent_layout)
                        .setBackgroundColor(Common.getColorFromAttr(getActivity(), isBlnDataLayout ? R.attr.disabledTextColor : R.attr.backgroundColorLightInspection));
                layoutEditButton.findViewById(com.eldmandate.eld.R.id.iv_back)
                        .setBackgroundColor(Common.getColorFromAttr(getActivity(), isBlnDataLayout ? R.attr.disabledTextColor : R.attr.backgroundColorLightInspection));
            } catch (JSONException e) {
                // A missing required key such as eventCode, or a malformed history string, stops
                // filling the detail here; views set before the failure keep their values.
                ErrorLog.mErrorLog(e);
            }
        }
    }

    /**
     * Enables the duty status, split and delete buttons for one row. Outside ELD mode, duty status
     * and delete are always enabled, split needs only logEndTime, and the location button is left
     * as it was. In ELD mode, driving rows lose duty status, delete and split unless
     * Configurations.allowDrivingEdit is true, and location is enabled only when latitude trims to
     * exactly one character.
     */
    private void enableHeaderButtons(JSONObject logObject) {
        try {
            boolean blnDrivingEdit = Configurations.allowDrivingEdit || !logObject.has("dutyStatus") || !logObject.getString("dutyStatus").equals("Driving");
            boolean blnProvideSplit = logObject.has("logEndTime");
            boolean blnProvideDS = true;
            if (AppController.IS_ELD) {
                boolean blnProvideLoc = logObject.has("latitude") && logObject.getString("latitude").trim().length() == 1;
                parentView.findViewById(R.id.btn_loc_desc).setEnabled(blnProvideLoc);
                if (blnProvideSplit) {
                    // && binds tighter than ||, so this reads (has dutyStatus and not Driving) or
                    // (Driving and allowDrivingEdit). When dutyStatus is absent, the right side's
                    // getString throws, and the catch leaves the three buttons below in their
                    // earlier state.
                    blnProvideSplit = logObject.has("dutyStatus") && !logObject.getString("dutyStatus").equals("Driving")
                            || logObject.getString("dutyStatus").equals("Driving") && Configurations.allowDrivingEdit;
                }
                blnProvideDS = blnDrivingEdit;
            }
            Log.d(Common.LOG_TAG, "ENd time: " + logObject.has("logEndTime"));
            parentView.findViewById(R.id.btn_duty_status).setEnabled(blnProvideDS);
            parentView.findViewById(R.id.btn_split_hours).setEnabled(blnProvideSplit);
            parentView.findViewById(R.id.btn_delete).setEnabled(blnProvideDS);
        } catch (JSONException jsonException) {
            // If one or more property is missing in the log object
        }
    }

    /**
     * Opens the split count step. It shows the count entry, clears rows left from an earlier
     * split, and hides the back button, which acts only on the time-row step.
     */
    private void splitEventLog(int position, JSONObject logObject, ViewGroup layoutEditButton) {
        layoutEditButton.findViewById(R.id.lLayout_split_hours).setVisibility(View.VISIBLE);
        setEditViewHolder(layoutEditButton, position);
        editViewHolder.lLayoutSplitHours.setVisibility(View.VISIBLE);
        editViewHolder.lLayoutSplitTime.setVisibility(View.GONE);
        editViewHolder.lLayoutBtn.setVisibility(View.VISIBLE);
        editViewHolder.lLayoutBtn.findViewById(R.id.btn_back).setVisibility(View.GONE);
        editViewHolder.lLayoutSplitTime.removeAllViews();
    }

    /**
     * Opens the location form. It shows the duty status block with only the comments field and the
     * location heading; the spinner and other fields stay hidden from setEditViewHolder.
     */
    private void editLocation(int position, JSONObject logObj, ViewGroup layoutEditButton) {
        View viewDSStatus = layoutEditButton.findViewById(R.id.lLayout_duty_status);
        View viewBtn = layoutEditButton.findViewById(R.id.layout_btn);
        viewDSStatus.setVisibility(View.VISIBLE);
        viewBtn.findViewById(R.id.btn_back).setVisibility(View.GONE);
        setEditViewHolder(layoutEditButton, position);
        editViewHolder.tilDsEditComments.setVisibility(View.VISIBLE);
        editViewHolder.tvDsEditHeading.setText(R.string.sef_ins_location_edit);
    }

    /**
     * Builds a fresh holder each time a form opens, so clearForm and saveForm act on the current
     * form's views. It hides the comment, odometer and duty spinner fields so each opener re-shows
     * only what it needs, then wires the footer buttons for this row position.
     */
    private void setEditViewHolder(ViewGroup layout, int position) {
        editViewHolder = new EditViewHolder();
        editViewHolder.tvDsEditHeading = layout.findViewById(R.id.tv_duty_status_heading);
        editViewHolder.lLayoutBtn = layout.findViewById(R.id.layout_btn);
        editViewHolder.tilDsEditComments = layout.findViewById(R.id.til_ds_comments);
        editViewHolder.spinnerDs = layout.findViewById(R.id.spinner_ds);
        editViewHolder.spinnerDsSeparator = layout.findViewById(R.id.spinner_ds_separator);
        editViewHolder.tvTimeStatusHeading = layout.findViewById(R.id.tv_time_status_heading);
        editViewHolder.tvStartDateAnnotate = layout.findViewById(R.id.time_start);
        editViewHolder.tvEndDateAnnotate = layout.findViewById(R.id.time_end);
        editViewHolder.cbIgnoreIncorrectDriveTime = layout.findViewById(R.id.cb_ignore_drive_time);
        editViewHolder.tvIgnoreIncorrectDriveTimeDescription = layout.findViewById(R.id.ignore_description);
        editViewHolder.tvAnnotationCommentsHeading = layout.findViewById(R.id.tv_annotation_comments_heading);
        editViewHolder.spinnerAnnotation = layout.findViewById(R.id.spinner_annotation_comments);
        editViewHolder.editTextOtherComments = layout.findViewById(R.id.edit_text_other_comments);
        editViewHolder.tvOtherCommentsHint = layout.findViewById(R.id.tv_other_comments_hint);
        editViewHolder.tvDrivingAnnotated = layout.findViewById(R.id.tv_driving_event_is_annotated);
        editViewHolder.tvErrorMsg = layout.findViewById(R.id.tv_edit_error);
        editViewHolder.tilLdComments = layout.findViewById(R.id.til_ld_comments);
        editViewHolder.tilOdoReading = layout.findViewById(R.id.til_odometer);
        editViewHolder.splitNumbers = layout.findViewById(R.id.et_split_numbers);
        editViewHolder.lLayoutSplitHours = layout.findViewById(R.id.lLayout_split_hours);
        editViewHolder.lLayoutSplitTime = layout.findViewById(R.id.lLayout_split_time);
        editViewHolder.rgUnit = layout.findViewById(R.id.radio_group);
        editViewHolder.tilDsEditComments.setVisibility(View.GONE);
        editViewHolder.tilLdComments.setVisibility(View.GONE);
        editViewHolder.tilOdoReading.setVisibility(View.GONE);
        editViewHolder.spinnerDs.setVisibility(View.GONE);
        editViewHolder.spinnerDsSeparator.setVisibility(View.GONE);

        setFooterButtonActions(editViewHolder.lLayoutBtn, position);
    }

    /**
     * Cancel saves page in tempPage and sets page to 0 before footerAction, so clearForm clears
     * the right form and showEditHeader returns to the row detail. Back acts only on page 3,
     * returning to the split count. Save passes the live page.
     */
    private void setFooterButtonActions(View view, int position) {
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            int tempPage = page;
            page = 0;
            footerAction((Button) v, tempPage, position);
        });
        view.findViewById(R.id.btn_back).setOnClickListener(v -> {
            if (page == 3) {
                page = 2;
                showEditHeader(position, null);
            }
        });
        view.findViewById(com.eldmandate.eld.R.id.btn_save).setOnClickListener(v -> footerAction((Button) v, page, position));
    }

    /**
     * Opens the comment edit or, for driving events, the annotation form. Annotation prefills
     * start and end fields from logStartTime and logEndTime, showing MM/dd HH:mm with the year
     * kept in the view tag; saveForm later joins them as MM/dd HH:mm yyyy. The duty spinner is
     * then preset to the row's current status.
     */
    private void editEventLog(final int position, JSONObject log, ViewGroup layoutEditButton) {
        View viewDSStatus = layoutEditButton.findViewById(R.id.lLayout_duty_status);
        View viewBtn = layoutEditButton.findViewById(R.id.layout_btn);
        setEditViewHolder(layoutEditButton, position);
        viewDSStatus.setVisibility(View.VISIBLE);
        viewBtn.setVisibility(View.VISIBLE);
        editViewHolder.tilDsEditComments.setVisibility(View.VISIBLE);
        viewBtn.findViewById(R.id.btn_back).setVisibility(View.GONE);
        setFooterButtonActions(viewBtn, position);
        String text = CommonKt.getUnitOfMeasureText();
        // Preselects the distance unit from the shared unit text; anything other than KM selects
        // miles.
        editViewHolder.rgUnit.check(text.equals("KM") ? R.id.rb_km : R.id.rb_miles);
        try {
            if (log.getInt("eventCode") == 3) {
                try {
                    // Both times must be present and non-zero to prefill; otherwise the two fields
                    // are left as they are.
                    if (log.has("logEndTime") && log.getLong("logEndTime") != 0 && log.has("logStartTime") && log.getLong("logStartTime") != 0) {
                        long lStartTime, lEndTime;
                        lStartTime = log.getLong("logStartTime");
                        lEndTime = log.getLong("logEndTime");
                        Log.d(Common.LOG_TAG, "logStartTime: " + lStartTime + "; logEndTime: " + lEndTime);
                        if (lStartTime != 0) {
                            editViewHolder.tvStartDateAnnotate.setText(Calculation.longToDate(lStartTime, "MM/dd HH:mm"));
                            editViewHolder.tvStartDateAnnotate.setTag(Calculation.longToDate(lStartTime, "yyyy"));
                        }
                        if (lEndTime != 0) {
                            editViewHolder.tvEndDateAnnotate.setText(Calculation.longToDate(lEndTime, "MM/dd HH:mm"));
                            editViewHolder.tvEndDateAnnotate.setTag(Calculation.longToDate(lEndTime, "yyyy"));
                        }
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                editViewHolder.tvDsEditHeading.setText(R.string.sef_ins_duty_status_annotate);
                editViewHolder.tilDsEditComments.setVisibility(View.GONE);
                editViewHolder.tvTimeStatusHeading.setVisibility(View.VISIBLE);
                editViewHolder.tvStartDateAnnotate.setVisibility(View.VISIBLE);
                editViewHolder.tvEndDateAnnotate.setVisibility(View.VISIBLE);
                editViewHolder.cbIgnoreIncorrectDriveTime.setVisibility(View.VISIBLE);
                editViewHolder.tvIgnoreIncorrectDriveTimeDescription.setVisibility(View.VISIBLE);
                editViewHolder.cbIgnoreIncorrectDriveTime.setChecked(false);
                editViewHolder.tvAnnotationCommentsHeading.setVisibility(View.VISIBLE);
                editViewHolder.spinnerAnnotation.setVisibility(View.VISIBLE);
                editViewHolder.tvStartDateAnnotate.setOnClickListener(v -> {
                    DateTimePickerFragment fragment = new DateTimePickerFragment();
                    // The picker callback splits getMonthDate on "/" as month, day and year. Month
                    // and day go into the text with the chosen time, padded to two digits, and the
                    // year goes into the tag. Example: hour 7 and minute 5 become 07:05 after the
                    // month and day.
                    fragment.setAppController(appController, appController.getCurrentActivity(), (view, hourOfDay, minute) -> {
                        String[] temp = fragment.getMonthDate().split("/");
                        String date = temp[0] + "/" + temp[1] + " " + Format.twoDigitWholeNumber.format(hourOfDay) + ":" + Format.twoDigitWholeNumber.format(minute);
                        editViewHolder.tvStartDateAnnotate.setTag(temp[2]);
                        editViewHolder.tvStartDateAnnotate.setText(date);
                    });
                    // Opens the picker at the field's current text and year, read back through
                    // getAnnotatedEventDetails, with min and max date limits turned off.
                    try {
                        JSONObject jObject = getAnnotatedEventDetails(editViewHolder);
                        Bundle bundle = new Bundle();
                        bundle.putString("currentDate", jObject.getString("annotatedStartTime"));
                        bundle.putString("currentYear", jObject.getString("annotatedStartTimeYear"));
                        bundle.putBoolean("setMinDate", false);
                        bundle.putBoolean("setMaxDate", false);
                        fragment.setArguments(bundle);
                        fragment.show(appController.getCurrentActivity().getSupportFragmentManager(), "dateTimePicker");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                editViewHolder.tvEndDateAnnotate.setOnClickListener(v -> {
                    DateTimePickerFragment fragment = new DateTimePickerFragment();
                    fragment.setAppController(appController, appController.getCurrentActivity(), (view, hourOfDay, minute) -> {
                        String[] temp = fragment.getMonthDate().split("/");
                        String date = temp[0] + "/" + temp[1] + " " + Format.twoDigitWholeNumber.format(hourOfDay) + ":" + Format.twoDigitWholeNumber.format(minute);
                        editViewHolder.tvEndDateAnnotate.setTag(temp[2]);
                        editViewHolder.tvEndDateAnnotate.setText(date);
                    });
                    try {
                        JSONObject jObject = getAnnotatedEventDetails(editViewHolder);
                        Bundle bundle = new Bundle();
                        bundle.putString("currentDate", jObject.getString("annotatedEndTime"));
                        bundle.putString("currentYear", jObject.getString("annotatedEndTimeYear"));
                        bundle.putBoolean("setMinDate", false);
                        bundle.putBoolean("setMaxDate", false);
                        fragment.setArguments(bundle);
                        fragment.show(appController.getCurrentActivity().getSupportFragmentManager(), "dateTimePicker");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                ArrayAdapter adapterAnnotate = new ArrayAdapter(appController.getCurrentActivity(),
                        R.layout.spinner_item_annotate, getSpinnerListAnnotationComments());
                adapterAnnotate.setDropDownViewResource(R.layout.spinner_single_text);
                editViewHolder.spinnerAnnotation.setAdapter(adapterAnnotate);
                editViewHolder.spinnerAnnotation.setSelection(0);
                // Only the Other entry shows the free-text field; any other pick clears and hides
                // it, so old text is not saved with a different choice.
                editViewHolder.spinnerAnnotation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String str = parent.getItemAtPosition(position).toString();
                        if (str.contains("Other")) {
                            editViewHolder.editTextOtherComments.setVisibility(View.VISIBLE);
                            editViewHolder.tvOtherCommentsHint.setVisibility(View.VISIBLE);
                        } else {
                            editViewHolder.editTextOtherComments.setText("");
                            editViewHolder.editTextOtherComments.setVisibility(View.GONE);
                            editViewHolder.tvOtherCommentsHint.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        editViewHolder.editTextOtherComments.setText("");
                    }
                });
            } else {
                editViewHolder.tvDsEditHeading.setText(R.string.sef_ins_duty_status_edit);
                editViewHolder.tilDsEditComments.setVisibility(View.VISIBLE);
                editViewHolder.tvTimeStatusHeading.setVisibility(View.GONE);
                editViewHolder.tvStartDateAnnotate.setVisibility(View.GONE);
                editViewHolder.tvEndDateAnnotate.setVisibility(View.GONE);
                editViewHolder.cbIgnoreIncorrectDriveTime.setVisibility(View.GONE);
                editViewHolder.tvIgnoreIncorrectDriveTimeDescription.setVisibility(View.GONE);
                editViewHolder.tvAnnotationCommentsHeading.setVisibility(View.GONE);
                editViewHolder.spinnerAnnotation.setVisibility(View.GONE);
                editViewHolder.editTextOtherComments.setVisibility(View.GONE);
                editViewHolder.tvOtherCommentsHint.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Without an event code there is nothing to edit
            return;
        }
        try {
            editViewHolder.tilDsEditComments.getEditText().setText(log.optString("eventComments"));
            // When driving edits are off and the row is Driving, the spinner is hidden but still
            // set to Driving (index 2 of the four-entry list), so saveForm reads Driving as the
            // unchanged status.
            if (!Configurations.allowDrivingEdit && log.getInt("eventCode") == 3) {
                editViewHolder.spinnerDs.setVisibility(View.GONE);
                ArrayAdapter adapter = new ArrayAdapter(appController.getCurrentActivity(), R.layout.spinner_single_text2, getSpinnerListAOBRD());
                editViewHolder.spinnerDs.setAdapter(adapter);
                editViewHolder.spinnerDs.setSelection(log.getInt("eventCode") - 1);
            } else {
                editViewHolder.spinnerDs.setVisibility(View.VISIBLE);
                ArrayAdapter adapter = new ArrayAdapter<>(appController.getCurrentActivity(), R.layout.spinner_single_text2,
                        Configurations.allowDrivingEdit ? getSpinnerListAOBRD() : getSpinnerListELD());
                adapter.setDropDownViewResource(R.layout.spinner_single_text2);
                editViewHolder.spinnerDs.setAdapter(adapter);
                // Spinner index is eventCode − 1 in the four-entry list. The three-entry list has
                // no Driving, so ODND sits at 2 instead of 3. Example: eventCode 4 with
                // allowDrivingEdit false gives index 3 and count 3, so selection 2, ODND.
                int index = log.getInt("eventCode") - 1;
                if (index == 3 && adapter.getCount() == 3) --index;
                editViewHolder.spinnerDs.setSelection(index);
            }
        } catch (JSONException e) {
            // A missing event code leaves the form as it is
        }
    }

    /**
     * Opens the duty status form with the comments field and the status spinner, whose list
     * includes Driving only when Configurations.allowDrivingEdit is true; the footer buttons are
     * shown and bound to this row.
     */
    private void editDutyStatus(int position, JSONObject log, ViewGroup layoutEditButton) {
        View viewDSStatus = layoutEditButton.findViewById(R.id.lLayout_duty_status);
        View viewBtn = layoutEditButton.findViewById(R.id.layout_btn);
        setEditViewHolder(layoutEditButton, position);
        viewDSStatus.setVisibility(View.VISIBLE);
        editViewHolder.tilDsEditComments.setVisibility(View.VISIBLE);
        editViewHolder.tilDsEditComments.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        editViewHolder.spinnerDs.setVisibility(View.VISIBLE);
        editViewHolder.spinnerDsSeparator.setVisibility(View.VISIBLE);
        editViewHolder.tvDsEditHeading.setText(R.string.sef_ins_duty_status_edit);
        viewBtn.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = new ArrayAdapter<>(appController.getCurrentActivity(),
                R.layout.spinner_single_text,
                Configurations.allowDrivingEdit ? getSpinnerListAOBRD() : getSpinnerListELD());
        adapter.setDropDownViewResource(R.layout.spinner_single_text2);
        editViewHolder.spinnerDs.setAdapter(adapter);
        viewBtn.findViewById(R.id.btn_back).setVisibility(View.GONE);
        setFooterButtonActions(viewBtn, position);
    }

    /**
     * Dispatches on the button's tag string rather than its id, so the footer buttons must carry
     * the tags btn_cancel and btn_save; a button with no tag throws on toString.
     */
    private void footerAction(Button view, final int tempPage, int position) {
        switch (view.getTag().toString()) {
            case "btn_cancel":
                clearForm(tempPage);
                showEditHeader(position, null);
                break;
            case "btn_save":
                saveForm(tempPage, position);
                break;
            default:
                break;
        }
    }

    /**
     * Validates and submits the form for tempPage. Pages 1, 4 and 6 check the comment, build an
     * edit request and pass it to showConfirmation. Page 2 turns the entered count into split rows
     * and moves to page 3, and page 3 runs splitValidation and confirms its result. Page 5 and any
     * other value do nothing. Errors go to tvErrorMsg and stop before a request is built.
     */
    private void saveForm(final int tempPage, int position) {
        String errorMsg = "";
        boolean isError = false;
        editViewHolder.tvErrorMsg.setVisibility(View.GONE);
        switch (tempPage) {
            case 1:
            case 4:
            case 6:
                // When called from Save, page equals tempPage. The spinner value is the new status
                // for pages 1 and 6; location edits have none.
                String strDSStatus = page == 1 || page == 6 ? editViewHolder.spinnerDs.getSelectedItem().toString() : "";
                if (page == 4 || page == 6) {
                    CommonKt.Companion.removeEditTextSpaces(editViewHolder.tilLdComments.getEditText());
                }
                try {
                    JSONObject logObject = logList.get(position);
                    String eventComments = logObject.getString("dutyStatus");
                    String oldValue = logObject.optString("eventComments");
                    String newValue;
                    // Annotation of a driving row takes its comment from the spinner: Other uses
                    // the free text, and any other entry has slashes dropped for validation.
                    // Example: Vehicle Maintenance/Service becomes Vehicle MaintenanceService, 26
                    // characters, which passes the length check.
                    if (page == 6 && logObject.getInt("eventCode") == 3) {
                        newValue = editViewHolder.spinnerAnnotation.getSelectedItem().toString();

                        if (newValue.equalsIgnoreCase(getSpinnerListLastAnnotationComment())) {
                            newValue = CommonKt.Companion.removeEditTextSpaces(editViewHolder.editTextOtherComments);
                        } else {
                            newValue = newValue.replace("/", "");
                        }
                    } else {
                        newValue = CommonKt.Companion.removeEditTextSpaces(editViewHolder.tilDsEditComments.getEditText());
                    }
                    // Trimmed length must be 4 to 60 inclusive. Only an in-range comment reaches
                    // the special-character check, whose error is also placed on the comment
                    // field.
                    if (newValue.trim().length() < 4 || newValue.trim().length() > 60) {
                        errorMsg += getString(R.string.edit_comments_length_info);
                        isError = true;
                    } else {
                        if (CommonKt.Companion.hasEditFieldSpecialChar(newValue)) {
                            errorMsg += this.getActivity().getResources().getString(R.string.special_char_exception);
                            isError = true;
                            editViewHolder.tilDsEditComments.getEditText().setError(this.getActivity().getResources().getString(R.string.special_char_exception));
                        } else {
                            editViewHolder.tilDsEditComments.getEditText().setError(null);
                        }
                    }

                    editViewHolder.tilLdComments.getEditText().setError(null);
                    if (!isError) {
                        editViewHolder.tvErrorMsg.setVisibility(View.GONE);
                        JSONObject inputJ = new JSONObject();
                        long createdAt = Calendar.getInstance().getTimeInMillis();
                        // Location edits send only createdAt and eventComments. Duty status and
                        // comment edits add the old status, the spinner's status and its code from
                        // getEventCode; page 6 also adds old and new comments. Empty comment text
                        // becomes "-".
                        if (page == 4) {
                            inputJ.put("createdAt", createdAt);
                            inputJ.put("eventComments", editViewHolder.tilDsEditComments.getEditText().getText().length() > 0 ?
                                            editViewHolder.tilDsEditComments.getEditText().getText().toString() :
                                            "-");
                        } else if (page == 1 || page == 6) {
                            inputJ.put("dutyStatus", eventComments);
                            inputJ.put("editCode", strDSStatus);
                            inputJ.put("eventComments", editViewHolder.tilDsEditComments.getEditText().getText().length() > 0 ?
                                            editViewHolder.tilDsEditComments.getEditText().getText().toString() :
                                            "-");
                            inputJ.put("createdAt", createdAt);
                            inputJ.put("eventCode", getEventCode(strDSStatus));
                            if (page == 6) {
                                inputJ.put("oComments", oldValue);
                                inputJ.put("nComments", editViewHolder.tilDsEditComments.getEditText().getText().length() > 0 ?
                                                editViewHolder.tilDsEditComments.getEditText().getText().toString() :
                                                "-");
                            }

                        }
                        // Every request names the row by eventSeqId, and editType is
                        // dutyStatus-<eventSeqId> for pages 1, 4 and 6 alike.
                        inputJ.put("eventSeqId", logObject.getString("eventSeqId"));
                        inputJ.put("editType", "dutyStatus-" + logObject.getString("eventSeqId"));
                        // Annotation needs the acknowledgement checkbox; without it, the message
                        // is shown and nothing is sent.
                        if (page == 6 && logObject.getInt("eventCode") == 3) {
                            if (editViewHolder.cbIgnoreIncorrectDriveTime.isChecked() == false) {
                                editViewHolder.tvErrorMsg.setVisibility(View.VISIBLE);
                                editViewHolder.tvErrorMsg.setBackground(ContextCompat.getDrawable(appController.getApplicationContext(), R.drawable.border_bottom_error));
                                editViewHolder.tvErrorMsg.setText("You must select the checkbox to proceed and recompute the incorrect Drive time");
                                return;
                            }

                            // Replaces both comment fields with the raw spinner text, or the free
                            // text for Other; the slash-stripped value above served only
                            // validation.
                            String comment = editViewHolder.spinnerAnnotation.getSelectedItem().toString();
                            if (comment.equalsIgnoreCase(getSpinnerListLastAnnotationComment())) {
                                comment = editViewHolder.editTextOtherComments.getText().toString();
                                inputJ.remove("eventComments");
                                inputJ.put("eventComments", comment);
                                inputJ.remove("nComments");
                                inputJ.put("nComments", comment);
                            } else {
                                inputJ.remove("eventComments");
                                inputJ.put("eventComments", comment);
                                inputJ.remove("nComments");
                                inputJ.put("nComments", comment);
                            }

                            // The row's own bounds stay 0 unless both logStartTime and logEndTime
                            // are present and non-zero.
                            long lStartTime = 0, lEndTime = 0, lHomeTerminalTime = 0, lEventDateTime = 0, lEventDateTimeEnd = 0;
                            if (logObject.has("logEndTime") && logObject.getLong("logEndTime") != 0 && logObject.has("logStartTime") && logObject.getLong("logStartTime") != 0) {
                                lStartTime = logObject.getLong("logStartTime");
                                lEndTime = logObject.getLong("logEndTime");
                                Log.d(Common.LOG_TAG, "logStartTime: " + lStartTime + "; logEndTime: " + lEndTime);
                            }
                            String startTimeDate;
                            if (editViewHolder.tvStartDateAnnotate.getTag() != null) {
                                startTimeDate = editViewHolder.tvStartDateAnnotate.getText().toString() + " " + editViewHolder.tvStartDateAnnotate.getTag().toString();
                            } else {
                                startTimeDate = "";
                            }
                            // Joins the MM/dd HH:mm text with the year tag to match the parse
                            // pattern; a field with no tag is parsed as "0".
                            long annotatedStartTime = com.zenvirio.trucktax.eld.common.Calculation.dateStringToLong(startTimeDate.length() > 0 ? startTimeDate : "0", "MM/dd HH:mm yyyy");
                            String endTimeDate;
                            if (editViewHolder.tvEndDateAnnotate.getTag() != null) {
                                endTimeDate = editViewHolder.tvEndDateAnnotate.getText().toString() + " " + editViewHolder.tvEndDateAnnotate.getTag().toString();
                            } else {
                                endTimeDate = "";
                            }
                            long annotatedEndTime = com.zenvirio.trucktax.eld.common.Calculation.dateStringToLong(endTimeDate.length() > 0 ? endTimeDate : "0", "MM/dd HH:mm yyyy");
                            // annotateHoursValidation checks the picked range against the row's
                            // bounds before any time goes into the request.
                            if (annotateHoursValidation(lStartTime, lEndTime, annotatedStartTime, annotatedEndTime) == false) {
                                editViewHolder.tvErrorMsg.setVisibility(View.VISIBLE);
                                String errorMessage = "The time and date should be within " + com.zenvirio.trucktax.eld.common.Calculation.longToDate(lStartTime, "MM/dd/yyyy HH:mm:ss") + " to " + com.zenvirio.trucktax.eld.common.Calculation.longToDate(lEndTime, "MM/dd/yyyy HH:mm:ss");
                                editViewHolder.tvErrorMsg.setText(errorMessage);
                                return;

                            } else {
                                lHomeTerminalTime = lStartTime;
                                lEventDateTime = lStartTime;
                                lEventDateTimeEnd = lEndTime;
                                // Sends each picked time twice: HT is the home-terminal value, and
                                // ET subtracts the home-terminal offset for that instant.
                                // homeTerminalTime, eventDateTime and eventDateTimeEnd carry the
                                // original event bounds, with the last two also offset.
                                inputJ.put("annotatedStartHT", String.valueOf(annotatedStartTime));
                                inputJ.put("annotatedStartET", String.valueOf(annotatedStartTime - com.zenvirio.trucktax.eld.common.Calculation.getHomeTerminalOffset(appController, annotatedStartTime)));
                                inputJ.put("annotatedEndHT", String.valueOf(annotatedEndTime));
                                inputJ.put("annotatedEndET", String.valueOf(annotatedEndTime - com.zenvirio.trucktax.eld.common.Calculation.getHomeTerminalOffset(appController, annotatedEndTime)));
                                inputJ.put("homeTerminalTime", String.valueOf(lHomeTerminalTime));
                                inputJ.put("eventDateTime", String.valueOf(lEventDateTime - com.zenvirio.trucktax.eld.common.Calculation.getHomeTerminalOffset(appController, lEventDateTime)));
                                inputJ.put("eventDateTimeEnd", String.valueOf(lEventDateTimeEnd - com.zenvirio.trucktax.eld.common.Calculation.getHomeTerminalOffset(appController, lEventDateTimeEnd)));
                                editViewHolder.tvErrorMsg.setBackground(ContextCompat.getDrawable(appController.getApplicationContext(), R.drawable.border_bottom));
                                editViewHolder.tvErrorMsg.setVisibility(View.GONE);
                            }
                        } else {
                            // Non-driving edits then overwrite eventComments with the raw field
                            // text, replacing the "-" placeholder set above even when the field is
                            // empty.
                            editViewHolder.tvErrorMsg.setBackground(ContextCompat.getDrawable(appController.getApplicationContext(), R.drawable.border_bottom));
                            editViewHolder.tvErrorMsg.setVisibility(View.GONE);
                            // when INput is not a Driving Event
                            inputJ.put("eventComments", editViewHolder.tilDsEditComments.getEditText().getText().toString());
                        }
                        // Passes the finished request to showConfirmation, which hands it to
                        // SelfInspectionDialog.
                        showConfirmation(position, inputJ);
                    } else {
                        editViewHolder.tvErrorMsg.setText(errorMsg);
                        editViewHolder.tvErrorMsg.setVisibility(View.VISIBLE);

                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                    return;
                }
            // Pages 1, 4 and 6 fall through into this case after their work and return here.
            // Delete needs no form; its request goes to showConfirmation straight from the delete
            // button.
            case 5:
                return;
            case 2:
                String strSplitNum = editViewHolder.splitNumbers.getText().toString();
                // Rejects an empty count, 0 and 1; any other text is parsed, so a non-numeric
                // value throws NumberFormatException.
                if (strSplitNum.trim().length() == 0 || strSplitNum.trim().equals("0") || strSplitNum.trim().equals("1")) {
                    errorMsg += "Please enter number of splits. Range 2 to 9.";
                    isError = true;
                }
                if (!isError) {
                    editViewHolder.tvErrorMsg.setVisibility(View.GONE);
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    // Kept in the field because splitValidation and setEventDetails read the row
                    // count later.
                    this.splits = Integer.parseInt(strSplitNum);
                    JSONObject firstLog = logList.get(position);
                    long logFirstStart=0, logLastEnd=0;
                    try {
                        // Row bounds prefill the first start and the last end; they stay 0,
                        // leaving those fields unset, when either bound is missing or zero.
                        if (firstLog.has("logEndTime") && firstLog.getLong("logEndTime") != 0 && firstLog.has("logStartTime") && firstLog.getLong("logStartTime") != 0) {
                            logFirstStart = firstLog.getLong("logStartTime");
                            logLastEnd = firstLog.getLong("logEndTime");
                            Log.d(Common.LOG_TAG, "logStartTime: " + logFirstStart + "; logEndTime: " + logLastEnd);
                        }
                    }catch (JSONException jExcep){
                        ErrorLog.mErrorLog(jExcep);
                    }

                    editViewHolder.lLayoutSplitTime.removeAllViews();
                    // Builds one row per split. Only the first row's start and the last row's end
                    // come from the row bounds; every other start is filled when the previous
                    // row's end is picked. The last row gets no picker, and its end field loses
                    // its background and icons.
                    for (int i = 0; i < this.splits; i++) {
                        View spinnerView = inflater.inflate(R.layout.spinner_split_hours, editViewHolder.lLayoutSplitTime, false);
                        SplitViewHolder splitViewHolder = new SplitViewHolder();
                        splitViewHolder.position = i;
                        splitViewHolder.positionText = spinnerView.findViewById(R.id.spinner_split_position);
                        splitViewHolder.startTime = spinnerView.findViewById(R.id.spinner_start_time);
                        splitViewHolder.endTime = spinnerView.findViewById(R.id.spinner_end_time);
                        splitViewHolder.dutyStatus = spinnerView.findViewById(R.id.spinner_split_hours_view);
                        splitViewHolder.locComment = spinnerView.findViewById(R.id.spinner_loc_desc);
                        splitViewHolder.eventComment = spinnerView.findViewById(R.id.spinner_event_comments);
                        splitViewHolder.odometer = spinnerView.findViewById(R.id.spinner_odometer);
                        splitViewHolder.engHours = spinnerView.findViewById(R.id.spinner_eng_hours);
                        splitViewHolder.locComment.setVisibility(View.GONE);
                        splitViewHolder.odometer.setVisibility(View.GONE);
                        splitViewHolder.engHours.setVisibility(View.GONE);
                        // Placeholder text until a time is picked; splitValidation treats a row
                        // without a year tag as having an empty end time.
                        splitViewHolder.endTime.setText("MM/DD HH:MM");
                        String str = "Split #" + (i + 1);
                        splitViewHolder.positionText.setText(str);
                        ArrayAdapter adapter = new ArrayAdapter<>(appController.getCurrentActivity(), R.layout.spinner_single_text2,
                                Configurations.allowDrivingEdit ? getSpinnerListAOBRD() : getSpinnerListELD());
                        adapter.setDropDownViewResource(R.layout.spinner_single_text2);
                        splitViewHolder.dutyStatus.setAdapter(adapter);
                        if(i==0) {
                            if (logFirstStart != 0) {
                                splitViewHolder.startTime.setText(Calculation.longToDate(logFirstStart, "MM/dd HH:mm"));
                                splitViewHolder.startTime.setTag(Calculation.longToDate(logFirstStart, "yyyy"));
                            }
                        }else if(i+1==this.splits && logLastEnd != 0){
                            splitViewHolder.endTime.setText(Calculation.longToDate(logLastEnd, "MM/dd HH:mm"));
                            splitViewHolder.endTime.setTag(Calculation.longToDate(logLastEnd, "yyyy"));
                            splitViewHolder.endTime.setCompoundDrawables(null, null, null, null);
                            splitViewHolder.endTime.setBackground(null);
                        }
                        if (i + 1 != this.splits) {
                            // Picking an end time also writes it, with its year tag, as the next
                            // row's start, found through the SplitViewHolder stored as that row's
                            // tag. Rows are added in order, so getChildAt(position + 1) is the
                            // next split.
                            splitViewHolder.endTime.setOnClickListener(v -> {
                                DateTimePickerFragment fragment = new DateTimePickerFragment();
                                fragment.setAppController(appController, appController.getCurrentActivity(), (view, h, m) -> {
                                    String[] temp = fragment.getMonthDate().split("/");
                                    String date = temp[0] + "/" + temp[1] + " " + Format.twoDigitWholeNumber.format(h) + ":" + Format.twoDigitWholeNumber.format(m);
                                    splitViewHolder.endTime.setTag(temp[2]);
                                    splitViewHolder.endTime.setText(date);
                                    ((SplitViewHolder) editViewHolder.lLayoutSplitTime.getChildAt(splitViewHolder.position + 1).getTag()).startTime.setText(date);
                                    ((SplitViewHolder) editViewHolder.lLayoutSplitTime.getChildAt(splitViewHolder.position + 1).getTag()).startTime.setTag(temp[2]);
                                });
                                try {
                                    // Opens the picker at this row's start text and year, with
                                    // date limits off.
                                    JSONObject jObject = getEventDetails(splitViewHolder, spinnerView);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("viewId", R.id.tv_end_time_val);
                                    bundle.putString("currentDate", jObject.getString("startTime"));
                                    bundle.putString("currentYear", jObject.getString("startTimeYear"));
                                    bundle.putBoolean("setMinDate", false);
                                    bundle.putBoolean("setMaxDate", false);
                                    fragment.setArguments(bundle);
                                    fragment.show(appController.getCurrentActivity().getSupportFragmentManager(), "dateTimePicker");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                        // The holder is stored as the row's tag so later code can reach a row's
                        // fields through getChildAt(i).getTag().
                        spinnerView.setTag(splitViewHolder);
                        editViewHolder.lLayoutSplitTime.addView(spinnerView);
                    }
                    editViewHolder.lLayoutSplitTime.setVisibility(View.VISIBLE);
                    editViewHolder.lLayoutSplitHours.setVisibility(View.GONE);
                    // Switches to the time-row step, so the next Save reaches case 3.
                    page = 3;
                    return;
                }
                editViewHolder.tvErrorMsg.setText(errorMsg);
                editViewHolder.tvErrorMsg.setVisibility(View.VISIBLE);
                return;
            case 3:
                // splitValidation returns null after showing its own error, so only a complete
                // request is confirmed.
                JSONObject json = splitValidation(position);
                if(json != null){
                    Log.d(Common.LOG_TAG, "Split validation result: "+json.toString());
                    showConfirmation(position, json);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNewon Start");
    }

    /**
     * Refreshes server dates on every resume, 10 ms later on the app handler; appController stays
     * null until onCreateView has run, so a resume before that skips the fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNewon Resume");
        if (null != appController) {
            appController.getHandler().postDelayed(this::getCertifiedDates, 10);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNewon Attach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNewon Detach");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNewon Pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNewon Stop");
    }

    /**
     * Clears the singleton so getInstance does not return this destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(Common.LOG_TAG, "Trans SelfInspectionFragmentNewon Destroy");
        mInstance = null;
    }

    /**
     * Shows the refresh icon again only when the adapter holds at least one row, hiding the
     * spinner first; getEventLogs hides the icon on each load.
     */
    public void enableRefresh() {
        int count = selfInspectionAdapter != null ? selfInspectionAdapter.getCount() : 0;
        if (selfInspectionAdapter != null && count > 0 && parentView.findViewById(R.id.iv_refresh) != null) {
            if (prgBar != null)
                prgBar.setVisibility(View.GONE);
            parentView.findViewById(R.id.iv_refresh).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the current page to the request, then shows the confirmation only when createEditDialog
     * returns true.
     */
    private void showConfirmation(int position, JSONObject json) {
        SelfInspectionDialog selfInspectionDialog = new SelfInspectionDialog(appController, this);
        try {
            JSONObject logObject = logList.get(position);
            json.put("page", page);
            if (selfInspectionDialog.createEditDialog(json, prgBar))
                selfInspectionDialog.showDialog(selfInspectionDialog.editConfirmDialog);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    private UserDbHelper getUserDbHelper() {
        if (userDbHelper == null)
            userDbHelper = new UserDbHelper(appController);
        return userDbHelper;
    }

    /**
     * Order matters: index + 1 is the event code used by getEventCode and editEventLog, giving Off
     * Duty 1, Sleeper Berth 2, Driving 3, ODND 4.
     */
    private String[] getSpinnerListAOBRD() {
        return new String[]{
                "Off Duty",
                "Sleeper Berth",
                "Driving",
                "ODND"
        };
    }

    /**
     * Same order without Driving, so ODND sits at index 2; editEventLog adjusts its preset index
     * for this list.
     */
    private String[] getSpinnerListELD() {
        return new String[]{
                "Off Duty",
                "Sleeper Berth",
                "ODND"
        };
    }

    /**
     * The last entry must equal getSpinnerListLastAnnotationComment, which saveForm compares to
     * switch to free text; the spinner listener's contains("Other") check also depends on its
     * wording.
     */
    private String[] getSpinnerListAnnotationComments(){
        return new String[]{
                "Incorrect Driving Status Recorded",
                "Vehicle Maintenance/Service",
                "Yard Movement Recorded as Driving",
                "Personal Conveyance Misrecorded",
                "System/Device Error",
                "Manual Entry Correction",
                "Training/Testing Purposes",
                "Accidental Engine On/Off",
                "Misidentification of Driver",
                "Other (Please Specify)"
        };
    }

    /**
     * Maps a spinner label back to its event code string; any other label returns null.
     */
    private String getEventCode(String strStatus) {
        String code = null;
        switch (strStatus) {
            case "Off Duty":
                code = "1";
                break;
            case "Sleeper Berth":
                code = "2";
                break;
            case "Driving":
                code = "3";
                break;
            case "ODND":
                code = "4";
                break;
        }
        return code;
    }

    /**
     * Snapshot of one split row used to open the picker. Missing year tags become empty strings,
     * and dutyStatus is the spinner position, not an event code.
     */
    private JSONObject getEventDetails(SplitViewHolder splitViewHolder, View splitView) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("startTime", splitViewHolder.startTime.getText().toString());
            jObject.put("startTimeYear", splitViewHolder.startTime.getTag() != null ?
                    splitViewHolder.startTime.getTag().toString() : "");
            jObject.put("endTime", splitViewHolder.endTime.getText().toString());
            jObject.put("endTimeYear", splitViewHolder.endTime.getTag() != null ?
                    splitViewHolder.endTime.getTag().toString() : "");
            jObject.put("dutyStatus", splitViewHolder.dutyStatus.getSelectedItemPosition());
            jObject.put("eventComments", splitViewHolder.eventComment.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject;
    }

    /**
     * Collects the annotation start and end text and year tags so the pickers open at the current
     * values; absent tags become empty strings.
     */
    private JSONObject getAnnotatedEventDetails(EditViewHolder eventViewHolder) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("annotatedStartTime", eventViewHolder.tvStartDateAnnotate.getText().toString());
            jObject.put("annotatedStartTimeYear", eventViewHolder.tvStartDateAnnotate.getTag() != null ?
                    eventViewHolder.tvStartDateAnnotate.getTag().toString() : "");
            jObject.put("annotatedEndTime", eventViewHolder.tvEndDateAnnotate.getText().toString());
            jObject.put("annotatedEndTimeYear", eventViewHolder.tvEndDateAnnotate.getTag() != null ?
                    eventViewHolder.tvEndDateAnnotate.getTag().toString() : "");
            jObject.put("eventComments", eventViewHolder.tilLdComments.getEditText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject;
    }

    /**
     * Fills one split row from JSON shaped like getEventDetails output, selecting dutyStatus by
     * spinner position and keeping the location, odometer and engine-hour fields hidden.
     */
    public void setEventDetails(SplitViewHolder splitViewHolder, JSONObject jObject, View splitView) {
        try {
            splitViewHolder.endTime.setText(jObject.getString("endTime"));
            splitViewHolder.endTime.setTag(jObject.getString("endTimeYear"));
            splitViewHolder.dutyStatus.setSelection(jObject.getInt("dutyStatus"));
            splitViewHolder.eventComment.setText(jObject.getString("eventComments"));
            splitViewHolder.locComment.setVisibility(View.GONE);
            splitViewHolder.odometer.setVisibility(View.GONE);
            splitViewHolder.engHours.setVisibility(View.GONE);
            if (splitViewHolder.position + 1 < splits) {
                SplitViewHolder nextView = ((SplitViewHolder) editViewHolder.lLayoutSplitTime.getChildAt(splitViewHolder.position + 1).getTag());
                nextView.endTime.setText(jObject.getString("endTime"));
                nextView.endTime.setTag(jObject.getString("endTimeYear"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Per-row view references for the split step; position is the row's index in lLayoutSplitTime
     * and is used to find the following row.
     */
    public static class SplitViewHolder {
        private TextView startTime, endTime, positionText;
        private Spinner dutyStatus;
        private EditText locComment, eventComment, odometer, engHours;
        public int position;
    }

    /**
     * View references for the form currently open, rebuilt by setEditViewHolder each time a form
     * opens.
     */
    private static class EditViewHolder {
        public View lLayoutBtn, lLayoutSplitHours;
        public TextView tvDrivingAnnotated,tvDsEditHeading, tvErrorMsg, tvTimeStatusHeading,
                tvStartDateAnnotate,tvEndDateAnnotate,tvAnnotationCommentsHeading,tvOtherCommentsHint,
                tvIgnoreIncorrectDriveTimeDescription;
        public TextInputLayout tilDsEditComments, tilLdComments, tilOdoReading;
        public Spinner spinnerDs,spinnerAnnotation;
        public EditText splitNumbers,editTextOtherComments;
        public LinearLayout lLayoutSplitTime;
        public View spinnerDsSeparator;
        RadioGroup rgUnit;
        public CheckBox cbIgnoreIncorrectDriveTime;

    }

    /**
     * Views of the edit-history panel shown for rows that already have history.
     */
    private static class DataViewHolder {
        private LinearLayout layoutSingle, layoutSplit, layoutSplitData;
        private TextView eventText, locationText, commentsText, odometerText, tvLocationLabel;
    }



    /**
     * Inclusive range check, so an input equal to either bound passes. Example with bounds 08:00
     * and 12:00: 12:00 passes and 12:01 fails.
     */
    private boolean splitHoursValidation(long lStartTime, long lEndTime, long inputDate) {
        Log.d(Common.LOG_TAG, "Param: startTime: " + lStartTime + "; endTime: " + lEndTime + "; input: " + inputDate);
        if (inputDate >= lStartTime && inputDate <= lEndTime) {
            return true;
        }
        return false;
    }

    /**
     * Start may be up to one minute (60000 ms) before the event start but must fall before its
     * end; the end must not pass the event end or precede the start. Example with an event from
     * 10:00 to 12:00: start 09:59 with end 12:00 passes, while start 09:58 or start 12:00 fails.
     */
    private boolean annotateHoursValidation(long lStartTime, long lEndTime, long inputStartDate, long inputEndDate) {
        Log.d(Common.LOG_TAG, "Param: startTime: " + lStartTime + "; endTime: " + lEndTime + "; annotatedStart: " + inputStartDate + "; annotatedEnd: " + inputEndDate);
        if (inputStartDate >= lStartTime - 60000 && inputStartDate < lEndTime && inputEndDate <= lEndTime && inputEndDate >= inputStartDate) {
            return true;
        }
        return false;
    }

    /**
     * Public hook that clears the open form and reloads the shown day with the last certified
     * state; the refresh handler calls it too.
     */
    public void saveSuccess() {
        clearForm(page);
        getEventLogs(isCertified);
    }

    /**
     * Resets fields of the form for tempPage. Page 3 falls through into page 2, so leaving the
     * time rows also hides and clears the count entry. Any page hides the error text, and nothing
     * happens before the first form is opened.
     */
    private void clearForm(int tempPage) {
        if (editViewHolder != null) {
            switch (tempPage) {
                case 1:
                case 4:
                case 6:
                    editViewHolder.tilDsEditComments.getEditText().setText("");
                    editViewHolder.tilOdoReading.getEditText().setText("");
                    editViewHolder.spinnerDs.setVisibility(View.GONE);
                    editViewHolder.spinnerDsSeparator.setVisibility(View.GONE);
                    editViewHolder.tilLdComments.setVisibility(View.GONE);
                    editViewHolder.tilDsEditComments.setVisibility(View.GONE);
                    editViewHolder.tilOdoReading.setVisibility(View.GONE);
                    break;
                case 3:
                    editViewHolder.lLayoutSplitTime.setVisibility(View.GONE);
                case 2:
                    editViewHolder.lLayoutSplitHours.setVisibility(View.GONE);
                    editViewHolder.splitNumbers.setText("");
                    break;
            }
            editViewHolder.tvErrorMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Inverse of getEventCode for codes 1 to 4; any other code returns null.
     */
    private String getEventName(int code) {
        String strName = null;
        switch (code) {
            case 1:
                strName = "Off Duty";
                break;
            case 2:
                strName = "Sleeper Berth";
                break;
            case 3:
                strName = "Driving";
                break;
            case 4:
                strName = "ODND";
                break;
        }
        return strName;
    }
    /**
     * Turns the split rows into a split edit request. Each row's end must fall within a window
     * starting at the previous split's end, or at the row's logStartTime for the first, and ending
     * at logEndTime. Neighbouring rows may not share a status. A range or status error shows a
     * message and returns null at once. Comment errors mark the field and yield null after all
     * rows are checked. Also returns null when the row lacks either bound.
     */
    private JSONObject splitValidation(int position) {
        JSONObject logObject = logList.get(position);
        try {
            if(logObject.has("logEndTime") && logObject.getLong("logEndTime") != 0 && logObject.has("logStartTime") && logObject.getLong("logStartTime") != 0){
                long lStartTime = 0, lEndTime=0, lEventDateTime=0;
                lStartTime = logObject.getLong("logStartTime");
                lEndTime = logObject.getLong("logEndTime");
                JSONObject inputJ = new JSONObject();
                inputJ.put("dutyStatus", logObject.get("dutyStatus"));
                inputJ.put("eventSeqId", logObject.getString("eventSeqId"));
                inputJ.put("editType", "split" + "-" + logObject.getString("eventSeqId"));
                boolean isError = false;
                JSONArray jsonArray = new JSONArray();
                String previousDuty = null;
                // Example: a row from 08:00 to 12:00 with three splits ending at 09:00, 10:30 and
                // 12:00. Split 1 is checked against 08:00–12:00, split 2 against 09:00–12:00 and
                // split 3 against 10:30–12:00, and each split's homeTerminalTime is the start of
                // its window.
                for (int i = 0; i < splits; i++) {
                    JSONObject jObject = new JSONObject();
                    SplitViewHolder splitView = (SplitViewHolder) editViewHolder.lLayoutSplitTime.getChildAt(i).getTag();
                    TextView endTimeTv = splitView.endTime;
                    TextView startTimeTv = splitView.startTime;
                    String startTimeDate="";
                    if(startTimeTv.getTag() != null){
                        startTimeDate = startTimeTv.getText().toString()+" "+startTimeTv.getTag().toString();
                    }
                    jObject.put("startTime", startTimeDate);
                    // The request's overall start is the first row's start, and its end is the
                    // last row's end.
                    if(i == 0){
                        inputJ.put("startTime", startTimeDate);
                    }
                    String endTimeDate="";
                    if (endTimeTv.getTag() != null) {
                        endTimeDate = endTimeTv.getText().toString() + " " + endTimeTv.getTag().toString();
                    }
                    jObject.put("endTime", endTimeDate);
                    if(i == splits-1){
                        inputJ.put("endTime",endTimeDate);
                    }
                    // Clears any earlier error border before this row is checked.
                    endTimeTv.setBackground(ContextCompat.getDrawable(appController.getApplicationContext(), R.drawable.border_bottom));
                    String dutyStatus = splitView.dutyStatus.getSelectedItem().toString();
                    long inputDate = Calculation.dateStringToLong(endTimeDate.length() > 0 ? endTimeDate : "0", "MM/dd HH:mm yyyy");
                    if (previousDuty != null && previousDuty.equals(dutyStatus)) {
                        editViewHolder.tvErrorMsg.setVisibility(View.VISIBLE);
                        // Colours the repeated status in the validation colour; getChildAt(0) is
                        // the spinner's displayed item view.
                        TextView textView = ((TextView) splitView.dutyStatus.getChildAt(0));
                        textView.setTextColor(Common.getColorFromAttr(getActivity(), R.attr.validationTextColor));
                        String errorMessage = "The previous duty status should not be same as next duty status!";
                        editViewHolder.tvErrorMsg.setText(errorMessage);
                        return null;
                    }else{
                        jObject.put("eventCode", getEventCode(dutyStatus));
                        jObject.put("eventCodeT", dutyStatus);
                        if(splitHoursValidation(lStartTime, lEndTime, inputDate)){
                            lEventDateTime = lStartTime;
                            jObject.put("homeTerminalTime", String.valueOf(lStartTime));
                            jObject.put("eventDateTime", String.valueOf(lEventDateTime - com.zenvirio.trucktax.eld.common.Calculation.getHomeTerminalOffset(appController, lEventDateTime)));
                            editViewHolder.tvErrorMsg.setBackground(ContextCompat.getDrawable(appController.getApplicationContext(), R.drawable.border_bottom));
                            editViewHolder.tvErrorMsg.setVisibility(View.GONE);
                            EditText sEvents = splitView.eventComment;
                            String sEventComment = CommonKt.Companion.removeEditTextSpaces(sEvents);
                            // Empty comments become "-". Otherwise a length under 4 or a special
                            // character marks the field, and checking continues with the next row.
                            if (sEventComment.length() != 0) {
                                Log.d(Common.LOG_TAG, "sEventComments: " + sEventComment);
                                if (sEventComment.length() < 4) {
                                    sEvents.setError(getString(R.string.event_comments_length_info));
                                    isError = true;
                                } else {

                                    if (CommonKt.Companion.hasEditFieldSpecialChar(sEventComment)) {
                                        sEvents.setError(getString(R.string.special_char_exception));
                                        isError = true;
                                    } else {
                                        editViewHolder.tvErrorMsg.setVisibility(View.GONE);
                                        jObject.put("eventComments", sEventComment);
                                    }
                                }
                            } else {
                                Log.d(Common.LOG_TAG, "sEventComments: " + sEventComment);
                                jObject.put("eventComments", "-");
                            }
                            jsonArray.put(jObject);
                            // The next split starts where this one ends
                            previousDuty = dutyStatus;
                            lStartTime = inputDate;
                        }else{
                            editViewHolder.tvErrorMsg.setVisibility(View.VISIBLE);
                            endTimeTv.setBackground(ContextCompat.getDrawable(appController.getApplicationContext(), R.drawable.border_bottom_error));
                            String errorMessage = "The time and date should be from " + com.zenvirio.trucktax.eld.common.Calculation.longToDate(lStartTime+60000, "MM/dd/yyyy HH:mm:ss") + " to " + com.zenvirio.trucktax.eld.common.Calculation.longToDate(lEndTime-60000, "MM/dd/yyyy HH:mm:ss");
                            editViewHolder.tvErrorMsg.setText(errorMessage);
                            return null;
                        }
                    }
                }
                // Any comment error discards the request; otherwise the splits go in as a JSON
                // string under splitList.
                if(isError) inputJ = null;
                if(inputJ != null) {
                    inputJ.put("splitList", jsonArray.toString());
                }else return null;
                return inputJ;
            }
        }catch (JSONException jExcep2){
            ErrorLog.mErrorLog(jExcep2);
        }
        return null;
    }
    /**
     * Must match the last annotation list entry, ignoring case, because saveForm compares with
     * equalsIgnoreCase.
     */
    private String getSpinnerListLastAnnotationComment(){
        return "Other (Please Specify)";
    }
}
