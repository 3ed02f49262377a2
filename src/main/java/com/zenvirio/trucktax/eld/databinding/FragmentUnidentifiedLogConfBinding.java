/*
 * Binds the unidentified-log confirmation layout, which has a reason editor, comment field, list,
 * groups and back/save buttons, to typed fields. inflate builds or attaches the tree and then
 * delegates to bind. bind finds each of the ten required children and builds the object only when
 * all are present. After that, callers work through the public fields and getRoot without further
 * lookups.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

/**
 * The private constructor means bind is the only way to create an instance, so the fields are
 * guaranteed complete.
 */
public final class FragmentUnidentifiedLogConfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultilineEditText etReason;

  @NonNull
  public final TextView unidentifiedConfAssigned;

  @NonNull
  public final Button unidentifiedConfBack;

  @NonNull
  public final TextInputLayout unidentifiedConfComments;

  @NonNull
  public final TextView unidentifiedConfExisting;

  @NonNull
  public final Group unidentifiedConfGroup;

  @NonNull
  public final TextView unidentifiedConfKey;

  @NonNull
  public final Group unidentifiedConfKeyGroup;

  @NonNull
  public final ListView unidentifiedConfList;

  @NonNull
  public final Button unidentifiedConfSave;

  /**
   * This stores references only; it copies no view state, so later changes made through these
   * fields act on the live views.
   */
  private FragmentUnidentifiedLogConfBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultilineEditText etReason, @NonNull TextView unidentifiedConfAssigned,
      @NonNull Button unidentifiedConfBack, @NonNull TextInputLayout unidentifiedConfComments,
      @NonNull TextView unidentifiedConfExisting, @NonNull Group unidentifiedConfGroup,
      @NonNull TextView unidentifiedConfKey, @NonNull Group unidentifiedConfKeyGroup,
      @NonNull ListView unidentifiedConfList, @NonNull Button unidentifiedConfSave) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.unidentifiedConfAssigned = unidentifiedConfAssigned;
    this.unidentifiedConfBack = unidentifiedConfBack;
    this.unidentifiedConfComments = unidentifiedConfComments;
    this.unidentifiedConfExisting = unidentifiedConfExisting;
    this.unidentifiedConfGroup = unidentifiedConfGroup;
    this.unidentifiedConfKey = unidentifiedConfKey;
    this.unidentifiedConfKeyGroup = unidentifiedConfKeyGroup;
    this.unidentifiedConfList = unidentifiedConfList;
    this.unidentifiedConfSave = unidentifiedConfSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is equivalent to calling the three-argument form with no parent and attachToParent false.
   */
  @NonNull
  public static FragmentUnidentifiedLogConfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentUnidentifiedLogConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself; attaching by
    // hand afterwards keeps the value given to bind the same either way.
    View root = inflater.inflate(R.layout.fragment_unidentified_log_conf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails unless rootView is a ConstraintLayout that holds all ten required children; there is no
   * optional child here.
   */
  @NonNull
  public static FragmentUnidentifiedLogConfBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one's id is reported.
    int id;
    // A break from this labeled block means a lookup returned null. Control skips the constructor
    // call and reaches the throw, where id still holds the failing id.
    missingId: {
      // The order of these checks decides which id is reported when several are missing; for
      // example, if et_reason and unidentified_conf_save are both absent, only et_reason is named.
      id = com.eldmandate.eld.R.id.et_reason;
      MultilineEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.unidentified_conf_assigned;
      TextView unidentifiedConfAssigned = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedConfAssigned == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_conf_back;
      Button unidentifiedConfBack = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedConfBack == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_conf_comments;
      TextInputLayout unidentifiedConfComments = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedConfComments == null) {
        break missingId;
      }

      id = R.id.unidentified_conf_existing;
      TextView unidentifiedConfExisting = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedConfExisting == null) {
        break missingId;
      }

      id = R.id.unidentified_conf_group;
      Group unidentifiedConfGroup = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedConfGroup == null) {
        break missingId;
      }

      id = R.id.unidentified_conf_key;
      TextView unidentifiedConfKey = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedConfKey == null) {
        break missingId;
      }

      id = R.id.unidentified_conf_key_group;
      Group unidentifiedConfKeyGroup = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedConfKeyGroup == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_conf_list;
      ListView unidentifiedConfList = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedConfList == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_conf_save;
      Button unidentifiedConfSave = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedConfSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other ViewGroup, even after all
      // children were found.
      return new FragmentUnidentifiedLogConfBinding((ConstraintLayout) rootView, etReason,
          unidentifiedConfAssigned, unidentifiedConfBack, unidentifiedConfComments,
          unidentifiedConfExisting, unidentifiedConfGroup, unidentifiedConfKey,
          unidentifiedConfKeyGroup, unidentifiedConfList, unidentifiedConfSave);
    }
    // getResourceName turns the int id into its readable package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
