/*
 * Binds one settings_data_sync_row layout: a LinearLayout root with five TextViews, one for a type
 * label and four for complete, error, pending and total values. Each inflate call builds one row
 * and passes it to bind, so a caller that needs several rows creates one binding per row. bind
 * fails on the first of the five ids it cannot find.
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

public final class SettingsDataSyncRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataSyncType;

  @NonNull
  public final TextView tvDataSyncComplete;

  @NonNull
  public final TextView tvDataSyncError;

  @NonNull
  public final TextView tvDataSyncPending;

  @NonNull
  public final TextView tvDataSyncTotal;

  /**
   * Stores the five text views found by bind, so updating a row's text needs no further
   * findViewById calls.
   */
  private SettingsDataSyncRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataSyncType, @NonNull TextView tvDataSyncComplete,
      @NonNull TextView tvDataSyncError, @NonNull TextView tvDataSyncPending,
      @NonNull TextView tvDataSyncTotal) {
    this.rootView = rootView;
    this.dataSyncType = dataSyncType;
    this.tvDataSyncComplete = tvDataSyncComplete;
    this.tvDataSyncError = tvDataSyncError;
    this.tvDataSyncPending = tvDataSyncPending;
    this.tvDataSyncTotal = tvDataSyncTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDataSyncRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDataSyncRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here even though attachment happens later; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.settings_data_sync_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDataSyncRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // absent.
    missingId: {
      id = R.id.data_sync_type;
      TextView dataSyncType = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncType == null) {
        break missingId;
      }

      id = R.id.tv_data_sync_complete;
      TextView tvDataSyncComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSyncComplete == null) {
        break missingId;
      }

      id = R.id.tv_data_sync_error;
      TextView tvDataSyncError = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSyncError == null) {
        break missingId;
      }

      id = R.id.tv_data_sync_pending;
      TextView tvDataSyncPending = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSyncPending == null) {
        break missingId;
      }

      id = R.id.tv_data_sync_total;
      TextView tvDataSyncTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSyncTotal == null) {
        break missingId;
      }

      // All five children were found; the cast requires the row root to be a LinearLayout.
      return new SettingsDataSyncRowBinding((LinearLayout) rootView, dataSyncType,
          tvDataSyncComplete, tvDataSyncError, tvDataSyncPending, tvDataSyncTotal);
    }
    // For example, a missing tv_data_sync_total produces a message ending in
    // id/tv_data_sync_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
