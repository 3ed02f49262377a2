/*
 * Binds the fragment_notification layout: its LinearLayout root and the one ListView inside it.
 * inflate inflates the layout without attaching, adds the root to the parent only when asked, and
 * then calls bind. bind finds the list by id and throws a NullPointerException naming that id if
 * the list is absent.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentNotification;

  @NonNull
  public final ListView notificationList;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentNotification, @NonNull ListView notificationList) {
    this.rootView = rootView;
    this.fragmentNotification = fragmentNotification;
    this.notificationList = notificationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches through addView below, so bind always receives the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is stored here, so fragmentNotification and getRoot() refer to the same
      // view; the cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout fragmentNotification = (LinearLayout) rootView;

      id = R.id.notification_list;
      // The only required lookup, so a break can only leave notification_list in id.
      ListView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((LinearLayout) rootView, fragmentNotification,
          notificationList);
    }
    // getResourceName turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
