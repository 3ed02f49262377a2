/*
 * Declares the data-binding class for R.layout.activity_recap, which holds a back ImageView and a
 * RecyclerView. The class is abstract, so the static inflate and bind methods delegate to
 * ViewDataBinding's inflateInternal and bind to create the concrete instance. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvirio.trucktax.eld.R;

public abstract class ActivityRecapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvRecapList;

  /**
   * Protected so only subclasses construct it. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected ActivityRecapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvRecapList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvRecapList = rvRecapList;
  }

  @NonNull
  public static ActivityRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_recap tells inflateInternal which layout to build, and the type argument
    // fixes the result type to this class.
    return ViewDataBinding.<ActivityRecapBinding>inflateInternal(inflater, R.layout.activity_recap, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root-less form: no parent and no attaching, so the root's layout_* attributes are not
    // turned into LayoutParams.
    return ViewDataBinding.<ActivityRecapBinding>inflateInternal(inflater, R.layout.activity_recap, null, false, component);
  }

  @NonNull
  public static ActivityRecapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecapBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns a general binding for the given layout id; the cast
    // narrows it to this class.
    return (ActivityRecapBinding) bind(component, view, R.layout.activity_recap);
  }
}
