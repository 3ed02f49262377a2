/*
 * Binds the settings_clear_data layout to typed references, so callers can reach its buttons, six
 * checkboxes, icons, progress views and containers without repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves every required child by
 * id and then calls the private constructor; it can also be called alone on a view inflated
 * elsewhere. Lookups run in a fixed order and stop at the first absent id, and that id is the one
 * reported. The resulting instance holds only final references and keeps no other state.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SettingsClearDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot for the caller to place on screen; the cast
   * in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself from the edges of the views it references; it is
   * required like every other child, so a layout without it makes bind throw.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Button btnClearData;

  @NonNull
  public final Button btnRefreshData;

  @NonNull
  public final CheckBox clearAllCheckbox;

  @NonNull
  public final CheckBox clearDvirCheckbox;

  @NonNull
  public final CheckBox clearEventCheckbox;

  @NonNull
  public final CheckBox clearFuelCheckbox;

  @NonNull
  public final CheckBox clearGpsCheckbox;

  @NonNull
  public final CheckBox clearLoadCheckbox;

  /**
   * Found below the root by its own id, so it is a different view from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout settingsClearData;

  @NonNull
  public final ImageView settingsClearDataConnectivity;

  @NonNull
  public final ImageView settingsClearDataIcon;

  @NonNull
  public final ConstraintLayout settingsClearDataList;

  @NonNull
  public final ProgressBar settingsClearDataProgress;

  @NonNull
  public final View settingsClearDataProgressBackground;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so one call shows or hides them together.
   */
  @NonNull
  public final Group settingsClearDataProgressLayout;

  private SettingsClearDataBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier2,
      @NonNull Button btnClearData, @NonNull Button btnRefreshData,
      @NonNull CheckBox clearAllCheckbox, @NonNull CheckBox clearDvirCheckbox,
      @NonNull CheckBox clearEventCheckbox, @NonNull CheckBox clearFuelCheckbox,
      @NonNull CheckBox clearGpsCheckbox, @NonNull CheckBox clearLoadCheckbox,
      @NonNull LinearLayout settingsClearData, @NonNull ImageView settingsClearDataConnectivity,
      @NonNull ImageView settingsClearDataIcon, @NonNull ConstraintLayout settingsClearDataList,
      @NonNull ProgressBar settingsClearDataProgress,
      @NonNull View settingsClearDataProgressBackground,
      @NonNull Group settingsClearDataProgressLayout) {
    // Only stores references. The constructor is private, so bind is its only caller, and bind has
    // already checked every argument for null.
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnClearData = btnClearData;
    this.btnRefreshData = btnRefreshData;
    this.clearAllCheckbox = clearAllCheckbox;
    this.clearDvirCheckbox = clearDvirCheckbox;
    this.clearEventCheckbox = clearEventCheckbox;
    this.clearFuelCheckbox = clearFuelCheckbox;
    this.clearGpsCheckbox = clearGpsCheckbox;
    this.clearLoadCheckbox = clearLoadCheckbox;
    this.settingsClearData = settingsClearData;
    this.settingsClearDataConnectivity = settingsClearDataConnectivity;
    this.settingsClearDataIcon = settingsClearDataIcon;
    this.settingsClearDataList = settingsClearDataList;
    this.settingsClearDataProgress = settingsClearDataProgress;
    this.settingsClearDataProgressBackground = settingsClearDataProgressBackground;
    this.settingsClearDataProgressLayout = settingsClearDataProgressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater can still use parent to build layout
    // params while the add happens below; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.settings_clear_data, parent, false);
    if (attachToParent) {
      // addView appends the root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsClearDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, which skips the return; the block cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.barrier2;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no child has the id; a null triggers the break.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btn_clear_data;
      Button btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.btn_refresh_data;
      Button btnRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshData == null) {
        break missingId;
      }

      id = R.id.clear_all_checkbox;
      CheckBox clearAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (clearAllCheckbox == null) {
        break missingId;
      }

      id = R.id.clear_dvir_checkbox;
      CheckBox clearDvirCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (clearDvirCheckbox == null) {
        break missingId;
      }

      id = R.id.clear_event_checkbox;
      CheckBox clearEventCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (clearEventCheckbox == null) {
        break missingId;
      }

      id = R.id.clear_fuel_checkbox;
      CheckBox clearFuelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (clearFuelCheckbox == null) {
        break missingId;
      }

      id = R.id.clear_gps_checkbox;
      CheckBox clearGpsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (clearGpsCheckbox == null) {
        break missingId;
      }

      id = R.id.clear_load_checkbox;
      CheckBox clearLoadCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (clearLoadCheckbox == null) {
        break missingId;
      }

      id = R.id.settings_clear_data;
      LinearLayout settingsClearData = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearData == null) {
        break missingId;
      }

      id = R.id.settings_clear_data_connectivity;
      ImageView settingsClearDataConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearDataConnectivity == null) {
        break missingId;
      }

      id = R.id.settings_clear_data_icon;
      ImageView settingsClearDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearDataIcon == null) {
        break missingId;
      }

      id = R.id.settings_clear_data_list;
      ConstraintLayout settingsClearDataList = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearDataList == null) {
        break missingId;
      }

      id = R.id.settings_clear_data_progress;
      ProgressBar settingsClearDataProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearDataProgress == null) {
        break missingId;
      }

      id = R.id.settings_clear_data_progress_background;
      View settingsClearDataProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearDataProgressBackground == null) {
        break missingId;
      }

      id = R.id.settings_clear_data_progress_layout;
      Group settingsClearDataProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearDataProgressLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; if rootView is not a LinearLayout, the
      // cast throws ClassCastException.
      return new SettingsClearDataBinding((LinearLayout) rootView, barrier2, btnClearData,
          btnRefreshData, clearAllCheckbox, clearDvirCheckbox, clearEventCheckbox,
          clearFuelCheckbox, clearGpsCheckbox, clearLoadCheckbox, settingsClearData,
          settingsClearDataConnectivity, settingsClearDataIcon, settingsClearDataList,
          settingsClearDataProgress, settingsClearDataProgressBackground,
          settingsClearDataProgressLayout);
    }
    // Turns the int id into its full resource name. For example, a missing btn_clear_data is
    // reported as "<package>:id/btn_clear_data", so the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
