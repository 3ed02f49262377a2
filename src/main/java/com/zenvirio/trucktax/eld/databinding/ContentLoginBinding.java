/*
 * Gives typed access to the content_login layout's three required children: a LinearLayout, a
 * TextView and an ImageView. It follows the same inflate-then-bind path as the other bindings. If
 * an id is missing, bind throws a NullPointerException that names the first one not found.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ContentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final TextView loginFullscreenContent;

  @NonNull
  public final ImageView logo;

  /**
   * Private, so the only way to get an instance is bind, which passes it only non-null views.
   */
  private ContentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loginContent, @NonNull TextView loginFullscreenContent,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.loginContent = loginContent;
    this.loginFullscreenContent = loginFullscreenContent;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in order: login_content first, then login_fullscreen_content, then logo.
    // Only the first missing id is reported.
    missingId: {
      id = R.id.login_content;
      LinearLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.login_fullscreen_content;
      TextView loginFullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (loginFullscreenContent == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout; any other root class gives a
      // ClassCastException.
      return new ContentLoginBinding((RelativeLayout) rootView, loginContent,
          loginFullscreenContent, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
