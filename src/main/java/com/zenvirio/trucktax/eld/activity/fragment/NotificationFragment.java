/*
 * Shows a list of notifications built from a fixed set of entries written in code. The fragment is
 * kept as one static instance through getInstance, and newInstance replaces that instance whenever
 * it is called. onCreateView finds the list view, and onStart fills it with five JSON entries
 * through NotificationAdapter, so the list is rebuilt each time the fragment starts. The remaining
 * lifecycle methods only log under Common.LOG_TAG.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.adapters.NotificationAdapter;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends Fragment {

    public static boolean isVisible = false;
    private final String className = "NotificationFragment";
    private ListView notificationList;
    private NotificationAdapter notificationAdapter;
    private View parentView;

    /**
     * Static instance reused by getInstance; the DashboardActivity argument is passed along, but
     * newInstance does not store it.
     */
    private static NotificationFragment mInstance;

    /**
     * Creates the fragment only the first time; later calls return the same object.
     */
    public static synchronized NotificationFragment getInstance(DashboardActivity dashboardActivity) {
        if (mInstance == null) {
            mInstance = NotificationFragment.newInstance(dashboardActivity);
        }
        return mInstance;
    }

    public static NotificationFragment newInstance(DashboardActivity activity) {
        Log.i(Common.LOG_TAG, "NotificationFragment newInstance");
        Fragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        // Assigned before the arguments are set, so calling newInstance directly also replaces the
        // shared instance.
        mInstance = (NotificationFragment) fragment;
        fragment.setArguments(args);
        return (NotificationFragment) fragment;
    }

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(Common.LOG_TAG, "NotificationFragmenton Create");
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(Common.LOG_TAG, "NotificationFragmenton Create View");
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // The list is looked up inside the fragment_notification container of the inflated layout,
        // which is kept in parentView.
        parentView = view.findViewById(R.id.fragment_notification);
        notificationList = (ListView)parentView.findViewById(R.id.notification_list);
        return view;
    }

    /**
     * Each entry is a JSONObject with header, content and type keys, where type is "acc/rej",
     * "update" or empty; e.g. the first entry has type "acc/rej".
     */
    private void createDummyNotifications() {
        Log.i(Common.LOG_TAG, "NotificationFragmenton createDummyNotifications");
        List<JSONObject> notificationDetailsList = new ArrayList<>();
        try {
            JSONObject notificationJson = new JSONObject();
            notificationJson.put("header", "Co Driver edit");
            notificationJson.put("content", "(3021) has requested for log name change");
            notificationJson.put("type", "acc/rej");
            notificationDetailsList.add(notificationJson);

            notificationJson = new JSONObject();
            notificationJson.put("header", "Co Driver edit1");
            notificationJson.put("content", "(3021) has requested for log name change");
            notificationJson.put("type", "");
            notificationDetailsList.add(notificationJson);

            notificationJson = new JSONObject();
            notificationJson.put("header", "Update in firmware 2");
            notificationJson.put("content", "(3021) has requested for log name change");
            notificationJson.put("type", "update");
            notificationDetailsList.add(notificationJson);

            notificationJson = new JSONObject();
            notificationJson.put("header", "Co Driver edit 3");
            notificationJson.put("content", "(3021) has requested for log name change");
            notificationJson.put("type", "");
            notificationDetailsList.add(notificationJson);

            notificationJson = new JSONObject();
            notificationJson.put("header", "Co Driver edit 4");
            notificationJson.put("content", "(3021) has requested for log name change");
            notificationJson.put("type", "acc/rej");
            notificationDetailsList.add(notificationJson);


        } catch (JSONException je) {
            // A JSON failure is logged, and the entries added before it are still shown.
            ErrorLog.mErrorLog(je);
        }

        // A new adapter replaces the old one on each call, so restarting the fragment shows the
        // same five entries rather than adding copies.
        notificationAdapter = new NotificationAdapter(getActivity(), R.layout.notification_row, notificationDetailsList);
        notificationList.setAdapter(notificationAdapter);

        notificationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(Common.LOG_TAG, "NotificationFragmenton Attach");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(Common.LOG_TAG, "NotificationFragmenton Start");
        // Runs after onCreateView, so notificationList is already set when the list is filled.
        createDummyNotifications();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(Common.LOG_TAG, "NotificationFragmenton Resume");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(Common.LOG_TAG, "NotificationFragmenton Detach");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(Common.LOG_TAG, "NotificationFragmenton Pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(Common.LOG_TAG, "NotificationFragmenton Stop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(Common.LOG_TAG, "NotificationFragmenton Destroy");
    }
}
