/*
 * Queues Volley requests on two RequestQueues, each built from the application context the first
 * time it is needed. Both public methods pass their queue to add, which logs entry and exit,
 * refuses the request when AppController reports no network, and otherwise tags and queues it. The
 * two queues keep separate workers, so a request on one does not wait behind the other.
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;

/**
 * Holds the app's Volley queues; every Volley call of the app is queued here through
 * AppController.addToRequestQueue / addToSubmissionQueue. Submissions (log sharing) have their own
 * queue so that a slow one does not hold back the sync calls. A request is refused (false) while
 * no network is available, so that the caller can say so at once.
 */
public class VolleyRequest {

    private static String className = "VolleyRequest";
    private final AppController appController;
    private RequestQueue requestQueue;
    private RequestQueue submissionQueue;

    public VolleyRequest(AppController appController) {
        this.appController = appController;
    }

    public <T> boolean addToRequestQueue(Request<T> req, String tag) {
        // The queue is built on the first call rather than in the constructor, and from the
        // application context, so it never holds on to an activity.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(appController.getApplicationContext());
        return add(requestQueue, req, tag);
    }

    public <T> boolean addToSubmissionQueue(Request<T> req, String tag) {
        if (submissionQueue == null)
            submissionQueue = Volley.newRequestQueue(appController.getApplicationContext());
        return add(submissionQueue, req, tag);
    }

    private <T> boolean add(RequestQueue queue, Request<T> req, String tag) {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + tag + " " + req.getUrl());
        // The network check comes before tagging and queuing, so a refused request never reaches
        // Volley and none of its listeners will fire; the false return is the caller's only
        // signal.
        if (!appController.isNetworkAvailable()) {
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + tag + ": no network");
            return false;
        }
        // The tag lets every request of the same tag be cancelled together through the queue's
        // cancelAll.
        req.setTag(tag);
        queue.add(req);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + tag);
        return true;
    }
}
