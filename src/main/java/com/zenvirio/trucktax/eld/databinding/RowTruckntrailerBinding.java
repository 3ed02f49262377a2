/*
 * Declares the data-binding holder for a truck and trailer row: eleven view references plus one
 * bindable TractorTrailer variable. The static inflate and bind methods load or attach
 * R.layout.row_truckntrailer through ViewDataBinding, with either the default component from
 * DataBindingUtil or one passed in, and return the result typed as this class. Setting the
 * variable is left abstract, so a subclass decides how the TractorTrailer reaches the views.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer;

public abstract class RowTruckntrailerBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llTruckNo;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTruckNo;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvVehicleTitle;

  /**
   * Written by the subclass's setter and read back by getTruckntrailer; null until a value is set
   * or after null is passed.
   */
  @Bindable
  protected TractorTrailer mTruckntrailer;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and each view argument is stored as given,
   * so the subclass decides which located view fills which field.
   */
  protected RowTruckntrailerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView ivSelected, ImageView ivThumb, LinearLayout llTruckNo,
      LinearLayout parentLayout, TextView tvId, TextView tvStatus, TextView tvTitle,
      TextView tvTruckNo, TextView tvVehicleNo, TextView tvVehicleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivSelected = ivSelected;
    this.ivThumb = ivThumb;
    this.llTruckNo = llTruckNo;
    this.parentLayout = parentLayout;
    this.tvId = tvId;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTruckNo = tvTruckNo;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleTitle = tvVehicleTitle;
  }

  /**
   * RowTruckntrailerBindingImpl implements this by storing the value in mTruckntrailer and
   * scheduling a rebind; null is accepted.
   */
  public abstract void setTruckntrailer(@Nullable TractorTrailer Truckntrailer);

  @Nullable
  public TractorTrailer getTruckntrailer() {
    return mTruckntrailer;
  }

  @NonNull
  public static RowTruckntrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component take this path
    // rather than the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTruckntrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTruckntrailerBinding>inflateInternal(inflater, R.layout.row_truckntrailer, root, attachToRoot, component);
  }

  @NonNull
  public static RowTruckntrailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTruckntrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTruckntrailerBinding>inflateInternal(inflater, R.layout.row_truckntrailer, null, false, component);
  }

  public static RowTruckntrailerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTruckntrailerBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for the given view against the row_truckntrailer layout id, and
    // the result is cast to this class.
    return (RowTruckntrailerBinding)bind(component, view, R.layout.row_truckntrailer);
  }
}
