/*
 * Binds the view-data layout, a RelativeLayout, to typed fields for five buttons, a header and a
 * list container (both LinearLayouts) and a fullscreen text view. bind walks the eight ids in a
 * fixed order and builds the binding once all are present. The five button ids come from this
 * package's R, while the header, list and text view ids come from com.eldmandate.eld.R. The first
 * id not found ends the walk with a NullPointerException naming that id's resource. Both inflate
 * overloads pass the inflated root to bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ContentViewDataBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is set from the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button tableDataAccessories;

  @NonNull
  public final Button tableDataCacheData;

  @NonNull
  public final Button tableDataDebugData;

  @NonNull
  public final Button tableDataEventLog;

  @NonNull
  public final Button tableDataFleetInfo;

  /**
   * Header and list are separate LinearLayouts, each looked up under the root by its own id.
   */
  @NonNull
  public final LinearLayout tableDataHeader;

  @NonNull
  public final LinearLayout tableDataList;

  @NonNull
  public final TextView viewDataFullscreenContent;

  private ContentViewDataBinding(@NonNull RelativeLayout rootView,
      @NonNull Button tableDataAccessories, @NonNull Button tableDataCacheData,
      @NonNull Button tableDataDebugData, @NonNull Button tableDataEventLog,
      @NonNull Button tableDataFleetInfo, @NonNull LinearLayout tableDataHeader,
      @NonNull LinearLayout tableDataList, @NonNull TextView viewDataFullscreenContent) {
    this.rootView = rootView;
    this.tableDataAccessories = tableDataAccessories;
    this.tableDataCacheData = tableDataCacheData;
    this.tableDataDebugData = tableDataDebugData;
    this.tableDataEventLog = tableDataEventLog;
    this.tableDataFleetInfo = tableDataFleetInfo;
    this.tableDataHeader = tableDataHeader;
    this.tableDataList = tableDataList;
    this.viewDataFullscreenContent = viewDataFullscreenContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined to the inflater and done by hand afterwards, so bind always
    // receives the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_view_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewDataBinding bind(@NonNull View rootView) {
    LinearLayout tableDataList;
    TextView viewDataFullscreenContent;
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id just tried.
    // For example, if table_data_list is absent, the seven lookups before it have run and the
    // exception names table_data_list.
    missingId: {
      id = R.id.table_data_accessories;
      Button tableDataAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tableDataAccessories == null) {
        break missingId;
      }

      id = R.id.table_data_cache_data;
      Button tableDataCacheData = ViewBindings.findChildViewById(rootView, id);
      if (tableDataCacheData == null) {
        break missingId;
      }

      id = R.id.table_data_debug_data;
      Button tableDataDebugData = ViewBindings.findChildViewById(rootView, id);
      if (tableDataDebugData == null) {
        break missingId;
      }

      id = R.id.table_data_event_log;
      Button tableDataEventLog = ViewBindings.findChildViewById(rootView, id);
      if (tableDataEventLog == null) {
        break missingId;
      }

      id = R.id.table_data_fleet_info;
      Button tableDataFleetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tableDataFleetInfo == null) {
        break missingId;
      }

      // From here to the end of the block, ids are read from com.eldmandate.eld.R, not this
      // package's R; each matches only a view in the inflated layout that carries that exact id
      // value.
      id = com.eldmandate.eld.R.id.table_data_header;
      LinearLayout tableDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableDataHeader == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.table_data_list;
      tableDataList = ViewBindings.findChildViewById(rootView, id);
      if (tableDataList == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.view_data_fullscreen_content;
      viewDataFullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (viewDataFullscreenContent == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ContentViewDataBinding((RelativeLayout) rootView, tableDataAccessories,
          tableDataCacheData, tableDataDebugData, tableDataEventLog, tableDataFleetInfo,
          tableDataHeader, tableDataList, viewDataFullscreenContent);
    }
    // getResourceName resolves the id through the root's resources whichever R class it came from,
    // and throws Resources.NotFoundException for an id those resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
