/*
 * Binds the fragment_self_inspection layout, whose RelativeLayout root holds swap and unidentified
 * buttons, a tab strip, a loader, an empty-data text and an included status-log section. bind
 * checks the included section first and hands it to FragmentSelfInspStatusLogBinding.bind, so the
 * inner layout must satisfy that binding's eleven lookups before the remaining children here are
 * checked. The finished object exposes the root twice, as rootView and as fragmentSelfInspection.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FragmentSelfInspectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, since bind takes it from the root by casting rather than by
     * lookup.
     */
    @NonNull
    public final RelativeLayout fragmentSelfInspection;

    /**
     * Built from the view with id layout_content, so the status-log children are reached as
     * layoutContent's fields.
     */
    @NonNull
    public final FragmentSelfInspStatusLogBinding layoutContent;

    @NonNull
    public final Button selfInsSwapDos;

    @NonNull
    public final Button selfInsSwapDriver;

    @NonNull
    public final ProgressBar selfInsTabLoader;

    @NonNull
    public final LinearLayout selfInsTabs;

    @NonNull
    public final Button selfInsUnidentified;

    @NonNull
    public final TextView tvNoData;

    private FragmentSelfInspectionBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout fragmentSelfInspection,
            @NonNull FragmentSelfInspStatusLogBinding layoutContent, @NonNull Button selfInsSwapDos,
            @NonNull Button selfInsSwapDriver, @NonNull ProgressBar selfInsTabLoader,
            @NonNull LinearLayout selfInsTabs, @NonNull Button selfInsUnidentified,
            @NonNull TextView tvNoData) {
      this.rootView = rootView;
      this.fragmentSelfInspection = fragmentSelfInspection;
      this.layoutContent = layoutContent;
      this.selfInsSwapDos = selfInsSwapDos;
      this.selfInsSwapDriver = selfInsSwapDriver;
      this.selfInsTabLoader = selfInsTabLoader;
      this.selfInsTabs = selfInsTabs;
      this.selfInsUnidentified = selfInsUnidentified;
      this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentSelfInspectionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelfInspectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_self_inspection, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentSelfInspectionBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even when every child exists.
        RelativeLayout fragmentSelfInspection = (RelativeLayout) rootView;

        id = R.id.layout_content;
        View layoutContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent == null) {
          break missingId;
        }
        // If the included layout lacks one of its own children, the NullPointerException from
        // FragmentSelfInspStatusLogBinding.bind escapes here and names that inner id, so the later
        // buttons are never checked.
        FragmentSelfInspStatusLogBinding binding_layoutContent = FragmentSelfInspStatusLogBinding.bind(layoutContent);

        id = R.id.self_ins_swap_dos;
        Button selfInsSwapDos = ViewBindings.findChildViewById(rootView, id);
        if (selfInsSwapDos == null) {
          break missingId;
        }

        id = R.id.self_ins_swap_driver;
        Button selfInsSwapDriver = ViewBindings.findChildViewById(rootView, id);
        if (selfInsSwapDriver == null) {
          break missingId;
        }

        id = R.id.self_ins_tab_loader;
        ProgressBar selfInsTabLoader = ViewBindings.findChildViewById(rootView, id);
        if (selfInsTabLoader == null) {
          break missingId;
        }

        id = R.id.self_ins_tabs;
        LinearLayout selfInsTabs = ViewBindings.findChildViewById(rootView, id);
        if (selfInsTabs == null) {
          break missingId;
        }

        id = R.id.self_ins_unidentified;
        Button selfInsUnidentified = ViewBindings.findChildViewById(rootView, id);
        if (selfInsUnidentified == null) {
          break missingId;
        }

        id = R.id.tv_no_data;
        TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
        if (tvNoData == null) {
          break missingId;
        }

        // rootView is cast a second time, which cannot fail here because the same cast already
        // succeeded at the start of the block.
        return new FragmentSelfInspectionBinding((RelativeLayout) rootView, fragmentSelfInspection,
            binding_layoutContent, selfInsSwapDos, selfInsSwapDriver, selfInsTabLoader, selfInsTabs,
            selfInsUnidentified, tvNoData);
      }
      // Reached only through a break, with id set to the lookup that returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
