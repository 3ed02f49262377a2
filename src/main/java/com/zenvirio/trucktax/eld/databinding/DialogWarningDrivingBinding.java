/*
 * Binds the driving-warning dialog layout, a RelativeLayout root holding a single warning
 * TextView. inflate inflates the layout and calls bind, which looks the text view up by id and
 * throws an exception naming the id if it is missing.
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
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogWarningDrivingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idleDrivingWarningText;

  /**
   * Private, so every instance comes from bind with a text view that was found.
   */
  private DialogWarningDrivingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idleDrivingWarningText) {
    this.rootView = rootView;
    this.idleDrivingWarningText = idleDrivingWarningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must be
    // non-null, or the addView below throws.
    View root = inflater.inflate(R.layout.dialog_warning_driving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningDrivingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only lookup; if it fails, the break goes straight to the throw naming
    // idle_driving_warning_text.
    missingId: {
      id = R.id.idle_driving_warning_text;
      TextView idleDrivingWarningText = ViewBindings.findChildViewById(rootView, id);
      if (idleDrivingWarningText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new DialogWarningDrivingBinding((RelativeLayout) rootView, idleDrivingWarningText);
    }
    // Reached only after the break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
