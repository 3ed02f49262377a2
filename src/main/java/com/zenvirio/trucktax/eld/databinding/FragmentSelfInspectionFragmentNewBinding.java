/*
 * Binds the fragment_self_inspection_fragment_new layout, whose ConstraintLayout root holds three
 * tab-style buttons, a progress bar, an empty-data text and three content areas. Two of those
 * areas, the co-driver and status-log views, are included layouts that bind wraps in their own
 * binding objects. The unidentified-logs area is kept as a plain LinearLayout. Lookups happen in
 * field order, and the first absent view ends bind with a NullPointerException naming its id.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FragmentSelfInspectionFragmentNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCoDriver;

    @NonNull
    public final Button btnStatusLog;

    @NonNull
    public final Button btnUnidentified;

    /**
     * The same object as rootView; bind casts the root rather than searching for a child with this
     * id.
     */
    @NonNull
    public final ConstraintLayout fragmentSelfInspection;

    @NonNull
    public final ProgressBar prgBarSelfIns;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final SelfInsCoDriverContentBinding vCoDriver;

    @NonNull
    public final SelfInsStatusLogContentBinding vStatusLog;

    /**
     * A plain LinearLayout rather than a nested binding, so its contents must be looked up by the
     * caller.
     */
    @NonNull
    public final LinearLayout vUnidentifiedLogs;

    private FragmentSelfInspectionFragmentNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCoDriver, @NonNull Button btnStatusLog,
            @NonNull Button btnUnidentified, @NonNull ConstraintLayout fragmentSelfInspection,
            @NonNull ProgressBar prgBarSelfIns, @NonNull TextView tvNoData,
            @NonNull SelfInsCoDriverContentBinding vCoDriver,
            @NonNull SelfInsStatusLogContentBinding vStatusLog,
            @NonNull LinearLayout vUnidentifiedLogs) {
      this.rootView = rootView;
      this.btnCoDriver = btnCoDriver;
      this.btnStatusLog = btnStatusLog;
      this.btnUnidentified = btnUnidentified;
      this.fragmentSelfInspection = fragmentSelfInspection;
      this.prgBarSelfIns = prgBarSelfIns;
      this.tvNoData = tvNoData;
      this.vCoDriver = vCoDriver;
      this.vStatusLog = vStatusLog;
      this.vUnidentifiedLogs = vUnidentifiedLogs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentSelfInspectionFragmentNewBinding inflate(
            @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelfInspectionFragmentNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params; attaching is handled below so the root is never
      // added twice.
      View root = inflater.inflate(R.layout.fragment_self_inspection_fragment_new, parent, false);
      // attachToParent set to true needs a non-null parent, because addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentSelfInspectionFragmentNewBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.btn_co_driver;
        Button btnCoDriver = ViewBindings.findChildViewById(rootView, id);
        if (btnCoDriver == null) {
          break missingId;
        }

        id = R.id.btn_status_log;
        Button btnStatusLog = ViewBindings.findChildViewById(rootView, id);
        if (btnStatusLog == null) {
          break missingId;
        }

        id = R.id.btn_unidentified;
        Button btnUnidentified = ViewBindings.findChildViewById(rootView, id);
        if (btnUnidentified == null) {
          break missingId;
        }

        // The cast sits between lookups, so a root of the wrong type throws ClassCastException
        // only once the three buttons have been found; otherwise the missing-button error comes
        // first.
        ConstraintLayout fragmentSelfInspection = (ConstraintLayout) rootView;

        id = R.id.prg_bar_self_ins;
        ProgressBar prgBarSelfIns = ViewBindings.findChildViewById(rootView, id);
        if (prgBarSelfIns == null) {
          break missingId;
        }

        id = R.id.tv_no_data;
        TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
        if (tvNoData == null) {
          break missingId;
        }

        id = R.id.v_co_driver;
        View vCoDriver = ViewBindings.findChildViewById(rootView, id);
        if (vCoDriver == null) {
          break missingId;
        }
        // Only the included root is null-checked here; checking its inner views is left to
        // SelfInsCoDriverContentBinding.bind, which runs before the status-log lookup.
        SelfInsCoDriverContentBinding binding_vCoDriver = SelfInsCoDriverContentBinding.bind(vCoDriver);

        id = R.id.v_status_log;
        View vStatusLog = ViewBindings.findChildViewById(rootView, id);
        if (vStatusLog == null) {
          break missingId;
        }
        SelfInsStatusLogContentBinding binding_vStatusLog = SelfInsStatusLogContentBinding.bind(vStatusLog);

        id = R.id.v_unidentified_logs;
        LinearLayout vUnidentifiedLogs = ViewBindings.findChildViewById(rootView, id);
        if (vUnidentifiedLogs == null) {
          break missingId;
        }

        // The second cast of rootView repeats the one already done for fragmentSelfInspection and
        // so cannot fail at this point.
        return new FragmentSelfInspectionFragmentNewBinding((ConstraintLayout) rootView, btnCoDriver,
            btnStatusLog, btnUnidentified, fragmentSelfInspection, prgBarSelfIns, tvNoData,
            binding_vCoDriver, binding_vStatusLog, vUnidentifiedLogs);
      }
      // getResourceName expands the failed id, so a missing v_status_log gives a message ending in
      // id/v_status_log.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
