/*
 * Inflates or wraps the dialog_layout layout and exposes seven required child views as public
 * final fields. bind finds each view by id beneath the root in a fixed order and throws a
 * NullPointerException naming the first missing one, so a returned binding holds all seven.
 * popLayout can never be the root itself, since the lookups search only views below the root.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout popBody;

  @NonNull
  public final ConstraintLayout popHeader;

  @NonNull
  public final ImageView popHeaderInfo;

  @NonNull
  public final TextView popHeaderText;

  @NonNull
  public final ImageView popHeaderWarning;

  @NonNull
  public final RelativeLayout popLayout;

  /**
   * Held as a plain View, so the layout may use any view type for pop_separator.
   */
  @NonNull
  public final View popSeparator;

  private DialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout popBody,
      @NonNull ConstraintLayout popHeader, @NonNull ImageView popHeaderInfo,
      @NonNull TextView popHeaderText, @NonNull ImageView popHeaderWarning,
      @NonNull RelativeLayout popLayout, @NonNull View popSeparator) {
    this.rootView = rootView;
    this.popBody = popBody;
    this.popHeader = popHeader;
    this.popHeaderInfo = popHeaderInfo;
    this.popHeaderText = popHeaderText;
    this.popHeaderWarning = popHeaderWarning;
    this.popLayout = popLayout;
    this.popSeparator = popSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // pop_body and pop_header_text take their ids from a different R class than the other five,
      // so each is found only if the layout's view carries that same integer.
      id = com.eldmandate.eld.R.id.pop_body;
      ConstraintLayout popBody = ViewBindings.findChildViewById(rootView, id);
      if (popBody == null) {
        break missingId;
      }

      id = R.id.pop_header;
      ConstraintLayout popHeader = ViewBindings.findChildViewById(rootView, id);
      if (popHeader == null) {
        break missingId;
      }

      id = R.id.pop_header_info;
      ImageView popHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (popHeaderInfo == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.pop_header_text;
      TextView popHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (popHeaderText == null) {
        break missingId;
      }

      id = R.id.pop_header_warning;
      ImageView popHeaderWarning = ViewBindings.findChildViewById(rootView, id);
      if (popHeaderWarning == null) {
        break missingId;
      }

      // This lookup is reached only after the first five views are found; a missing pop_layout
      // leaves id as R.id.pop_layout, and the message names it.
      id = R.id.pop_layout;
      RelativeLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.pop_separator;
      View popSeparator = ViewBindings.findChildViewById(rootView, id);
      if (popSeparator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all seven
      // lookups pass.
      return new DialogLayoutBinding((RelativeLayout) rootView, popBody, popHeader, popHeaderInfo,
          popHeaderText, popHeaderWarning, popLayout, popSeparator);
    }
    // The stored id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
