/*
 * Binds the views of the dvir_custom_popup layout, whose root is a RelativeLayout, to typed final
 * fields. inflate inflates the layout and optionally attaches it, then bind looks up each child by
 * id and builds the object only when all of them are present. rlCustomLayout is the one field that
 * is not looked up: it is the root itself, so it and getRoot() return the same object.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DvirCustomPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dvirCusPopupButtonLayout;

  @NonNull
  public final ImageButton dvirListCloseButton;

  @NonNull
  public final Button dvirListEditButton;

  @NonNull
  public final TextView dvirListPopupHeading;

  @NonNull
  public final RelativeLayout dvirListPopupHeadingLayout;

  @NonNull
  public final Button dvirListViewButton;

  /**
   * Typed only as View, so any view type with this id binds.
   */
  @NonNull
  public final View dvirPopupSeperator;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlCustomLayout;

  @NonNull
  public final TextView tv;

  private DvirCustomPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dvirCusPopupButtonLayout,
      @NonNull ImageButton dvirListCloseButton, @NonNull Button dvirListEditButton,
      @NonNull TextView dvirListPopupHeading,
      @NonNull RelativeLayout dvirListPopupHeadingLayout, @NonNull Button dvirListViewButton,
      @NonNull View dvirPopupSeperator, @NonNull RelativeLayout rlCustomLayout,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.dvirCusPopupButtonLayout = dvirCusPopupButtonLayout;
    this.dvirListCloseButton = dvirListCloseButton;
    this.dvirListEditButton = dvirListEditButton;
    this.dvirListPopupHeading = dvirListPopupHeading;
    this.dvirListPopupHeadingLayout = dvirListPopupHeadingLayout;
    this.dvirListViewButton = dvirListViewButton;
    this.dvirPopupSeperator = dvirPopupSeperator;
    this.rlCustomLayout = rlCustomLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirCustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, with parent used only for layout params;
    // passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dvir_custom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirCustomPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // As in the checks below, id is assigned before each lookup so that after a break it names the
    // view that was missing.
    missingId: {
      id = R.id.dvir_cus_popup_button_layout;
      RelativeLayout dvirCusPopupButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirCusPopupButtonLayout == null) {
        break missingId;
      }

      id = R.id.dvir_list_close_button;
      ImageButton dvirListCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dvirListCloseButton == null) {
        break missingId;
      }

      id = R.id.dvir_list_edit_button;
      Button dvirListEditButton = ViewBindings.findChildViewById(rootView, id);
      if (dvirListEditButton == null) {
        break missingId;
      }

      id = R.id.dvir_list_popup_heading;
      TextView dvirListPopupHeading = ViewBindings.findChildViewById(rootView, id);
      if (dvirListPopupHeading == null) {
        break missingId;
      }

      id = R.id.dvir_list_popup_heading_layout;
      RelativeLayout dvirListPopupHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirListPopupHeadingLayout == null) {
        break missingId;
      }

      id = R.id.dvir_list_view_button;
      Button dvirListViewButton = ViewBindings.findChildViewById(rootView, id);
      if (dvirListViewButton == null) {
        break missingId;
      }

      id = R.id.dvir_popup_seperator;
      View dvirPopupSeperator = ViewBindings.findChildViewById(rootView, id);
      if (dvirPopupSeperator == null) {
        break missingId;
      }

      // Assigned from the root without a null check, because findChildViewById searches the root's
      // children and their descendants, never the root itself. A root that is not a RelativeLayout
      // throws a ClassCastException here, before the tv lookup runs.
      RelativeLayout rlCustomLayout = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast again for the private field, so it and rlCustomLayout hold the same
      // reference.
      return new DvirCustomPopupBinding((RelativeLayout) rootView, dvirCusPopupButtonLayout,
          dvirListCloseButton, dvirListEditButton, dvirListPopupHeading,
          dvirListPopupHeadingLayout, dvirListViewButton, dvirPopupSeperator, rlCustomLayout, tv);
    }
    // Only reached through a break, so id is the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
