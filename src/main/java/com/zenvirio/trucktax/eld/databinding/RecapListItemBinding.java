/*
 * Declares the data-binding class for the recap_list_item layout: a LinearLayout item with text
 * views for date, day, hours worked, recap hours and available time, plus a bindable Recap
 * variable named p. Each inflate and bind overload passes this layout id to ViewDataBinding's
 * inflateInternal or bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.plus.modules.recap.data.Recap;

/**
 * Abstract, because setP has no body here; the inflate and bind methods return whatever binding
 * the library creates, typed as this class.
 */
public abstract class RecapListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytItem;

  @NonNull
  public final TextView txtAvailableTime;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtHrsWorked;

  @NonNull
  public final TextView txtRecapHrs;

  /**
   * Backing field for the p variable. It is null until something assigns it, and getP returns it
   * directly.
   */
  @Bindable
  protected Recap mP;

  protected RecapListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytItem, TextView txtAvailableTime, TextView txtDate, TextView txtDay,
      TextView txtHrsWorked, TextView txtRecapHrs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytItem = lytItem;
    this.txtAvailableTime = txtAvailableTime;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtHrsWorked = txtHrsWorked;
    this.txtRecapHrs = txtRecapHrs;
  }

  /**
   * Declared here and implemented by the concrete subclass that the library's inflate and bind
   * produce.
   */
  public abstract void setP(@Nullable Recap p);

  @Nullable
  public Recap getP() {
    return mP;
  }

  @NonNull
  public static RecapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does both the inflation and any attachment, so unlike the view-binding
    // classes no addView call is made here.
    return ViewDataBinding.<RecapListItemBinding>inflateInternal(inflater, R.layout.recap_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the item is created detached and gets no layout params from
    // a container.
    return ViewDataBinding.<RecapListItemBinding>inflateInternal(inflater, R.layout.recap_list_item, null, false, component);
  }

  public static RecapListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecapListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind is cast to this type, which throws ClassCastException if that
    // binding is of another class.
    return (RecapListItemBinding)bind(component, view, R.layout.recap_list_item);
  }
}
