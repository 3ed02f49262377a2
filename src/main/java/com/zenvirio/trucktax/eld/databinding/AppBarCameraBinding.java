/*
 * Binds the app_bar_camera layout. inflate creates the tree, and bind finds the single
 * content_about child and wraps it in an ActivityFullImageBinding kept in the contentAbout field.
 * If that child is absent, bind throws a NullPointerException carrying the id's resource name
 * instead of returning a partial binding.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class AppBarCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityFullImageBinding contentAbout;

  private AppBarCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityFullImageBinding contentAbout) {
    this.rootView = rootView;
    this.contentAbout = contentAbout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it directly
   * after inflating unattached.
   */
  @NonNull
  public static AppBarCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_about;
      View contentAbout = ViewBindings.findChildViewById(rootView, id);
      if (contentAbout == null) {
        break missingId;
      }
      ActivityFullImageBinding binding_contentAbout = ActivityFullImageBinding.bind(contentAbout);

      // The root is cast to RelativeLayout, so binding a view of another type fails here with a
      // ClassCastException.
      return new AppBarCameraBinding((RelativeLayout) rootView, binding_contentAbout);
    }
    // Only content_about can be missing here, so id always holds R.id.content_about and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
