/*
 * Binds a list layout with a select-all CheckBox, a ListView and a floating OK button under a
 * RelativeLayout root. inflate passes the new root to bind, which resolves the three children by
 * id. If one is missing, bind throws with the resource name of the first missing id; otherwise the
 * holder keeps final references to all four views.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvirio.trucktax.eld.R;

public final class SelfInsUnidentifiedLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final FloatingActionButton fabOk;

  @NonNull
  public final ListView lvUnidentified;

  private SelfInsUnidentifiedLogsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull FloatingActionButton fabOk,
      @NonNull ListView lvUnidentified) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.fabOk = fabOk;
    this.lvUnidentified = lvUnidentified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsUnidentifiedLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Either way, the root is inflated detached
   * first, so it carries layout params built for parent.
   */
  @NonNull
  public static SelfInsUnidentifiedLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_ins_unidentified_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsUnidentifiedLogsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The order is cb_select_all, fab_ok, lv_unidentified, and the first absent view in that order
    // is the id reported.
    missingId: {
      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.fab_ok;
      FloatingActionButton fabOk = ViewBindings.findChildViewById(rootView, id);
      if (fabOk == null) {
        break missingId;
      }

      id = R.id.lv_unidentified;
      ListView lvUnidentified = ViewBindings.findChildViewById(rootView, id);
      if (lvUnidentified == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new SelfInsUnidentifiedLogsBinding((RelativeLayout) rootView, cbSelectAll, fabOk,
          lvUnidentified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
