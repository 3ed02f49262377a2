/*
 * Gives typed access to the content_notifications layout: a RecyclerView, a no-records text view,
 * and an included section wrapped in LogEditPreviewBinding. inflate builds the layout and calls
 * bind, which checks the three ids in order. bind builds the binding only when all three are
 * present, and otherwise throws NullPointerException naming the first missing id.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ContentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding of the included layout found at lyt_edit_preview, not the view itself.
   */
  @NonNull
  public final LogEditPreviewBinding lytEditPreview;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView tvNoRecords;

  private ContentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LogEditPreviewBinding lytEditPreview, @NonNull RecyclerView rvNotifications,
      @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.lytEditPreview = lytEditPreview;
    this.rvNotifications = rvNotifications;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.content_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotificationsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Ids here come from com.eldmandate.eld.R, while R.layout.content_notifications comes from
      // the imported com.zenvirio.trucktax.eld.R. The lookups work only while both R classes give
      // these names the same numeric values.
      id = com.eldmandate.eld.R.id.lyt_edit_preview;
      View lytEditPreview = ViewBindings.findChildViewById(rootView, id);
      if (lytEditPreview == null) {
        break missingId;
      }
      // Bound before the recycler and text view are looked up, so a failure inside
      // LogEditPreviewBinding.bind surfaces before their checks run.
      LogEditPreviewBinding binding_lytEditPreview = LogEditPreviewBinding.bind(lytEditPreview);

      id = com.eldmandate.eld.R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_no_records;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      // The cast runs only after all three views are found. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ContentNotificationsBinding((ConstraintLayout) rootView,
          binding_lytEditPreview, rvNotifications, tvNoRecords);
    }
    // Names the first id not found, checked in the order lyt_edit_preview, rv_notifications,
    // tv_no_records.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
