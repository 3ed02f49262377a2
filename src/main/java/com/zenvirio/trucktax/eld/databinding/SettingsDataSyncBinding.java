/*
 * Binds the settings_data_sync layout: two buttons, an icon, a ConstraintLayout list and three
 * LinearLayouts, including a body and a header, all held as final public references. The inflate
 * overloads create the views and defer to bind. bind looks up each of the seven children by id in
 * declaration order and builds the binding only when all are present. A missing child stops the
 * lookup and raises NullPointerException naming that id, so the layout and this class must declare
 * the same ids.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SettingsDataSyncBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefreshAll;

  @NonNull
  public final Button btnSyncRestart;

  @NonNull
  public final LinearLayout settingsDataSync;

  @NonNull
  public final ImageView settingsDataSyncIcon;

  @NonNull
  public final ConstraintLayout settingsDataSyncList;

  /**
   * Exposed as a LinearLayout, so callers can add or remove its child views directly.
   */
  @NonNull
  public final LinearLayout settingsDataSyncListBody;

  @NonNull
  public final LinearLayout settingsDataSyncListHeader;

  private SettingsDataSyncBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefreshAll,
      @NonNull Button btnSyncRestart, @NonNull LinearLayout settingsDataSync,
      @NonNull ImageView settingsDataSyncIcon, @NonNull ConstraintLayout settingsDataSyncList,
      @NonNull LinearLayout settingsDataSyncListBody,
      @NonNull LinearLayout settingsDataSyncListHeader) {
    this.rootView = rootView;
    this.btnRefreshAll = btnRefreshAll;
    this.btnSyncRestart = btnSyncRestart;
    this.settingsDataSync = settingsDataSync;
    this.settingsDataSyncIcon = settingsDataSyncIcon;
    this.settingsDataSyncList = settingsDataSyncList;
    this.settingsDataSyncListBody = settingsDataSyncListBody;
    this.settingsDataSyncListHeader = settingsDataSyncListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches below only when asked. One path serves both cases,
    // and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.settings_data_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDataSyncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that returned
    // null.
    missingId: {
      id = R.id.btn_refresh_all;
      Button btnRefreshAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAll == null) {
        break missingId;
      }

      id = R.id.btn_sync_restart;
      Button btnSyncRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncRestart == null) {
        break missingId;
      }

      id = R.id.settings_data_sync;
      LinearLayout settingsDataSync = ViewBindings.findChildViewById(rootView, id);
      if (settingsDataSync == null) {
        break missingId;
      }

      id = R.id.settings_data_sync_icon;
      ImageView settingsDataSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsDataSyncIcon == null) {
        break missingId;
      }

      id = R.id.settings_data_sync_list;
      ConstraintLayout settingsDataSyncList = ViewBindings.findChildViewById(rootView, id);
      if (settingsDataSyncList == null) {
        break missingId;
      }

      id = R.id.settings_data_sync_list_body;
      LinearLayout settingsDataSyncListBody = ViewBindings.findChildViewById(rootView, id);
      if (settingsDataSyncListBody == null) {
        break missingId;
      }

      id = R.id.settings_data_sync_list_header;
      LinearLayout settingsDataSyncListHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsDataSyncListHeader == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout fails the
      // cast here.
      return new SettingsDataSyncBinding((LinearLayout) rootView, btnRefreshAll, btnSyncRestart,
          settingsDataSync, settingsDataSyncIcon, settingsDataSyncList, settingsDataSyncListBody,
          settingsDataSyncListHeader);
    }
    // getResourceName turns the failing int id into a readable name for the message, for example
    // one ending in id/btn_sync_restart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
