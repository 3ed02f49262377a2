/*
 * Wraps the unidentified_log_row layout, a ConstraintLayout row with an image view, a checkbox and
 * two text views exposed as final fields. inflate ends in bind, and bind can also be called on an
 * existing row view, such as one handed back for reuse by a list adapter. bind looks up the four
 * children in order and throws with the resource name of the first one that is missing, so a
 * returned binding always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class UnidentifiedLogRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ulAlter;

  @NonNull
  public final TextView ulAlteredLog;

  @NonNull
  public final CheckBox ulCheckbox;

  @NonNull
  public final TextView ulHeader;

  private UnidentifiedLogRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ulAlter,
      @NonNull TextView ulAlteredLog, @NonNull CheckBox ulCheckbox, @NonNull TextView ulHeader) {
    this.rootView = rootView;
    this.ulAlter = ulAlter;
    this.ulAlteredLog = ulAlteredLog;
    this.ulCheckbox = ulCheckbox;
    this.ulHeader = ulHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnidentifiedLogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnidentifiedLogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind receives the row root; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.unidentified_log_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnidentifiedLogRowBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw, leaving id at the value that failed; for example,
    // a missing checkbox leaves id at the ul_checkbox value and ul_header is never looked up.
    missingId: {
      // This id, and the checkbox and header ids below, are read from com.eldmandate.eld.R, while
      // ul_altered_log comes from this package's R.
      id = com.eldmandate.eld.R.id.ul_alter;
      ImageView ulAlter = ViewBindings.findChildViewById(rootView, id);
      if (ulAlter == null) {
        break missingId;
      }

      id = R.id.ul_altered_log;
      TextView ulAlteredLog = ViewBindings.findChildViewById(rootView, id);
      if (ulAlteredLog == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.ul_checkbox;
      CheckBox ulCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ulCheckbox == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.ul_header;
      TextView ulHeader = ViewBindings.findChildViewById(rootView, id);
      if (ulHeader == null) {
        break missingId;
      }

      return new UnidentifiedLogRowBinding((ConstraintLayout) rootView, ulAlter, ulAlteredLog,
          ulCheckbox, ulHeader);
    }
    // The resource name is looked up from whichever R class supplied the failing id, since only
    // the integer is kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
