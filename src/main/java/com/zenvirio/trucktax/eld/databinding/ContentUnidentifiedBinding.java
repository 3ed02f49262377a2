/*
 * Holds typed references to the views of the content_unidentified layout, obtained by inflating
 * that layout or by binding an existing tree. bind looks up five children in a fixed order. It
 * wraps the dash_driver_details_layout child in a nested DriverDetailsLayoutBinding before
 * checking the rest, and throws on the first view it cannot find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class ContentUnidentifiedBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout. The root of the bound tree must
   * therefore be a RelativeLayout, or bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This nested binding is built from the dash_driver_details_layout child, so the views inside
   * that child are reached through it.
   */
  @NonNull
  public final DriverDetailsLayoutBinding dashDriverDetailsLayout;

  @NonNull
  public final TextView dashFullscreenContent;

  @NonNull
  public final RelativeLayout layoutObdConnect;

  @NonNull
  public final RelativeLayout loginContent;

  @NonNull
  public final TextView splashText;

  private ContentUnidentifiedBinding(@NonNull RelativeLayout rootView,
      @NonNull DriverDetailsLayoutBinding dashDriverDetailsLayout,
      @NonNull TextView dashFullscreenContent, @NonNull RelativeLayout layoutObdConnect,
      @NonNull RelativeLayout loginContent, @NonNull TextView splashText) {
    this.rootView = rootView;
    this.dashDriverDetailsLayout = dashDriverDetailsLayout;
    this.dashFullscreenContent = dashFullscreenContent;
    this.layoutObdConnect = layoutObdConnect;
    this.loginContent = loginContent;
    this.splashText = splashText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUnidentifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUnidentifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's own root. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_unidentified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUnidentifiedBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null stores its ID and breaks here. Everything after it is
    // skipped, including the constructor.
    missingId: {
      View dashDriverDetailsLayout = rootView.findViewById(R.id.dash_driver_details_layout);
      if (dashDriverDetailsLayout == null) {
        id = R.id.dash_driver_details_layout;
        break missingId;
      }
      // This nested bind runs before the remaining lookups here. Any exception it throws therefore
      // comes out before a missing view of this layout is detected.
      DriverDetailsLayoutBinding binding_dashDriverDetailsLayout = DriverDetailsLayoutBinding.bind(dashDriverDetailsLayout);

      TextView dashFullscreenContent = rootView.findViewById(R.id.dash_fullscreen_content);
      if (dashFullscreenContent == null) {
        id = R.id.dash_fullscreen_content;
        break missingId;
      }

      RelativeLayout layoutObdConnect = rootView.findViewById(R.id.layout_obd_connect);
      if (layoutObdConnect == null) {
        id = R.id.layout_obd_connect;
        break missingId;
      }

      RelativeLayout loginContent = rootView.findViewById(R.id.login_content);
      if (loginContent == null) {
        id = R.id.login_content;
        break missingId;
      }

      TextView splashText = rootView.findViewById(R.id.splash_text);
      if (splashText == null) {
        id = R.id.splash_text;
        break missingId;
      }

      // This is reached only when all five lookups succeed, so every field is set non-null.
      return new ContentUnidentifiedBinding((RelativeLayout) rootView,
          binding_dashDriverDetailsLayout, dashFullscreenContent, layoutObdConnect, loginContent,
          splashText);
    }
    // Converts the failing ID to its full resource name so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
