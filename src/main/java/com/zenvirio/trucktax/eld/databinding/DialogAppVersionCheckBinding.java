/*
 * Binds the app version check dialog: skip and update buttons, label and value text views for the
 * current and new version, an update message, and a Guideline. Every inflate path ends in bind,
 * which finds each of the eight views by id in declaration order and builds the binding only if
 * none is missing. On a miss it throws a NullPointerException naming the missing id's resource
 * name. A layout edit that drops or renames one of these views therefore fails the first time the
 * dialog is bound.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogAppVersionCheckBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnSkip;

  public final Button btnUpdate;

  public final TextView tvAppCurrentVersion;

  public final TextView tvAppCurrentVersionLbl;

  /**
   * A layout guide rather than a visible widget, but it is required like the rest, so removing it
   * from the layout still makes bind throw.
   */
  public final Guideline tvAppGuide50;

  public final TextView tvAppNewVersion;

  public final TextView tvAppNewVersionLbl;

  public final TextView tvAppUpdateMsg;

  private DialogAppVersionCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSkip, @NonNull Button btnUpdate, @NonNull TextView tvAppCurrentVersion,
      @NonNull TextView tvAppCurrentVersionLbl, @NonNull Guideline tvAppGuide50,
      @NonNull TextView tvAppNewVersion, @NonNull TextView tvAppNewVersionLbl,
      @NonNull TextView tvAppUpdateMsg) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnUpdate = btnUpdate;
    this.tvAppCurrentVersion = tvAppCurrentVersion;
    this.tvAppCurrentVersionLbl = tvAppCurrentVersionLbl;
    this.tvAppGuide50 = tvAppGuide50;
    this.tvAppNewVersion = tvAppNewVersion;
    this.tvAppNewVersionLbl = tvAppNewVersionLbl;
    this.tvAppUpdateMsg = tvAppUpdateMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppVersionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppVersionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand below, so the same bind call serves both
    // attached and detached use.
    View root = inflater.inflate(R.layout.dialog_app_version_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppVersionCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. If btn_update is absent, the six ids after it are never
    // checked and the message names only btn_update.
    missingId: {
      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tv_app_current_version;
      TextView tvAppCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_current_version_lbl;
      TextView tvAppCurrentVersionLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCurrentVersionLbl == null) {
        break missingId;
      }

      id = R.id.tv_app_guide_50;
      // The helper's return type is inferred from the variable, so a view with this id of another
      // class would fail at this assignment with ClassCastException rather than take the
      // missing-id path.
      Guideline tvAppGuide50 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppGuide50 == null) {
        break missingId;
      }

      id = R.id.tv_app_new_version;
      TextView tvAppNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_new_version_lbl;
      TextView tvAppNewVersionLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNewVersionLbl == null) {
        break missingId;
      }

      id = R.id.tv_app_update_msg;
      TextView tvAppUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateMsg == null) {
        break missingId;
      }

      // The ConstraintLayout cast ties bind to a root of that type.
      return new DialogAppVersionCheckBinding((ConstraintLayout) rootView, btnSkip, btnUpdate,
          tvAppCurrentVersion, tvAppCurrentVersionLbl, tvAppGuide50, tvAppNewVersion,
          tvAppNewVersionLbl, tvAppUpdateMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
