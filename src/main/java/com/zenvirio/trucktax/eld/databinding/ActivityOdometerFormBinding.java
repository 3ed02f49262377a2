/*
 * Binds the odometer form layout R.layout.activity_odometer_form, rooted in a LinearLayout, to ten
 * typed child fields plus the root. Both inflate paths inflate that layout and then call bind.
 * bind looks up the ten ids one after another and leaves the labelled block at the first one not
 * found. The exception then names that id's resource, and no partial binding is returned.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ActivityOdometerFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCont;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText etStoredValue;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final ScrollView instructionSv;

  @NonNull
  public final LinearLayout linearLayoutOdometerField;

  @NonNull
  public final ProgressBar pb;

  /**
   * Typed as a plain View, so a view of any class with id placeHolder binds without a cast
   * failure.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final TextView reportMsg;

  @NonNull
  public final TextView reportMsgLink;

  /**
   * Private; reached only from bind once all ten lookups have returned non-null.
   */
  private ActivityOdometerFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnCont,
      @NonNull TextView descriptionText, @NonNull EditText etStoredValue,
      @NonNull TextView instruction, @NonNull ScrollView instructionSv,
      @NonNull LinearLayout linearLayoutOdometerField, @NonNull ProgressBar pb,
      @NonNull View placeHolder, @NonNull TextView reportMsg, @NonNull TextView reportMsgLink) {
    this.rootView = rootView;
    this.btnCont = btnCont;
    this.descriptionText = descriptionText;
    this.etStoredValue = etStoredValue;
    this.instruction = instruction;
    this.instructionSv = instructionSv;
    this.linearLayoutOdometerField = linearLayoutOdometerField;
    this.pb = pb;
    this.placeHolder = placeHolder;
    this.reportMsg = reportMsg;
    this.reportMsgLink = reportMsgLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOdometerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOdometerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the LinearLayout root is what bind receives.
    View root = inflater.inflate(R.layout.activity_odometer_form, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOdometerFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks out of this block with id still set to the id that failed.
    missingId: {
      id = R.id.btn_cont;
      Button btnCont = ViewBindings.findChildViewById(rootView, id);
      if (btnCont == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.et_stored_value;
      // EditText extends TextView, so a plain TextView carrying id et_stored_value would fail the
      // cast at this line.
      EditText etStoredValue = ViewBindings.findChildViewById(rootView, id);
      if (etStoredValue == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.instructionSv;
      ScrollView instructionSv = ViewBindings.findChildViewById(rootView, id);
      if (instructionSv == null) {
        break missingId;
      }

      id = R.id.linearLayoutOdometerField;
      LinearLayout linearLayoutOdometerField = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOdometerField == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      // The lookup checks only that the id exists; the class of the view does not matter here.
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.reportMsg;
      TextView reportMsg = ViewBindings.findChildViewById(rootView, id);
      if (reportMsg == null) {
        break missingId;
      }

      // Last lookup. If both reportMsg and reportMsgLink were missing, only reportMsg would be
      // reported, since it is tried first.
      id = R.id.reportMsgLink;
      TextView reportMsgLink = ViewBindings.findChildViewById(rootView, id);
      if (reportMsgLink == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a LinearLayout, even when every child was
      // found.
      return new ActivityOdometerFormBinding((LinearLayout) rootView, btnCont, descriptionText,
          etStoredValue, instruction, instructionSv, linearLayoutOdometerField, pb, placeHolder,
          reportMsg, reportMsgLink);
    }
    // id is the id that failed, converted to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
