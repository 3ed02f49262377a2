/*
 * Holds references to the clear-data warning dialog's cancel and OK buttons, its list and its
 * three text views, under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * then call bind, which resolves the children in declaration order. bind returns an instance only
 * if every child exists, and otherwise throws an exception naming the first missing id.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogWarnClearDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearDataCancel;

  @NonNull
  public final Button clearDataOk;

  @NonNull
  public final TextView warnClearDataAdditionalWarning;

  @NonNull
  public final ListView warnClearDataList;

  @NonNull
  public final TextView warnClearDataText;

  @NonNull
  public final TextView warnClearDataWarningText;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private DialogWarnClearDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clearDataCancel, @NonNull Button clearDataOk,
      @NonNull TextView warnClearDataAdditionalWarning, @NonNull ListView warnClearDataList,
      @NonNull TextView warnClearDataText, @NonNull TextView warnClearDataWarningText) {
    this.rootView = rootView;
    this.clearDataCancel = clearDataCancel;
    this.clearDataOk = clearDataOk;
    this.warnClearDataAdditionalWarning = warnClearDataAdditionalWarning;
    this.warnClearDataList = warnClearDataList;
    this.warnClearDataText = warnClearDataText;
    this.warnClearDataWarningText = warnClearDataWarningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarnClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarnClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens below, so bind sees the same
    // root view either way.
    View root = inflater.inflate(R.layout.dialog_warn_clear_data, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarnClearDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw below, with id left at the view that was missing. For
    // example, if clear_data_ok is absent, the message names it even though later views were never
    // checked.
    missingId: {
      id = R.id.clear_data_cancel;
      Button clearDataCancel = ViewBindings.findChildViewById(rootView, id);
      if (clearDataCancel == null) {
        break missingId;
      }

      id = R.id.clear_data_ok;
      Button clearDataOk = ViewBindings.findChildViewById(rootView, id);
      if (clearDataOk == null) {
        break missingId;
      }

      id = R.id.warn_clear_data_additional_warning;
      TextView warnClearDataAdditionalWarning = ViewBindings.findChildViewById(rootView, id);
      if (warnClearDataAdditionalWarning == null) {
        break missingId;
      }

      id = R.id.warn_clear_data_list;
      ListView warnClearDataList = ViewBindings.findChildViewById(rootView, id);
      if (warnClearDataList == null) {
        break missingId;
      }

      id = R.id.warn_clear_data_text;
      TextView warnClearDataText = ViewBindings.findChildViewById(rootView, id);
      if (warnClearDataText == null) {
        break missingId;
      }

      id = R.id.warn_clear_data_warning_text;
      TextView warnClearDataWarningText = ViewBindings.findChildViewById(rootView, id);
      if (warnClearDataWarningText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogWarnClearDataBinding((ConstraintLayout) rootView, clearDataCancel,
          clearDataOk, warnClearDataAdditionalWarning, warnClearDataList, warnClearDataText,
          warnClearDataWarningText);
    }
    // Reached only through a break. It converts the numeric id to its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
