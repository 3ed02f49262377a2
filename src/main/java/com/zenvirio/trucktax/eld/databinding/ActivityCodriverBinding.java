/*
 * Abstract ViewDataBinding for activity_codriver that exposes five views as final fields, filled
 * by ActivityCodriverBindingImpl from its id map. Callers create it with the static inflate or
 * bind methods. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms, which pass R.layout.activity_codriver to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvirio.trucktax.eld.R;

/**
 * Data-binding class for the co-driver screen: the co-driver list, the auto-remove choice and the done control.
 */
public abstract class ActivityCodriverBinding extends ViewDataBinding {
  /**
   * The view fields are final, set once in the constructor and never reassigned.
   */
  @NonNull
  public final CheckBox cbAutoRemove;

  @NonNull
  public final CardView cvDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCodrivers;

  @NonNull
  public final TextView tvRemove;

  /**
   * _localFieldCount counts the observable fields watched; the Impl passes 0.
   */
  protected ActivityCodriverBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAutoRemove, CardView cvDone, ImageView ivBack, RecyclerView rvCodrivers, TextView tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAutoRemove = cbAutoRemove;
    this.cvDone = cvDone;
    this.ivBack = ivBack;
    this.rvCodrivers = rvCodrivers;
    this.tvRemove = tvRemove;
  }

  @NonNull
  public static ActivityCodriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The views are inflated into or for root, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_codriver and returns its binding, cast to this class by
    // the type argument.
    return ViewDataBinding.<ActivityCodriverBinding>inflateInternal(inflater, R.layout.activity_codriver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the views get no parent layout params and are not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This equals the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityCodriverBinding>inflateInternal(inflater, R.layout.activity_codriver, null, false, component);
  }

  @NonNull
  public static ActivityCodriverBinding bind(@NonNull View view) {
    // The view must come from activity_codriver; the two-argument form passes the layout id for
    // that check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so ViewDataBinding can check that the view came from activity_codriver.
   */
  @NonNull
  @Deprecated
  public static ActivityCodriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns a general ViewDataBinding.
    return (ActivityCodriverBinding) bind(component, view, R.layout.activity_codriver);
  }
}
