/*
 * Gives typed access to the refresh/sync dialog's views: a header, body and two refresh texts,
 * plus cancel, refresh and sync buttons. inflate builds the layout and passes its root to bind.
 * bind resolves seven ids in order and either builds the binding through the private constructor
 * or throws naming the first missing id. getRoot returns the RelativeLayout shown as the dialog.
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

public final class DialogRefreshSyncBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView popHeaderText;

  @NonNull
  public final TextView refreshBelow;

  @NonNull
  public final TextView refreshBelowContent;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final Button syncButton;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private DialogRefreshSyncBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyText,
      @NonNull Button cancelButton, @NonNull TextView popHeaderText,
      @NonNull TextView refreshBelow, @NonNull TextView refreshBelowContent,
      @NonNull Button refreshButton, @NonNull Button syncButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.cancelButton = cancelButton;
    this.popHeaderText = popHeaderText;
    this.refreshBelow = refreshBelow;
    this.refreshBelowContent = refreshBelowContent;
    this.refreshButton = refreshButton;
    this.syncButton = syncButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefreshSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefreshSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does when asked. parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_refresh_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefreshSyncBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the first missing view. Lookups
    // after that point are skipped.
    int id;
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // cancel_button is also used by the report-alert binding. Each search is confined to this
      // root's own tree, so the two layouts do not collide.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This id is read from the com.eldmandate.eld R class, not the R imported for the other
      // lookups. The value stored in id, and later passed to getResourceName, comes from that
      // class.
      id = com.eldmandate.eld.R.id.pop_header_text;
      TextView popHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (popHeaderText == null) {
        break missingId;
      }

      // The id name ends in an underscore, while the field drops it to refreshBelow.
      id = R.id.refresh_below_;
      TextView refreshBelow = ViewBindings.findChildViewById(rootView, id);
      if (refreshBelow == null) {
        break missingId;
      }

      id = R.id.refresh_below_content;
      TextView refreshBelowContent = ViewBindings.findChildViewById(rootView, id);
      if (refreshBelowContent == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.sync_button;
      Button syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. This is the sole success exit of the
      // labeled block.
      return new DialogRefreshSyncBinding((RelativeLayout) rootView, bodyText, cancelButton,
          popHeaderText, refreshBelow, refreshBelowContent, refreshButton, syncButton);
    }
    // Only a break leads here. For example, if refresh_button is absent, id holds that value and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
