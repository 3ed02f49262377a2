/*
 * Abstract ViewDataBinding for activity_add_trailer that exposes eleven views, from the spinners
 * and edit texts to the trailer list and error labels, as final fields that
 * ActivityAddTrailerBindingImpl fills from its id map. Callers obtain it through the static
 * inflate or bind methods. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass
 * R.layout.activity_add_trailer to ViewDataBinding's inflateInternal or bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvirio.trucktax.eld.R;

/**
 * Data-binding class for the add trailer screen: the trailer list and the form with VIN, number, plate and jurisdiction.
 */
public abstract class ActivityAddTrailerBinding extends ViewDataBinding {
  /**
   * The view fields are final, set once in the constructor and never reassigned.
   */
  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final CardView cvAddTrailer;

  @NonNull
  public final EditText etPlate;

  @NonNull
  public final EditText etTrailerNo;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTrailers;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTrailerError;

  @NonNull
  public final TextView tvVinError;

  /**
   * _localFieldCount counts the observable fields the binding watches; the Impl passes 0, as the
   * layout binds no expressions.
   */
  protected ActivityAddTrailerBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner countrySpinner, CardView cvAddTrailer, EditText etPlate, EditText etTrailerNo, EditText etVin, ImageView ivBack, RecyclerView rvTrailers, Spinner stateSpinner, TextView tvCancel, TextView tvTrailerError, TextView tvVinError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countrySpinner = countrySpinner;
    this.cvAddTrailer = cvAddTrailer;
    this.etPlate = etPlate;
    this.etTrailerNo = etTrailerNo;
    this.etVin = etVin;
    this.ivBack = ivBack;
    this.rvTrailers = rvTrailers;
    this.stateSpinner = stateSpinner;
    this.tvCancel = tvCancel;
    this.tvTrailerError = tvTrailerError;
    this.tvVinError = tvVinError;
  }

  @NonNull
  public static ActivityAddTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The views are inflated into or for root, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_add_trailer and returns its binding; the type argument
    // casts it to this class.
    return ViewDataBinding.<ActivityAddTrailerBinding>inflateInternal(inflater, R.layout.activity_add_trailer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the views get no parent layout params and are not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This equals the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAddTrailerBinding>inflateInternal(inflater, R.layout.activity_add_trailer, null, false, component);
  }

  @NonNull
  public static ActivityAddTrailerBinding bind(@NonNull View view) {
    // The view must come from activity_add_trailer; the two-argument form supplies the layout id
    // for that check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so ViewDataBinding can check that the view came from activity_add_trailer.
   */
  @NonNull
  @Deprecated
  public static ActivityAddTrailerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns a general ViewDataBinding.
    return (ActivityAddTrailerBinding) bind(component, view, R.layout.activity_add_trailer);
  }
}
