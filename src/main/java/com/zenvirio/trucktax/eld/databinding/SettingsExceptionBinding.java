/*
 * Binds the children of the settings_exception layout to nine typed, final fields plus the
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each child by id in declaration order and builds the instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

/**
 * Instances come only from bind through the private constructor, and the fields are never
 * reassigned.
 */
public final class SettingsExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * A nested ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * etReason and tilReason are located independently by their own ids. bind does not check that
   * the EditText sits inside the TextInputLayout.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RadioGroup rbLayoutParent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * TextInputLayout comes from the Material components library, so error and hint handling for the
   * reason field goes through its API.
   */
  @NonNull
  public final TextInputLayout tilReason;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfo;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private SettingsExceptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clInfo, @NonNull EditText etReason, @NonNull ImageView ivInfo,
      @NonNull RadioGroup rbLayoutParent, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilReason, @NonNull TextView tvError, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clInfo = clInfo;
    this.etReason = etReason;
    this.ivInfo = ivInfo;
    this.rbLayoutParent = rbLayoutParent;
    this.scrollView = scrollView;
    this.tilReason = tilReason;
    this.tvError = tvError;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params, while the attach flag stays false. When
    // attachToParent is true, parent must be non-null, because addView is called on it before bind
    // runs.
    View root = inflater.inflate(R.layout.settings_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsExceptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, with id still set to the value that failed, and
    // falls through to the throw below.
    missingId: {
      // Eight of the nine ids come from a different R class. Only scroll_view uses this module's
      // R.
      id = com.eldmandate.eld.R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.rb_layout_parent;
      RadioGroup rbLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (rbLayoutParent == null) {
        break missingId;
      }

      // The one lookup that uses this module's R class. The layout must carry this id on a
      // descendant of the root.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.til_reason;
      TextInputLayout tilReason = ViewBindings.findChildViewById(rootView, id);
      if (tilReason == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass. A root of another
      // type raises ClassCastException.
      return new SettingsExceptionBinding((ConstraintLayout) rootView, btnSave, clInfo, etReason,
          ivInfo, rbLayoutParent, scrollView, tilReason, tvError, tvInfo);
    }
    // Converts the failing id to its full resource name, so the message identifies the exact view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
