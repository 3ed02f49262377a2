/*
 * Binds the views of the fragment_load_list layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout, which hands the new root straight to bind,
 * or call bind on a root they already hold. Both paths end in the private constructor. bind needs
 * all eight child views to be found and throws if any is absent, so every public field is set once
 * and is never null afterwards.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Holds final references only, and its root is a ConstraintLayout because bind casts the given
 * view to that type.
 */
public final class FragmentLoadListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loadSheetAdd;

  @NonNull
  public final TextView loadSheetHeader;

  @NonNull
  public final ListView loadSheetList;

  @NonNull
  public final TextView loadSheetNoRecords;

  @NonNull
  public final ProgressBar loadSheetNoRecordsProgress;

  @NonNull
  public final Group loadSheetNoRecordsProgressGroup;

  @NonNull
  public final View loadSheetNoRecordsView;

  @NonNull
  public final RecyclerView rvLoadshits;

  private FragmentLoadListBinding(@NonNull ConstraintLayout rootView, @NonNull Button loadSheetAdd,
      @NonNull TextView loadSheetHeader, @NonNull ListView loadSheetList,
      @NonNull TextView loadSheetNoRecords, @NonNull ProgressBar loadSheetNoRecordsProgress,
      @NonNull Group loadSheetNoRecordsProgressGroup, @NonNull View loadSheetNoRecordsView,
      @NonNull RecyclerView rvLoadshits) {
    this.rootView = rootView;
    this.loadSheetAdd = loadSheetAdd;
    this.loadSheetHeader = loadSheetHeader;
    this.loadSheetList = loadSheetList;
    this.loadSheetNoRecords = loadSheetNoRecords;
    this.loadSheetNoRecordsProgress = loadSheetNoRecordsProgress;
    this.loadSheetNoRecordsProgressGroup = loadSheetNoRecordsProgressGroup;
    this.loadSheetNoRecordsView = loadSheetNoRecordsView;
    this.rvLoadshits = rvLoadshits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_load_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before it searches, so when a break leaves the block, id names the first
    // view missing in this order. For example, if load_sheet_add is found but load_sheet_header is
    // not, the error names the header and no later id is checked. findChildViewById searches only
    // below rootView, so the root itself never matches.
    missingId: {
      id = com.eldmandate.eld.R.id.load_sheet_add;
      Button loadSheetAdd = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetAdd == null) {
        break missingId;
      }

      id = R.id.load_sheet_header;
      TextView loadSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetHeader == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_list;
      ListView loadSheetList = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetList == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_no_records;
      TextView loadSheetNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetNoRecords == null) {
        break missingId;
      }

      id = R.id.load_sheet_no_records_progress;
      ProgressBar loadSheetNoRecordsProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetNoRecordsProgress == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_no_records_progress_group;
      Group loadSheetNoRecordsProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetNoRecordsProgressGroup == null) {
        break missingId;
      }

      id = R.id.load_sheet_no_records_view;
      View loadSheetNoRecordsView = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetNoRecordsView == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.rv_loadshits;
      RecyclerView rvLoadshits = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadshits == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentLoadListBinding((ConstraintLayout) rootView, loadSheetAdd, loadSheetHeader,
          loadSheetList, loadSheetNoRecords, loadSheetNoRecordsProgress,
          loadSheetNoRecordsProgressGroup, loadSheetNoRecordsView, rvLoadshits);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
