/*
 * Binds the fragment_diagnostic_malfunctions_bottom_sheet layout, a LinearLayout root holding a
 * RecyclerView, a TabLayout and two text views, to typed non-null fields. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the four children by id in a fixed
 * order and either builds the instance or throws NullPointerException naming the first missing id.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenvirio.trucktax.eld.R;

public final class FragmentDiagnosticMalfunctionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLogs;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private FragmentDiagnosticMalfunctionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLogs, @NonNull TabLayout tabs, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvLogs = rvLogs;
    this.tabs = tabs;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is neither given layout parameters from a container nor attached; the caller must add
   * it.
   */
  @NonNull
  public static FragmentDiagnosticMalfunctionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosticMalfunctionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, then attached once below if requested. A null
    // parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.fragment_diagnostic_malfunctions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosticMalfunctionsBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each break skips the remaining lookups and the constructor, leaving id at the failing entry
    // for the message below.
    missingId: {
      id = R.id.rv_logs;
      RecyclerView rvLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvLogs == null) {
        break missingId;
      }

      id = R.id.tabs;
      // TabLayout comes from Material Components. A view with this id but of another type throws
      // ClassCastException at this assignment.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentDiagnosticMalfunctionsBottomSheetBinding((LinearLayout) rootView, rvLogs,
          tabs, tvEmpty, tvTitle);
    }
    // For example, if rv_logs and tabs resolve but tv_empty does not, id is left at R.id.tv_empty
    // and that entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
