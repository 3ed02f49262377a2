/*
 * Binds the self_ins_exp_lv_data layout, whose root is a LinearLayout, to fourteen required child
 * views. These are four value TextViews (event, location, odometer, comments), the LinearLayouts
 * that share those names with a _layout suffix, the single and split containers, and three label
 * TextViews. bind finds them in a fixed order and gives them to the private constructor; inflate
 * only creates the tree and then calls bind. The first absent id aborts binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsExpLvDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editDataComments;

  /**
   * Held separately from editDataComments, so a caller can act on the container and on the text
   * view independently.
   */
  @NonNull
  public final LinearLayout editDataCommentsLayout;

  @NonNull
  public final TextView editDataEvent;

  @NonNull
  public final LinearLayout editDataEventLayout;

  @NonNull
  public final TextView editDataLoc;

  @NonNull
  public final LinearLayout editDataLocLayout;

  @NonNull
  public final TextView editDataOdometer;

  @NonNull
  public final LinearLayout editDataOdometerLayout;

  @NonNull
  public final LinearLayout editDataSingle;

  @NonNull
  public final LinearLayout editDataSplit;

  @NonNull
  public final LinearLayout editDataSplitLayout;

  /**
   * The label views are bound apart from their values, so label text and value text can be set on
   * their own.
   */
  @NonNull
  public final TextView tvCommentsLabel;

  @NonNull
  public final TextView tvLocLabel;

  @NonNull
  public final TextView tvOdometerLabel;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private SelfInsExpLvDataBinding(@NonNull LinearLayout rootView, @NonNull TextView editDataComments,
      @NonNull LinearLayout editDataCommentsLayout, @NonNull TextView editDataEvent,
      @NonNull LinearLayout editDataEventLayout, @NonNull TextView editDataLoc,
      @NonNull LinearLayout editDataLocLayout, @NonNull TextView editDataOdometer,
      @NonNull LinearLayout editDataOdometerLayout, @NonNull LinearLayout editDataSingle,
      @NonNull LinearLayout editDataSplit, @NonNull LinearLayout editDataSplitLayout,
      @NonNull TextView tvCommentsLabel, @NonNull TextView tvLocLabel,
      @NonNull TextView tvOdometerLabel) {
    this.rootView = rootView;
    this.editDataComments = editDataComments;
    this.editDataCommentsLayout = editDataCommentsLayout;
    this.editDataEvent = editDataEvent;
    this.editDataEventLayout = editDataEventLayout;
    this.editDataLoc = editDataLoc;
    this.editDataLocLayout = editDataLocLayout;
    this.editDataOdometer = editDataOdometer;
    this.editDataOdometerLayout = editDataOdometerLayout;
    this.editDataSingle = editDataSingle;
    this.editDataSplit = editDataSplit;
    this.editDataSplitLayout = editDataSplitLayout;
    this.tvCommentsLabel = tvCommentsLabel;
    this.tvLocLabel = tvLocLabel;
    this.tvOdometerLabel = tvOdometerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsExpLvDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must add getRoot to a parent before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsExpLvDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the root's layout attributes be applied,
    // while keeping the returned view the layout root.
    View root = inflater.inflate(R.layout.self_ins_exp_lv_data, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating yields the same attached tree as attaching during inflate,
      // but bind still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsExpLvDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, leaving id pointing at that
    // view for the message below.
    missingId: {
      id = R.id.edit_data_comments;
      // findChildViewById searches only the children of rootView, never the root itself, and
      // returns null when nothing matches.
      TextView editDataComments = ViewBindings.findChildViewById(rootView, id);
      if (editDataComments == null) {
        break missingId;
      }

      id = R.id.edit_data_comments_layout;
      LinearLayout editDataCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDataCommentsLayout == null) {
        break missingId;
      }

      id = R.id.edit_data_event;
      TextView editDataEvent = ViewBindings.findChildViewById(rootView, id);
      if (editDataEvent == null) {
        break missingId;
      }

      id = R.id.edit_data_event_layout;
      LinearLayout editDataEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDataEventLayout == null) {
        break missingId;
      }

      id = R.id.edit_data_loc;
      TextView editDataLoc = ViewBindings.findChildViewById(rootView, id);
      if (editDataLoc == null) {
        break missingId;
      }

      id = R.id.edit_data_loc_layout;
      LinearLayout editDataLocLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDataLocLayout == null) {
        break missingId;
      }

      id = R.id.edit_data_odometer;
      TextView editDataOdometer = ViewBindings.findChildViewById(rootView, id);
      if (editDataOdometer == null) {
        break missingId;
      }

      id = R.id.edit_data_odometer_layout;
      LinearLayout editDataOdometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDataOdometerLayout == null) {
        break missingId;
      }

      id = R.id.edit_data_single;
      LinearLayout editDataSingle = ViewBindings.findChildViewById(rootView, id);
      if (editDataSingle == null) {
        break missingId;
      }

      id = R.id.edit_data_split;
      LinearLayout editDataSplit = ViewBindings.findChildViewById(rootView, id);
      if (editDataSplit == null) {
        break missingId;
      }

      id = R.id.edit_data_split_layout;
      LinearLayout editDataSplitLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDataSplitLayout == null) {
        break missingId;
      }

      id = R.id.tv_comments_label;
      TextView tvCommentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsLabel == null) {
        break missingId;
      }

      id = R.id.tv_loc_label;
      TextView tvLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocLabel == null) {
        break missingId;
      }

      id = R.id.tv_odometer_label;
      TextView tvOdometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerLabel == null) {
        break missingId;
      }

      // All fourteen references are non-null here; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new SelfInsExpLvDataBinding((LinearLayout) rootView, editDataComments,
          editDataCommentsLayout, editDataEvent, editDataEventLayout, editDataLoc,
          editDataLocLayout, editDataOdometer, editDataOdometerLayout, editDataSingle, editDataSplit,
          editDataSplitLayout, tvCommentsLabel, tvLocLabel, tvOdometerLabel);
    }
    // Only reached through a break. getResourceName resolves the stored id to a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
