/*
 * Gives typed access to the mobile-data prompt dialog's views: two cancel/ok buttons, an on-ok
 * button and the prompt text. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each child by id, stops at the first one it cannot find, and only then calls the
 * private constructor. getRoot returns the RelativeLayout that the dialog displays.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogPromptMobileDataBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to RelativeLayout, so a root
   * of any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mobileDataPromptCancel;

  @NonNull
  public final Button mobileDataPromptOk;

  @NonNull
  public final Button mobileDataPromptOnOk;

  @NonNull
  public final TextView mobileDataPromptText;

  /**
   * Private, so every instance comes from bind after all four child views have been found.
   */
  private DialogPromptMobileDataBinding(@NonNull RelativeLayout rootView,
      @NonNull Button mobileDataPromptCancel, @NonNull Button mobileDataPromptOk,
      @NonNull Button mobileDataPromptOnOk, @NonNull TextView mobileDataPromptText) {
    this.rootView = rootView;
    this.mobileDataPromptCancel = mobileDataPromptCancel;
    this.mobileDataPromptOk = mobileDataPromptOk;
    this.mobileDataPromptOnOk = mobileDataPromptOnOk;
    this.mobileDataPromptText = mobileDataPromptText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptMobileDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptMobileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps attachment in this method's hands, while a
    // non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_prompt_mobile_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptMobileDataBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first missing view. If the cancel
    // button is found but the ok button is not, id still holds mobile_data_prompt_ok and the
    // exception names that resource.
    int id;
    missingId: {
      id = R.id.mobile_data_prompt_cancel;
      // findChildViewById searches the descendants of rootView. A root that is not a ViewGroup
      // yields null here, so the first lookup reports the failure.
      Button mobileDataPromptCancel = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataPromptCancel == null) {
        break missingId;
      }

      id = R.id.mobile_data_prompt_ok;
      Button mobileDataPromptOk = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataPromptOk == null) {
        break missingId;
      }

      id = R.id.mobile_data_prompt_on_ok;
      Button mobileDataPromptOnOk = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataPromptOnOk == null) {
        break missingId;
      }

      id = R.id.mobile_data_prompt_text;
      TextView mobileDataPromptText = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataPromptText == null) {
        break missingId;
      }

      return new DialogPromptMobileDataBinding((RelativeLayout) rootView, mobileDataPromptCancel,
          mobileDataPromptOk, mobileDataPromptOnOk, mobileDataPromptText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
