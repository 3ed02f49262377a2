/*
 * Binds the notification_tool_tip layout, whose root LinearLayout serves as the tooltip container
 * and holds a header TextView and a message TextView. inflate builds the layout and hands it to
 * bind. bind fails with a NullPointerException naming the first text view it cannot find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class NotificationToolTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout notificationTooltip;

  @NonNull
  public final TextView notificationTooltipHeader;

  @NonNull
  public final TextView notificationTooltipMessage;

  private NotificationToolTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationTooltip, @NonNull TextView notificationTooltipHeader,
      @NonNull TextView notificationTooltipMessage) {
    this.rootView = rootView;
    this.notificationTooltip = notificationTooltip;
    this.notificationTooltipHeader = notificationTooltipHeader;
    this.notificationTooltipMessage = notificationTooltipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationToolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationToolTipBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // even when both text views exist.
    LinearLayout notificationTooltip = (LinearLayout) rootView;

    int id;
    // The header is looked up before the message, so when both are missing the error names only
    // the header.
    missingId: {
      // The tooltip ids live in the R class of the com.eldmandate.eld package
      id = com.eldmandate.eld.R.id.notification_tooltip_header;
      TextView notificationTooltipHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationTooltipHeader == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.notification_tooltip_message;
      TextView notificationTooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationTooltipMessage == null) {
        break missingId;
      }

      return new NotificationToolTipBinding((LinearLayout) rootView, notificationTooltip,
          notificationTooltipHeader, notificationTooltipMessage);
    }
    // This is reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
