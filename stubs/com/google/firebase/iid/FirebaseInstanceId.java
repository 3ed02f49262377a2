/*
 * Stand-in for Firebase Instance ID (see com.google.firebase.messaging.FirebaseMessaging): the
 * instance's id and token are the messaging stand-in's token.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return FirebaseMessaging.getInstance().getToken().getResult();
    }

    /**
     * Id and token are the same value here, whereas in Firebase Instance ID they differ.
     */
    public Task<InstanceIdResult> getInstanceId() {
        final String token = getToken();
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return token;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
