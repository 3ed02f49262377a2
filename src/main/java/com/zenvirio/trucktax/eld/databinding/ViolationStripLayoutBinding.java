/*
 * Wraps the violation strip layout so callers get typed references to its name and rule text, the
 * four icon-and-tip pairs and the two inner LinearLayouts, with no repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind finds every child by ID and either
 * builds the binding or throws, naming the first ID it could not find. All references are final
 * and set once in the constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ViolationStripLayoutBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it typed as
   * RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dashViolationName;

  @NonNull
  public final TextView dashViolationRule;

  @NonNull
  public final ImageView violationContinuousIcon;

  @NonNull
  public final TextView violationContinuousTip;

  @NonNull
  public final ImageView violationDrivingIcon;

  @NonNull
  public final TextView violationDrivingTip;

  @NonNull
  public final ImageView violationDutyIcon;

  @NonNull
  public final TextView violationDutyTip;

  @NonNull
  public final LinearLayout violationIconLayout;

  @NonNull
  public final LinearLayout violationNameLayout;

  @NonNull
  public final ImageView violationWeeklyIcon;

  @NonNull
  public final TextView violationWeeklyTip;

  /**
   * Private, so instances come only from bind, where every argument has already been found as a
   * non-null view under the same root.
   */
  private ViolationStripLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dashViolationName, @NonNull TextView dashViolationRule,
      @NonNull ImageView violationContinuousIcon, @NonNull TextView violationContinuousTip,
      @NonNull ImageView violationDrivingIcon, @NonNull TextView violationDrivingTip,
      @NonNull ImageView violationDutyIcon, @NonNull TextView violationDutyTip,
      @NonNull LinearLayout violationIconLayout, @NonNull LinearLayout violationNameLayout,
      @NonNull ImageView violationWeeklyIcon, @NonNull TextView violationWeeklyTip) {
    this.rootView = rootView;
    this.dashViolationName = dashViolationName;
    this.dashViolationRule = dashViolationRule;
    this.violationContinuousIcon = violationContinuousIcon;
    this.violationContinuousTip = violationContinuousTip;
    this.violationDrivingIcon = violationDrivingIcon;
    this.violationDrivingTip = violationDrivingTip;
    this.violationDutyIcon = violationDutyIcon;
    this.violationDutyTip = violationDutyTip;
    this.violationIconLayout = violationIconLayout;
    this.violationNameLayout = violationNameLayout;
    this.violationWeeklyIcon = violationWeeklyIcon;
    this.violationWeeklyTip = violationWeeklyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add it to one.
   */
  @NonNull
  public static ViolationStripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViolationStripLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so the inflater can build layout
    // params for the root from it; the attach happens separately below.
    View root = inflater.inflate(R.layout.violation_strip_layout, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViolationStripLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path; the code
    // after the block is reached only through a break.
    missingId: {
      // Lookups run in this fixed order, so if dash_violation_name and violation_weekly_tip are
      // both absent, the error names dash_violation_name.
      id = R.id.dash_violation_name;
      TextView dashViolationName = ViewBindings.findChildViewById(rootView, id);
      if (dashViolationName == null) {
        break missingId;
      }

      id = R.id.dash_violation_rule;
      TextView dashViolationRule = ViewBindings.findChildViewById(rootView, id);
      if (dashViolationRule == null) {
        break missingId;
      }

      id = R.id.violation_continuous_icon;
      ImageView violationContinuousIcon = ViewBindings.findChildViewById(rootView, id);
      if (violationContinuousIcon == null) {
        break missingId;
      }

      id = R.id.violation_continuous_tip;
      TextView violationContinuousTip = ViewBindings.findChildViewById(rootView, id);
      if (violationContinuousTip == null) {
        break missingId;
      }

      id = R.id.violation_driving_icon;
      ImageView violationDrivingIcon = ViewBindings.findChildViewById(rootView, id);
      if (violationDrivingIcon == null) {
        break missingId;
      }

      id = R.id.violation_driving_tip;
      TextView violationDrivingTip = ViewBindings.findChildViewById(rootView, id);
      if (violationDrivingTip == null) {
        break missingId;
      }

      id = R.id.violation_duty_icon;
      ImageView violationDutyIcon = ViewBindings.findChildViewById(rootView, id);
      if (violationDutyIcon == null) {
        break missingId;
      }

      id = R.id.violation_duty_tip;
      TextView violationDutyTip = ViewBindings.findChildViewById(rootView, id);
      if (violationDutyTip == null) {
        break missingId;
      }

      id = R.id.violation_icon_layout;
      LinearLayout violationIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (violationIconLayout == null) {
        break missingId;
      }

      id = R.id.violation_name_layout;
      LinearLayout violationNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (violationNameLayout == null) {
        break missingId;
      }

      id = R.id.violation_weekly_icon;
      ImageView violationWeeklyIcon = ViewBindings.findChildViewById(rootView, id);
      if (violationWeeklyIcon == null) {
        break missingId;
      }

      id = R.id.violation_weekly_tip;
      TextView violationWeeklyTip = ViewBindings.findChildViewById(rootView, id);
      if (violationWeeklyTip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other type fails with
      // ClassCastException even when every child is present.
      return new ViolationStripLayoutBinding((RelativeLayout) rootView, dashViolationName,
          dashViolationRule, violationContinuousIcon, violationContinuousTip, violationDrivingIcon,
          violationDrivingTip, violationDutyIcon, violationDutyTip, violationIconLayout,
          violationNameLayout, violationWeeklyIcon, violationWeeklyTip);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
