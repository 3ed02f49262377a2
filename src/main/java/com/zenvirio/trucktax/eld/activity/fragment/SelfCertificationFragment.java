/*
 * Drives the driver self-certification screen, which has a pending tab and a certified tab. The
 * pending tab asks SelfCertificationApi for uncertified dates. Rows are ticked through an
 * "isChecked" flag stored in each JSONObject. A floating button then passes the live list to
 * SelfCertifyPendingDialog. The certified tab loads certified dates, and tapping a row opens a
 * comment prompt whose Agree path records a DriverCertificationResubmit event through
 * AppController and reloads the tab. The date lists, adapters and several views are public fields
 * that are not assigned here, and the API and utility objects are handed this fragment so they can
 * reach them.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.adapters.CertifiedDatesAdapter;
import com.zenvirio.trucktax.eld.adapters.PendingDatesAdapter;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.Format;
import com.zenvirio.trucktax.eld.common.SelfCertificationUtil;
import com.zenvirio.trucktax.eld.common.dialog.SelfCertifyPendingDialog;
import com.zenvirio.trucktax.eld.service.SelfCertificationApi;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfCertificationFragment extends Fragment {

    /**
     * Cached fragment returned by getInstance; newInstance bypasses it and always builds a fresh
     * one.
     */
    private static SelfCertificationFragment mInstance;

    public Button btnPending, btnCertified;
    private Button btnNotReady, btnAgree;
    public FloatingActionButton fabPending;
    public ListView lvPending, lvCertified, lvCertifiedCount;
    public CheckBox cbSelectAll;
    public TextView tvNoData;
    public PendingDatesAdapter pendingDatesAdapter;
    public CertifiedDatesAdapter certifiedDatesAdapter;
    public List<JSONObject> pendingDateList, certifiedDateList;
    public boolean isCarrierEditedExists = false;
    public ProgressBar prgBar;
    public TextView tvResubmissionCount;
    public LinearLayout reviewCarrierEditsBanner;
    private TextView tvCommentDate;
    private DashboardActivity activity;
    private AppController appController;
    private EditText etComments;
    private CheckBox cbConf;
    private LinearLayout layoutBtn;
    private RelativeLayout layoutPrompt;
    private String chosenDate, count;
    private View parentView, vPendingContent, vCertifiedContent;
    private SelfCertificationApi selfCertificationApi;
    private final String className = "SelfCertificationFragment";

    public SelfCertificationFragment() {
        // Required empty public constructor
    }

    /**
     * Lazily creates the cached instance; synchronized so two first callers cannot each create
     * one.
     */
    public static synchronized SelfCertificationFragment getInstance() {
        if (mInstance == null) {
            mInstance = SelfCertificationFragment.newInstance();
        }
        return mInstance;
    }

    public static SelfCertificationFragment newInstance() {
        return new SelfCertificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_self_certification,
                container, false);
        // The host must be a DashboardActivity; any other activity makes this cast throw.
        activity = (DashboardActivity) getActivity();
        appController = (AppController) activity.getApplication();

        // Order matters: the listener setup and startPendingDates dereference the views that
        // defineViews looks up, so it must run first.
        defineViews();
        declareViews();

        startPendingDates();
        Common.setButtonSelection(activity, btnPending, true);

        return parentView;
    }

    private void defineViews() {

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        layoutBtn = (LinearLayout) parentView.findViewById(R.id.layout_btn);
        btnPending = (Button) parentView.findViewById(R.id.btn_pending);
        btnCertified = (Button) parentView.findViewById(R.id.btn_certified);
        tvNoData = (TextView) parentView.findViewById(R.id.tv_no_data);
        fabPending = parentView.findViewById(R.id.fab_pending);
        prgBar = parentView.findViewById(R.id.prg_bar_self_certify);
        reviewCarrierEditsBanner = parentView.findViewById(R.id.review_carrier_edit_banner);

        // The pending and certified panels are separate containers, and each panel's children are
        // looked up inside it so that ids are resolved within the right panel.
        vPendingContent = parentView.findViewById(R.id.v_pending_content);
        cbSelectAll = vPendingContent.findViewById(R.id.cb_select_all);
        lvPending = vPendingContent.findViewById(R.id.lv_pending);

        vCertifiedContent = parentView.findViewById(R.id.v_certified_content);
        lvCertified = vCertifiedContent.findViewById(R.id.lv_certified);
        layoutPrompt = vCertifiedContent.findViewById(R.id.layout_prompt);
        tvCommentDate = vCertifiedContent.findViewById(R.id.tv_comment_date);

        tvResubmissionCount = parentView.findViewById(R.id.tv_resubmission_count);
        lvCertifiedCount = vCertifiedContent.findViewById(R.id.lv_certified_count);
        etComments = vCertifiedContent.findViewById(R.id.et_comments);
        cbConf = vCertifiedContent.findViewById(R.id.cb_conf);
        btnNotReady = vCertifiedContent.findViewById(R.id.btn_not_ready);
        btnAgree = vCertifiedContent.findViewById(R.id.btn_agree);
    }

    private void declareViews() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        btnPending.setOnClickListener(clickListener);
        btnCertified.setOnClickListener(clickListener);
        btnNotReady.setOnClickListener(clickListener);
        btnAgree.setOnClickListener(clickListener);
    }

    /**
     * Shows the pending panel and starts a fresh load. Both tab buttons are disabled here and are
     * not re-enabled in this method. The list listeners are re-registered on every call, replacing
     * the previous ones.
     */
    public void startPendingDates() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        btnPending.setEnabled(false);
        btnCertified.setEnabled(false);

        Common.setButtonSelectionDisabled(activity, btnPending, true);
        Common.setButtonSelectionDisabled(activity, btnCertified, false);
        layoutBtn.setVisibility(View.VISIBLE);
        vCertifiedContent.setVisibility(View.GONE);
        vPendingContent.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        fabPending.hide();
        // On repeat calls the earlier select-all listener is still attached, so unchecking here
        // also clears every flag on the old list just before it is emptied.
        cbSelectAll.setChecked(false);

        // The old list is cleared in place and the adapter notified, so stale rows are not shown
        // while the new request runs.
        if (pendingDateList != null && pendingDateList.size() != 0) {
            pendingDateList.clear();
            if (pendingDatesAdapter != null) {
                pendingDatesAdapter.notifyDataSetChanged();
            }
        }

        prgBar.setVisibility(View.VISIBLE);
        // A new API object is built for each request and given this fragment along with the
        // application and activity.
        selfCertificationApi = new SelfCertificationApi(appController, activity, this);
        selfCertificationApi.getPendingDatesV11(requireContext());

        lvPending.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long position1) {
                try {
                    // Toggles the tapped row's flag. If the key is missing or not a boolean,
                    // getBoolean throws, the error is logged and the tap changes nothing.
                    boolean isChecked = pendingDateList.get(position).getBoolean("isChecked");
                    pendingDateList.get(position).put("isChecked", !isChecked);
                    pendingDatesAdapter.notifyDataSetChanged();
                    setFabVisible(pendingDateList);
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        });

        // Copies the select-all state onto every row. The adapter refresh and the button check run
        // once per row inside the loop. An empty or null list leaves the button as it was.
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                try {
                    if (pendingDateList != null) {
                        for (int i = 0; i < pendingDateList.size(); i++) {
                            pendingDateList.get(i).put("isChecked", selected);
                            pendingDatesAdapter.notifyDataSetChanged();
                            setFabVisible(pendingDateList);
                        }
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        });

        fabPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the same list object, so it sees the current isChecked
                // flags.
                SelfCertifyPendingDialog selfCertifyPendingDialog = new SelfCertifyPendingDialog(SelfCertificationFragment.this, activity, appController, pendingDateList, null, null);
                selfCertifyPendingDialog.showDialog();
            }
        });
    }

    /**
     * Scans the rows in order, hiding the button at each unticked row and showing it and stopping
     * at the first ticked one. For flags [false, true, false] the calls are hide and then show, so
     * the button ends visible. It is hidden only if no row is ticked, and an empty list leaves it
     * unchanged.
     */
    public void setFabVisible(List<JSONObject> list) {
        for (int i = 0; i < list.size(); i++) {
            try {
                boolean selected = list.get(i).getBoolean("isChecked");
                if (selected) {
                    fabPending.show();
                    break;
                } else {
                    fabPending.hide();
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }

        }
    }

    /**
     * Switches to the certified panel with the comment prompt hidden and requests certified dates
     * again. The old list is cleared without notifying an adapter.
     */
    private void startCertifiedDates() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        btnPending.setEnabled(false);
        btnCertified.setEnabled(false);

        Common.setButtonSelectionDisabled(activity, btnPending, true);
        Common.setButtonSelectionDisabled(activity, btnCertified, false);
        layoutBtn.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        fabPending.hide();

        vPendingContent.setVisibility(View.GONE);
        vCertifiedContent.setVisibility(View.VISIBLE);
        layoutPrompt.setVisibility(View.GONE);

        prgBar.setVisibility(View.VISIBLE);

        if (certifiedDateList != null && certifiedDateList.size() != 0) {
            certifiedDateList.clear();
        }

        selfCertificationApi = new SelfCertificationApi(appController, activity, this);
        selfCertificationApi.getCertifiedDatesV11(requireContext());

        // The date and count are read from the tapped row's text views rather than from
        // certifiedDateList, so the values used are exactly what the row displays. chosenDate is
        // kept for the later resubmission.
        lvCertified.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long position1) {
                TextView tvDateVal = (TextView) view.findViewById(R.id.pending_date_value);
                chosenDate = tvDateVal.getText().toString();

                TextView tvCount = (TextView) view.findViewById(R.id.pending_date_count);
                String tvCountVal = tvCount.getText().toString();
                count = tvCountVal;
                openReCertify(tvCountVal);
            }
        });
    }

    /**
     * Replaces the tab buttons and the certified list with the comment prompt, then requests the
     * certification history for chosenDate. The prompt is left through Not Ready or a successful
     * Agree, both of which end in startCertifiedDates.
     */
    private void openReCertify(String sCount) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        layoutBtn.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        lvCertified.setVisibility(View.GONE);
        layoutPrompt.setVisibility(View.VISIBLE);

        selfCertificationApi = new SelfCertificationApi(appController, activity, this);
        selfCertificationApi.getCertifiedHistoryV11(chosenDate, requireContext());

        tvCommentDate.setText(getString(R.string.cer_comments, chosenDate));
    }

    /**
     * Checks the rules in order and reports only the first failure: non-empty, length 4 to 60
     * inclusive, no special characters, then the confirmation box. For example, "ok" has length 2
     * and gets the length error. reCertify runs only when every check passes.
     */
    private void startValidation() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        String sComments = CommonKt.Companion.removeEditTextSpaces(etComments);

        if (sComments.length() == 0) {
            etComments.setError("Enter the comments");
        } else if (sComments.length() < 4 || sComments.length() > 60) {
            etComments.setError(getString(R.string.event_comments_length_info));
        } else if (CommonKt.Companion.hasEditFieldSpecialChar(sComments)) {
            etComments.setError(getString(R.string.special_char_exception));
        } else if (!cbConf.isChecked()) {
            try {
                // Any exception from showing the toast is swallowed, so validation simply stops
                // without resubmitting.
                Toast.makeText(getContext(), "Please accept the terms",
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {

            }

        } else {
            reCertify(sComments);
        }
    }

    private void reCertify(String sComments) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        JSONObject otherReading = new JSONObject();
        try {
            // chosenDate is the text shown in the row and is parsed with the certificate_api
            // pattern. The resulting epoch milliseconds become certificationDate.
            Calendar certCalendar = Calculation.convertStringToDate(appController, chosenDate, Format.certificate_api);
            long readingTime = certCalendar.getTimeInMillis();
            otherReading.put("certificationDate", readingTime);
            otherReading.put("eventComments", sComments);
        } catch (JSONException e) {
            // If a put fails, the error is logged and the partly filled object is still passed on
            // below.
            ErrorLog.mErrorLog(e);
        }
        appController.getStEventDutyStatusEds()
                .setOtherReadings(otherReading, EventType.DriverCertificationResubmit);
        tvCommentDate.setText(getString(R.string.cer_comments, chosenDate));

        // The readings are attached to the duty-status store before initEventEds is called on that
        // same store.
        appController.getStEventDutyStatusEds().initEventEds();

        clearPromptFields();

        startCertifiedDates();
    }

    /**
     * Resets the comment field and the confirmation box, then empties the certified adapter.
     * certifiedDatesAdapter must already be assigned; it is set outside this file.
     */
    private void clearPromptFields() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        etComments.setError(null);
        etComments.setText("");
        etComments.setHint("Enter Comments");
        cbConf.setChecked(false);

        certifiedDatesAdapter.clear();
    }

    /**
     * One listener serves all four buttons and dispatches on the clicked view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        private final String className = "View.OnClickListener";

        @Override
        public void onClick(View v) {

            String methodName = Thread.currentThread().getStackTrace()[2]
                    .getMethodName();
            switch (v.getId()) {
                case R.id.btn_pending:

                    startPendingDates();

                    break;

                case R.id.btn_certified:

                    startCertifiedDates();

                    break;

                // Not Ready discards whatever was typed in the prompt and reloads the certified
                // tab.
                case R.id.btn_not_ready:

                    clearPromptFields();
                    startCertifiedDates();

                    break;

                case R.id.btn_agree:
                    startValidation();
                    break;

                default:
                    Log.i(Common.LOG_TAG,
                            "Can't get the view id! (Found:) " + v.getId());
                    break;
            }
        }
    };

    /**
     * Measures each row at no more than 500dp wide with unbounded height. It adds the row heights,
     * a divider between each pair of rows, and the top and bottom padding. For three 48px rows,
     * 2px dividers and 8px padding on each side, the height is 144 + 4 + 16 = 164. The result is
     * written into the list's existing layout params, and a null adapter leaves them untouched.
     */
    public void setLogListViewHeightBasedOnItems(ListView listView, ListAdapter listAdapter) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        if (listAdapter != null) {

            int numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                View item = listAdapter.getView(itemPos, null, listView);
                float px = 500 * (listView.getResources().getDisplayMetrics().density);
                item.measure(View.MeasureSpec.makeMeasureSpec((int) px,
                        View.MeasureSpec.AT_MOST), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                totalItemsHeight += item.getMeasuredHeight();
            }

            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight()
                    * (numberOfItems - 1);

            // Get padding
            int totalPadding = listView.getPaddingTop()
                    + listView.getPaddingBottom();

            // Set list height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalItemsHeight + totalDividersHeight + totalPadding;
        }

    }

    /**
     * Waits 600 ms on the application handler and then scrolls the pending list back to its first
     * row.
     */
    public void autoScroll() {
        appController.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lvPending.smoothScrollToPosition(0);
            }
        }, 600);
    }

    /**
     * Hides the bar after a 1 second delay and does not check prgBar for null. hideProgressBar1
     * hides it at once and does check.
     */
    public void hideProgressBar() {
        appController.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                prgBar.setVisibility(View.GONE);
            }
        }, 1000);
    }

    public void showProgressBar() {
        if(prgBar != null) {
            prgBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar1() {
        if(prgBar != null) {
            prgBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows progress and hands the chosen rows and comment to SelfCertificationUtil, which is
     * given this fragment.
     */
    public void insertList(final List<JSONObject> list, final String sComments) {
        showProgressBar();
        SelfCertificationUtil selfCertificationUtil = new SelfCertificationUtil(appController, this);
        selfCertificationUtil.insertList(list, sComments);
    }

    public void reloadSelfCertificationList() {
        showProgressBar();
        SelfCertificationUtil selfCertificationUtil = new SelfCertificationUtil(appController, this);
        selfCertificationUtil.reloadPendingDatesList();
    }

    /**
     * When the public isCarrierEditedExists flag is set, the pending list is reloaded each time
     * the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.i(Common.LOG_TAG, "Trans " + className + " on start");

        if(isCarrierEditedExists) {
            reloadSelfCertificationList();
        }
    }
}
