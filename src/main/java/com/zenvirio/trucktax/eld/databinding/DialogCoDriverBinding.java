/*
 * Binds the dialog_co_driver layout. Its RelativeLayout root holds a list, a progress bar and two
 * text views. inflate creates the tree and hands the root to bind. bind checks each child by id,
 * in field order, before calling the private constructor. Any missing view makes bind throw, so an
 * instance always has all four references set.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogCoDriverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView coDriverList;

  @NonNull
  public final ProgressBar coDriverLoader;

  @NonNull
  public final TextView coDriverResult;

  @NonNull
  public final TextView coDriverText;

  /**
   * Private, so callers get instances only from bind after every lookup has succeeded.
   */
  private DialogCoDriverBinding(@NonNull RelativeLayout rootView, @NonNull ListView coDriverList,
      @NonNull ProgressBar coDriverLoader, @NonNull TextView coDriverResult,
      @NonNull TextView coDriverText) {
    this.rootView = rootView;
    this.coDriverList = coDriverList;
    this.coDriverLoader = coDriverLoader;
    this.coDriverResult = coDriverResult;
    this.coDriverText = coDriverText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only to get suitable layout params. The view is added through
   * addView only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogCoDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_co_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoDriverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view being looked up. A null result breaks out with that id
    // kept, skipping later lookups. Example: a missing co_driver_result leaves co_driver_text
    // unchecked.
    missingId: {
      id = R.id.co_driver_list;
      ListView coDriverList = ViewBindings.findChildViewById(rootView, id);
      if (coDriverList == null) {
        break missingId;
      }

      id = R.id.co_driver_loader;
      ProgressBar coDriverLoader = ViewBindings.findChildViewById(rootView, id);
      if (coDriverLoader == null) {
        break missingId;
      }

      id = R.id.co_driver_result;
      TextView coDriverResult = ViewBindings.findChildViewById(rootView, id);
      if (coDriverResult == null) {
        break missingId;
      }

      id = R.id.co_driver_text;
      TextView coDriverText = ViewBindings.findChildViewById(rootView, id);
      if (coDriverText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogCoDriverBinding((RelativeLayout) rootView, coDriverList, coDriverLoader,
          coDriverResult, coDriverText);
    }
    // Only reached by a break. It resolves the stored id to its resource name so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
