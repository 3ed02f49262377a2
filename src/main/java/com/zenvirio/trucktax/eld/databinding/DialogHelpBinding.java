/*
 * Inflates or wraps the dialog_help layout and exposes its ListView and error TextView. bind looks
 * up both by id beneath the root and throws a NullPointerException naming the first that is
 * missing.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvPhoneNo;

  @NonNull
  public final TextView tvError;

  private DialogHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ListView lvPhoneNo,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.lvPhoneNo = lvPhoneNo;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned root stays the inflated layout; attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.lv_phone_no;
      ListView lvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (lvPhoneNo == null) {
        break missingId;
      }

      // This id comes from a different R class than lv_phone_no's, so the view is found only if
      // the layout's view has that same integer.
      id = com.eldmandate.eld.R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after both
      // lookups succeed.
      return new DialogHelpBinding((ConstraintLayout) rootView, lvPhoneNo, tvError);
    }
    // This line is reached only after a break, with id naming the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
