/*
 * Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view), which no registry here
 * serves. The app only names it as a view of the full-image camera screen; it is a plain
 * FrameLayout that shows nothing, since no camera runs under the host.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lacks CameraX's getSurfaceProvider, so no camera Preview can attach.
 */
public class PreviewView extends FrameLayout {
  public PreviewView(Context context) {
    super(context);
  }

  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
