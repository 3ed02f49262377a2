/*
 * Responds to Firebase Instance ID token refreshes by fetching the current token asynchronously,
 * logging it, and storing it in a static field along with a flag that marks a new token as ready.
 * Because this state is static, every instance of the service shares it. onTokenRefresh only
 * starts the fetch; the listener fills in the values later.
 */
package com.zenvirio.trucktax.eld.cloudMessage;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.InstanceIdResult;
import com.zenvirio.trucktax.eld.common.Common;

import java.util.Objects;

@Deprecated

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

	private static boolean newTokenAvailable;
	 private static String  token;
	    private static boolean isNewTokenAvailable(){
	        return newTokenAvailable;
	    }

	    private static void setNewTokenAvailable(
	            boolean newTokenAvailable) {
	        MyFirebaseInstanceIDService.newTokenAvailable = newTokenAvailable;
	    }

	    private static String getToken(){
	    	token = FirebaseInstanceId.getInstance().getToken();
	        return token;
	    }



	@Override
	public void onTokenRefresh() {
		// Fetch the updated Instance ID token and remember it.
		FirebaseInstanceId.getInstance().getInstanceId()
		.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> task) {
				// A failed fetch returns early, so the earlier token and the flag stay as they
				// were.
				if (!task.isSuccessful()) {
					return;
				}

				// Get new Instance ID token
                Objects.requireNonNull(task.getResult());
                token = task.getResult().getToken();

				Log.d(Common.LOG_TAG, "Refreshed token: " + token);

				setNewTokenAvailable(true);
			}
		});
	}
}
