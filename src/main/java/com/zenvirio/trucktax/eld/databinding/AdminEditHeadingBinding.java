/*
 * Binds the five views of the admin_edit_heading layout, two guidelines and three text views,
 * under a ConstraintLayout root. inflate always inflates without attaching, optionally adds the
 * result to a parent, and then calls bind. bind resolves each id in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class AdminEditHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up and kept like any other child, so removing one from the layout makes
   * bind fail even though nothing may read this field.
   */
  @NonNull
  public final Guideline glHdgOne;

  @NonNull
  public final Guideline glHdgTwo;

  @NonNull
  public final TextView tvCurrentLog;

  @NonNull
  public final TextView tvEditedLog;

  @NonNull
  public final TextView tvType;

  private AdminEditHeadingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glHdgOne,
      @NonNull Guideline glHdgTwo, @NonNull TextView tvCurrentLog, @NonNull TextView tvEditedLog,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.glHdgOne = glHdgOne;
    this.glHdgTwo = glHdgTwo;
    this.tvCurrentLog = tvCurrentLog;
    this.tvEditedLog = tvEditedLog;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminEditHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminEditHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which is the view bind must
    // search from.
    View root = inflater.inflate(R.layout.admin_edit_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminEditHeadingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several are missing: gl_hdg_one is checked
    // before gl_hdg_two, then the three text views.
    missingId: {
      id = R.id.gl_hdg_one;
      Guideline glHdgOne = ViewBindings.findChildViewById(rootView, id);
      if (glHdgOne == null) {
        break missingId;
      }

      id = R.id.gl_hdg_two;
      Guideline glHdgTwo = ViewBindings.findChildViewById(rootView, id);
      if (glHdgTwo == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_current_log;
      TextView tvCurrentLog = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLog == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_edited_log;
      TextView tvEditedLog = ViewBindings.findChildViewById(rootView, id);
      if (tvEditedLog == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views.
      return new AdminEditHeadingBinding((ConstraintLayout) rootView, glHdgOne, glHdgTwo,
          tvCurrentLog, tvEditedLog, tvType);
    }
    // id still holds the value from the failed lookup, because each assignment happens just before
    // its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
