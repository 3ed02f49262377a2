/*
 * Binds the views of the fault_code_list_item layout to typed fields so callers can reach each one
 * without looking it up again. An instance comes from one of the inflate overloads, which inflate
 * the layout and hand its root to bind, or from calling bind directly on a root inflated
 * elsewhere. bind looks up 29 child ids in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. An instance therefore exists only when
 * every view was found. The root is exposed through getRoot and the children through public final
 * fields.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FaultCodeListItemBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to RelativeLayout; it is kept private and handed out
   * by getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once in the constructor from a lookup that bind has already
   * checked for null, so none of them is null on a built instance.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView downward;

  @NonNull
  public final RelativeLayout expandableLayout;

  @NonNull
  public final ImageView imgupward;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llFaultcode;

  @NonNull
  public final LinearLayout llFirstDetected;

  @NonNull
  public final LinearLayout llFmi;

  @NonNull
  public final LinearLayout llLastDetected;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvFaultCode;

  @NonNull
  public final TextView tvFaultCodeValue;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDescValue;

  @NonNull
  public final TextView txtFirstDetected;

  @NonNull
  public final TextView txtFirstDetectedValue;

  @NonNull
  public final TextView txtFmi;

  @NonNull
  public final TextView txtFmiValue;

  @NonNull
  public final TextView txtLastDetectedValue;

  @NonNull
  public final TextView txtLasttDetected;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtSourceValue;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusValue;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtTypeValue;

  /**
   * Private, so bind is the only way to build an instance. The arguments follow the field order,
   * and the constructor stores them with no further checks.
   */
  private FaultCodeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView downward,
      @NonNull RelativeLayout expandableLayout, @NonNull ImageView imgupward,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llFaultcode,
      @NonNull LinearLayout llFirstDetected, @NonNull LinearLayout llFmi,
      @NonNull LinearLayout llLastDetected, @NonNull LinearLayout llSource,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llType, @NonNull View separator,
      @NonNull TextView tvFaultCode, @NonNull TextView tvFaultCodeValue, @NonNull TextView txtDesc,
      @NonNull TextView txtDescValue, @NonNull TextView txtFirstDetected,
      @NonNull TextView txtFirstDetectedValue, @NonNull TextView txtFmi,
      @NonNull TextView txtFmiValue, @NonNull TextView txtLastDetectedValue,
      @NonNull TextView txtLasttDetected, @NonNull TextView txtSource,
      @NonNull TextView txtSourceValue, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusValue, @NonNull TextView txtType,
      @NonNull TextView txtTypeValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.downward = downward;
    this.expandableLayout = expandableLayout;
    this.imgupward = imgupward;
    this.llDesc = llDesc;
    this.llFaultcode = llFaultcode;
    this.llFirstDetected = llFirstDetected;
    this.llFmi = llFmi;
    this.llLastDetected = llLastDetected;
    this.llSource = llSource;
    this.llStatus = llStatus;
    this.llType = llType;
    this.separator = separator;
    this.tvFaultCode = tvFaultCode;
    this.tvFaultCodeValue = tvFaultCodeValue;
    this.txtDesc = txtDesc;
    this.txtDescValue = txtDescValue;
    this.txtFirstDetected = txtFirstDetected;
    this.txtFirstDetectedValue = txtFirstDetectedValue;
    this.txtFmi = txtFmi;
    this.txtFmiValue = txtFmiValue;
    this.txtLastDetectedValue = txtLastDetectedValue;
    this.txtLasttDetected = txtLasttDetected;
    this.txtSource = txtSource;
    this.txtSourceValue = txtSourceValue;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
    this.txtType = txtType;
    this.txtTypeValue = txtTypeValue;
  }

  /**
   * Returns the root given to bind; after inflate(inflater, parent, true) this is the view already
   * added to parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied; the three-argument overload takes a parent for that.
   */
  @NonNull
  public static FaultCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaultCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself rather than
    // parent, which is what bind needs; parent only supplies layout params, and attaching is done
    // on the next lines when asked.
    View root = inflater.inflate(R.layout.fault_code_list_item, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; when
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so a missing view throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FaultCodeListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView and not rootView
      // itself, so an id placed on the root would not be found by this lookup.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.downward;
      ImageView downward = ViewBindings.findChildViewById(rootView, id);
      if (downward == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      RelativeLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imgupward;
      ImageView imgupward = ViewBindings.findChildViewById(rootView, id);
      if (imgupward == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_faultcode;
      LinearLayout llFaultcode = ViewBindings.findChildViewById(rootView, id);
      if (llFaultcode == null) {
        break missingId;
      }

      id = R.id.ll_first_detected;
      LinearLayout llFirstDetected = ViewBindings.findChildViewById(rootView, id);
      if (llFirstDetected == null) {
        break missingId;
      }

      // If several views are absent, only the first in this order is reported. For example, with
      // ll_fmi and txt_fmi both missing, the lookups through ll_first_detected succeed, id becomes
      // R.id.ll_fmi, the break fires, and txt_fmi is never checked.
      id = R.id.ll_fmi;
      LinearLayout llFmi = ViewBindings.findChildViewById(rootView, id);
      if (llFmi == null) {
        break missingId;
      }

      id = R.id.ll_last_detected;
      LinearLayout llLastDetected = ViewBindings.findChildViewById(rootView, id);
      if (llLastDetected == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvFaultCode;
      TextView tvFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultCode == null) {
        break missingId;
      }

      id = R.id.tvFaultCodeValue;
      TextView tvFaultCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultCodeValue == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_desc_value;
      TextView txtDescValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDescValue == null) {
        break missingId;
      }

      id = R.id.txt_first_detected;
      TextView txtFirstDetected = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstDetected == null) {
        break missingId;
      }

      id = R.id.txt_first_detected_value;
      TextView txtFirstDetectedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstDetectedValue == null) {
        break missingId;
      }

      id = R.id.txt_fmi;
      TextView txtFmi = ViewBindings.findChildViewById(rootView, id);
      if (txtFmi == null) {
        break missingId;
      }

      id = R.id.txt_fmi_value;
      TextView txtFmiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFmiValue == null) {
        break missingId;
      }

      id = R.id.txt_last_detected_value;
      TextView txtLastDetectedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLastDetectedValue == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the field names, which is why
      // txt_last_detected_value comes before txt_lastt_detected; that same order decides which id
      // a failure reports.
      id = R.id.txt_lastt_detected;
      TextView txtLasttDetected = ViewBindings.findChildViewById(rootView, id);
      if (txtLasttDetected == null) {
        break missingId;
      }

      id = R.id.txt_source;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txt_source_value;
      TextView txtSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSourceValue == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_status_value;
      TextView txtStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusValue == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_type_value;
      TextView txtTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeValue == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a RelativeLayout, even when every child id is present.
      return new FaultCodeListItemBinding((RelativeLayout) rootView, constraintLayout, downward,
          expandableLayout, imgupward, llDesc, llFaultcode, llFirstDetected, llFmi,
          llLastDetected, llSource, llStatus, llType, separator, tvFaultCode, tvFaultCodeValue,
          txtDesc, txtDescValue, txtFirstDetected, txtFirstDetectedValue, txtFmi, txtFmiValue,
          txtLastDetectedValue, txtLasttDetected, txtSource, txtSourceValue, txtStatus,
          txtStatusValue, txtType, txtTypeValue);
    }
    // getResourceName turns the numeric id into its full name in the package:type/entry form. With
    // ll_fmi absent, the message reads "Missing required view with ID: " followed by the app
    // package and ":id/ll_fmi".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing forces callers to catch it, and both inflate
    // overloads let it propagate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
