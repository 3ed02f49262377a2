/*
 * Abstract ViewDataBinding for activity_add_load_sheet that exposes its ten views as final fields,
 * filled by ActivityAddLoadSheetBindingImpl from its id map. The static inflate and bind methods
 * build it. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which pass R.layout.activity_add_load_sheet to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvirio.trucktax.eld.R;

/**
 * Data-binding class for the add load sheet form: shipping and BL numbers, origin, destination and the date range.
 */
public abstract class ActivityAddLoadSheetBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, never reassigned.
   */
  @NonNull
  public final CardView cvContinue;

  @NonNull
  public final EditText etBl;

  @NonNull
  public final EditText etDestination;

  @NonNull
  public final EditText etOrigin;

  @NonNull
  public final EditText etShipping;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvStart;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0
   * because this layout binds no expressions.
   */
  protected ActivityAddLoadSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvContinue, EditText etBl, EditText etDestination, EditText etOrigin, EditText etShipping, ImageView ivBack, TextView tvCancel, TextView tvEnd, TextView tvError, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContinue = cvContinue;
    this.etBl = etBl;
    this.etDestination = etDestination;
    this.etOrigin = etOrigin;
    this.etShipping = etShipping;
    this.ivBack = ivBack;
    this.tvCancel = tvCancel;
    this.tvEnd = tvEnd;
    this.tvError = tvError;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityAddLoadSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout's views are inflated into or for root, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddLoadSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it; the type argument
    // casts it to this class.
    return ViewDataBinding.<ActivityAddLoadSheetBinding>inflateInternal(inflater, R.layout.activity_add_load_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddLoadSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the views get no parent layout params and are not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddLoadSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAddLoadSheetBinding>inflateInternal(inflater, R.layout.activity_add_load_sheet, null, false, component);
  }

  @NonNull
  public static ActivityAddLoadSheetBinding bind(@NonNull View view) {
    // The view must come from activity_add_load_sheet; the two-argument form passes the layout id
    // for that check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so ViewDataBinding can check that the view came from activity_add_load_sheet.
   */
  @NonNull
  @Deprecated
  public static ActivityAddLoadSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns a general ViewDataBinding.
    return (ActivityAddLoadSheetBinding) bind(component, view, R.layout.activity_add_load_sheet);
  }
}
