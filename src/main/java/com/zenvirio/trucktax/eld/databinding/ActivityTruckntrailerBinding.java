/*
 * Declares the typed view fields and the viewmodel variable of activity_truckntrailer, leaving
 * setViewmodel to a concrete subclass. The static inflate and bind overloads all funnel into
 * ViewDataBinding, which inflates or binds the layout and returns the concrete binding for it. The
 * overloads without a component argument supply DataBindingUtil's default component. The view
 * fields are set once in the constructor from the views the subclass looked up.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerViewModel;

/**
 * Data-binding class for the tractor and trailer selection; the viewmodel variable holds the screen's TractorTrailerViewModel.
 */
public abstract class ActivityTruckntrailerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvDone;

  @NonNull
  public final TextView cvDoneText;

  @NonNull
  public final CardView cvRemove;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTrucks;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvAddTrailer;

  @NonNull
  public final TextView tvHeading;

  /**
   * Stays null until a subclass stores one; getViewmodel returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected TractorTrailerViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, passed straight to
   * ViewDataBinding.
   */
  protected ActivityTruckntrailerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvDone, TextView cvDoneText, CardView cvRemove, ImageView ivBack, RecyclerView rvTrucks, TabLayout tabs, TextView tvAddTrailer, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDone = cvDone;
    this.cvDoneText = cvDoneText;
    this.cvRemove = cvRemove;
    this.ivBack = ivBack;
    this.rvTrucks = rvTrucks;
    this.tabs = tabs;
    this.tvAddTrailer = tvAddTrailer;
    this.tvHeading = tvHeading;
  }

  /**
   * Abstract so the concrete binding decides what storing the variable triggers.
   */
  public abstract void setViewmodel(@Nullable TractorTrailerViewModel viewmodel);

  @Nullable
  public TractorTrailerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityTruckntrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which the four-argument overload then
    // hands to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTruckntrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_truckntrailer and binds it through the data-binding
    // runtime, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityTruckntrailerBinding>inflateInternal(inflater, R.layout.activity_truckntrailer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTruckntrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTruckntrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller adds the root
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityTruckntrailerBinding>inflateInternal(inflater, R.layout.activity_truckntrailer, null, false, component);
  }

  @NonNull
  public static ActivityTruckntrailerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so ViewDataBinding can check that the view came from activity_truckntrailer.
   */
  @NonNull
  @Deprecated
  public static ActivityTruckntrailerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTruckntrailerBinding) bind(component, view, R.layout.activity_truckntrailer);
  }
}
