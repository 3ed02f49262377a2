/*
 * Ties the tracker service's foreground state to the visibility of the hosting activity. When the
 * fragment resumes, the foreground notification is removed. When it stops, the service is moved to
 * the foreground with a notification that reopens the activity. TrackerService only does this
 * while its service is bound and a device is connected.
 */
package com.pt.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.Intent;

import com.pt.TLog;

public class TrackerNotificationFragment extends Fragment {

    public static final String TAG = "PT";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        TLog.d(TAG, "onResume: TrackerNotificationFragment");
        TrackerService.getInstance().runInForegroundCancel();
    }

    @Override
    public void onStop() {
        super.onStop();
        TLog.d(TAG, "onStop:TrackerNotificationFragment");
        runInBackground();
    }

    /**
     * Run tracker service in foreground
     */
    void runInBackground() {
        final Intent intent;

        // Copying the activity's own intent means tapping the notification relaunches that
        // activity with the same data, plus the extra flag below.
        intent = new Intent(getActivity().getIntent());//focus-set on the activity from the intent
        intent.putExtra("isFromNotification", true);
        // Launch flags for the activity opened from the notification.
        intent.setFlags(1082130432);
        // Request code 0 and FLAG_UPDATE_CURRENT make each call update one pending intent rather
        // than create a new one.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        TrackerService.getInstance().runInForeground(getActivity(), pendingIntent);
    }

    /**
     * Has no effect.
     */
    @Deprecated
    public void setNotifiedActivity(Class nowNotifiedActivity) {
    }
}
