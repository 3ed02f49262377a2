/*
 * Exposes the nine views of the activity_vin_validation layout as final fields and provides static
 * factories that either inflate that layout or attach to an already inflated view. The overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * overloads that take one. Those overloads pass R.layout.activity_vin_validation to
 * ViewDataBinding's inflateInternal or bind. The concrete instance comes back from those library
 * calls, so callers never construct this abstract type directly.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public abstract class ActivityVinValidationBinding extends ViewDataBinding {
  @NonNull
  public final CardView backToPowerUnitSelection;

  @NonNull
  public final TextView confirmButtonText;

  @NonNull
  public final CardView confirmVinButton;

  @NonNull
  public final TextView instructionDetailTextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextInputEditText vinNumberET;

  @NonNull
  public final TextInputLayout vinNumberETLayout;

  /**
   * Receives views that a subclass has already located and stores them. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected ActivityVinValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView backToPowerUnitSelection, TextView confirmButtonText, CardView confirmVinButton,
      TextView instructionDetailTextView, ImageView ivBack, ConstraintLayout main,
      RelativeLayout relativeLayout, TextInputEditText vinNumberET,
      TextInputLayout vinNumberETLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToPowerUnitSelection = backToPowerUnitSelection;
    this.confirmButtonText = confirmButtonText;
    this.confirmVinButton = confirmVinButton;
    this.instructionDetailTextView = instructionDetailTextView;
    this.ivBack = ivBack;
    this.main = main;
    this.relativeLayout = relativeLayout;
    this.vinNumberET = vinNumberET;
    this.vinNumberETLayout = vinNumberETLayout;
  }

  @NonNull
  public static ActivityVinValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVinValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the data binding runtime maps
    // to that id.
    return ViewDataBinding.<ActivityVinValidationBinding>inflateInternal(inflater, R.layout.activity_vin_validation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVinValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVinValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the layout is neither attached nor given layout
    // params from a container.
    return ViewDataBinding.<ActivityVinValidationBinding>inflateInternal(inflater, R.layout.activity_vin_validation, null, false, component);
  }

  public static ActivityVinValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVinValidationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_vin_validation layout, since the lookup is
    // keyed by that layout id.
    return (ActivityVinValidationBinding)bind(component, view, R.layout.activity_vin_validation);
  }
}
