/*
 * Binds the unidentified-log fragment layout to typed view references. Either inflate builds the
 * layout tree, or the caller supplies a tree to bind. bind then resolves every required child by
 * id and passes them all to the private constructor, so each instance holds final, non-null
 * references. Callers reach the root through getRoot and the children through the public fields.
 * Each bind call does a fresh lookup, so binding the same tree twice gives two objects that point
 * at the same views.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.chart.StyledXyChartView;

/**
 * Instances can only come from bind, because the constructor is private; bind never returns a
 * partly filled object.
 */
public final class FragmentUnidentifiedLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a child that bind found, so
   * none is null after construction.
   */
  @NonNull
  public final Barrier unidentifiedEventActionBarrier;

  @NonNull
  public final StyledXyChartView unidentifiedEventChart;

  @NonNull
  public final ImageView unidentifiedEventFirst;

  @NonNull
  public final ConstraintLayout unidentifiedEventGroup;

  @NonNull
  public final TextView unidentifiedEventHeaderText;

  @NonNull
  public final ImageView unidentifiedEventLast;

  @NonNull
  public final ListView unidentifiedEventList;

  @NonNull
  public final ImageView unidentifiedEventNext;

  @NonNull
  public final ImageView unidentifiedEventPrevious;

  @NonNull
  public final View unidentifiedHeaderBackground;

  @NonNull
  public final ImageView unidentifiedListBack;

  @NonNull
  public final TextView unidentifiedListHeaderL1;

  @NonNull
  public final ImageView unidentifiedListInfo;

  @NonNull
  public final TextView unidentifiedNoRecords;

  private FragmentUnidentifiedLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier unidentifiedEventActionBarrier,
      @NonNull StyledXyChartView unidentifiedEventChart, @NonNull ImageView unidentifiedEventFirst,
      @NonNull ConstraintLayout unidentifiedEventGroup,
      @NonNull TextView unidentifiedEventHeaderText, @NonNull ImageView unidentifiedEventLast,
      @NonNull ListView unidentifiedEventList, @NonNull ImageView unidentifiedEventNext,
      @NonNull ImageView unidentifiedEventPrevious, @NonNull View unidentifiedHeaderBackground,
      @NonNull ImageView unidentifiedListBack, @NonNull TextView unidentifiedListHeaderL1,
      @NonNull ImageView unidentifiedListInfo, @NonNull TextView unidentifiedNoRecords) {
    this.rootView = rootView;
    this.unidentifiedEventActionBarrier = unidentifiedEventActionBarrier;
    this.unidentifiedEventChart = unidentifiedEventChart;
    this.unidentifiedEventFirst = unidentifiedEventFirst;
    this.unidentifiedEventGroup = unidentifiedEventGroup;
    this.unidentifiedEventHeaderText = unidentifiedEventHeaderText;
    this.unidentifiedEventLast = unidentifiedEventLast;
    this.unidentifiedEventList = unidentifiedEventList;
    this.unidentifiedEventNext = unidentifiedEventNext;
    this.unidentifiedEventPrevious = unidentifiedEventPrevious;
    this.unidentifiedHeaderBackground = unidentifiedHeaderBackground;
    this.unidentifiedListBack = unidentifiedListBack;
    this.unidentifiedListHeaderL1 = unidentifiedListHeaderL1;
    this.unidentifiedListInfo = unidentifiedListInfo;
    this.unidentifiedNoRecords = unidentifiedNoRecords;
  }

  /**
   * Returns the same ConstraintLayout that was handed to bind, typed more narrowly than View as
   * the covariant override allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params on the XML root are not resolved against any container; use
   * the three-argument form when the future parent is known.
   */
  @NonNull
  public static FragmentUnidentifiedLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentUnidentifiedLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply LayoutParams, with attachToRoot false, so the returned
    // view is the inflated root rather than parent; attaching happens as a separate step below.
    View root = inflater.inflate(R.layout.fragment_unidentified_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if rootView is a ConstraintLayout containing all fourteen required children;
   * otherwise it throws.
   */
  @NonNull
  public static FragmentUnidentifiedLogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one's id is reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still holding the id that failed. The label may share its name with the later String
    // because labels have their own namespace.
    missingId: {
      id = R.id.unidentified_event_action_barrier;
      // findChildViewById looks below rootView, in its descendants, not at rootView itself.
      Barrier unidentifiedEventActionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedEventActionBarrier == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_event_chart;
      StyledXyChartView unidentifiedEventChart = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedEventChart == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_event_first;
      ImageView unidentifiedEventFirst = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedEventFirst == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_event_group;
      ConstraintLayout unidentifiedEventGroup = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedEventGroup == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_event_header_text;
      TextView unidentifiedEventHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedEventHeaderText == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_event_last;
      ImageView unidentifiedEventLast = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedEventLast == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_event_list;
      ListView unidentifiedEventList = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedEventList == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_event_next;
      ImageView unidentifiedEventNext = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedEventNext == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_event_previous;
      ImageView unidentifiedEventPrevious = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedEventPrevious == null) {
        break missingId;
      }

      id = R.id.unidentified_header_background;
      View unidentifiedHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedHeaderBackground == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_list_back;
      ImageView unidentifiedListBack = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedListBack == null) {
        break missingId;
      }

      id = R.id.unidentified_list_header_l1;
      TextView unidentifiedListHeaderL1 = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedListHeaderL1 == null) {
        break missingId;
      }

      id = R.id.unidentified_list_info;
      ImageView unidentifiedListInfo = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedListInfo == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_no_records;
      TextView unidentifiedNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedNoRecords == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new FragmentUnidentifiedLogBinding((ConstraintLayout) rootView,
          unidentifiedEventActionBarrier, unidentifiedEventChart, unidentifiedEventFirst,
          unidentifiedEventGroup, unidentifiedEventHeaderText, unidentifiedEventLast,
          unidentifiedEventList, unidentifiedEventNext, unidentifiedEventPrevious,
          unidentifiedHeaderBackground, unidentifiedListBack, unidentifiedListHeaderL1,
          unidentifiedListInfo, unidentifiedNoRecords);
    }
    // Turns the numeric id into a resource name of the form package:id/entry, so the message names
    // the absent child instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without unidentified_event_list passes the first six lookups and then
    // fails here with that id in the message; being unchecked, this exception needs no throws
    // clause in callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
