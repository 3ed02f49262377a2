/*
 * Binds the dialog_unidentified_change layout to typed fields: text views for labels and info, a
 * multiline comment field, OK and cancel buttons, and a MultilineRadioGroup with three radio
 * buttons. Both inflate overloads end in bind, which casts the ConstraintLayout root as
 * unidentifiedChange and then looks up the twelve children by id, one after another. The first
 * child that is absent stops the lookups and is named in a NullPointerException, so a returned
 * binding has every field set. Each child must also be of its field's declared type; otherwise the
 * assignment in bind throws a ClassCastException.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;
import com.zenvirio.trucktax.eld.customResources.MultilineRadioGroup;

public final class DialogUnidentifiedChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout unidentifiedChange;

  @NonNull
  public final TextView unidentifiedChangeAt;

  @NonNull
  public final TextView unidentifiedChangeAtInfo;

  @NonNull
  public final TextView unidentifiedChangeAtLbl;

  @NonNull
  public final Button unidentifiedChangeCancel;

  /**
   * Typed as MultilineEditText, so bind fails with a ClassCastException if the view under this id
   * is not that class or a subclass of it.
   */
  @NonNull
  public final MultilineEditText unidentifiedChangeComment;

  @NonNull
  public final Button unidentifiedChangeOk;

  @NonNull
  public final TextView unidentifiedChangeOtherInfo;

  /**
   * This is the first of three radio buttons that are bound separately from unidentifiedChangeRg.
   * They are looked up from the root rather than from the group, so each one is found wherever it
   * sits below the root.
   */
  @NonNull
  public final RadioButton unidentifiedChangeROf;

  @NonNull
  public final RadioButton unidentifiedChangeRPu;

  @NonNull
  public final RadioButton unidentifiedChangeRSb;

  /**
   * Typed as MultilineRadioGroup, so the view in the layout must be that class or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final MultilineRadioGroup unidentifiedChangeRg;

  @NonNull
  public final TextView unidentifiedChangeTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private DialogUnidentifiedChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout unidentifiedChange, @NonNull TextView unidentifiedChangeAt,
      @NonNull TextView unidentifiedChangeAtInfo, @NonNull TextView unidentifiedChangeAtLbl,
      @NonNull Button unidentifiedChangeCancel,
      @NonNull MultilineEditText unidentifiedChangeComment, @NonNull Button unidentifiedChangeOk,
      @NonNull TextView unidentifiedChangeOtherInfo, @NonNull RadioButton unidentifiedChangeROf,
      @NonNull RadioButton unidentifiedChangeRPu, @NonNull RadioButton unidentifiedChangeRSb,
      @NonNull MultilineRadioGroup unidentifiedChangeRg, @NonNull TextView unidentifiedChangeTv) {
    this.rootView = rootView;
    this.unidentifiedChange = unidentifiedChange;
    this.unidentifiedChangeAt = unidentifiedChangeAt;
    this.unidentifiedChangeAtInfo = unidentifiedChangeAtInfo;
    this.unidentifiedChangeAtLbl = unidentifiedChangeAtLbl;
    this.unidentifiedChangeCancel = unidentifiedChangeCancel;
    this.unidentifiedChangeComment = unidentifiedChangeComment;
    this.unidentifiedChangeOk = unidentifiedChangeOk;
    this.unidentifiedChangeOtherInfo = unidentifiedChangeOtherInfo;
    this.unidentifiedChangeROf = unidentifiedChangeROf;
    this.unidentifiedChangeRPu = unidentifiedChangeRPu;
    this.unidentifiedChangeRSb = unidentifiedChangeRSb;
    this.unidentifiedChangeRg = unidentifiedChangeRg;
    this.unidentifiedChangeTv = unidentifiedChangeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnidentifiedChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnidentifiedChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here returns the inflated root itself while still taking layout params from a
    // given parent. The attach below is separate, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unidentified_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnidentifiedChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by casting, because findChildViewById only looks at descendants and
      // cannot return the root. A root that is not a ConstraintLayout throws a ClassCastException
      // here, before any lookup runs.
      ConstraintLayout unidentifiedChange = (ConstraintLayout) rootView;

      // From here on, each lookup assigns id first, so a break leaves id naming the view that was
      // not found. For example, if unidentified_change_comment is absent, the four lookups before
      // it succeed and the exception names the comment id.
      id = com.eldmandate.eld.R.id.unidentified_change_at;
      TextView unidentifiedChangeAt = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeAt == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_change_at_info;
      TextView unidentifiedChangeAtInfo = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeAtInfo == null) {
        break missingId;
      }

      id = R.id.unidentified_change_at_lbl;
      TextView unidentifiedChangeAtLbl = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeAtLbl == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_change_cancel;
      Button unidentifiedChangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeCancel == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_change_comment;
      MultilineEditText unidentifiedChangeComment = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeComment == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_change_ok;
      Button unidentifiedChangeOk = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeOk == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_change_other_info;
      TextView unidentifiedChangeOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeOtherInfo == null) {
        break missingId;
      }

      id = R.id.unidentified_change_r_of;
      RadioButton unidentifiedChangeROf = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeROf == null) {
        break missingId;
      }

      id = R.id.unidentified_change_r_pu;
      RadioButton unidentifiedChangeRPu = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeRPu == null) {
        break missingId;
      }

      id = R.id.unidentified_change_r_sb;
      RadioButton unidentifiedChangeRSb = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeRSb == null) {
        break missingId;
      }

      id = R.id.unidentified_change_rg;
      MultilineRadioGroup unidentifiedChangeRg = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeRg == null) {
        break missingId;
      }

      id = R.id.unidentified_change_tv;
      TextView unidentifiedChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedChangeTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as unidentifiedChange, so both fields
      // refer to the same view.
      return new DialogUnidentifiedChangeBinding((ConstraintLayout) rootView, unidentifiedChange,
          unidentifiedChangeAt, unidentifiedChangeAtInfo, unidentifiedChangeAtLbl,
          unidentifiedChangeCancel, unidentifiedChangeComment, unidentifiedChangeOk,
          unidentifiedChangeOtherInfo, unidentifiedChangeROf, unidentifiedChangeRPu,
          unidentifiedChangeRSb, unidentifiedChangeRg, unidentifiedChangeTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
