/*
 * A ViewGroup holding one SurfaceView, made and added in the constructor, for a camera preview to
 * draw on. getSurfaceView hands that surface out, and onLayout stretches every child over the
 * whole view.
 */
package com.zenvirio.trucktax.eld.customResources.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * The camera preview area of the full image screen: a surface the camera draws on, laid out to
 * fill the view.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child bounds are relative to this view, so each child spans right - left by bottom -
            // top from the origin rather than the parent's coordinates.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
