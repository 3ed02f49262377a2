package com.zenvirio.trucktax.eld.common.listener;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.dialog.HomeDialog;

public class MyTouchListener implements View.OnTouchListener {
    /** The activity. */
    private Activity activity;
    private HomeDialog homeDialog;

    public MyTouchListener(Activity a) {
        activity = a;
    }

    public void setHomeDialog(HomeDialog homedialog){
        homeDialog = homedialog;
    }

    /**
     * Only the about view reacts: it fires its click once on finger up, and plays the zoom
     * animation only on finger down.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.about_content) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.performClick();
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in));
            }
        }
        // Returning true consumes every touch, so the view's own touch handling never runs.
        return true;
    }
}
