/*
 * Holds direct references to the views of the content_malfunction_log layout, so callers read them
 * as fields instead of searching the view tree. Both inflate methods build the layout from
 * R.layout.content_malfunction_log and pass the new root to bind. bind is also the entry point for
 * a root that was inflated elsewhere. It looks up each id in a fixed order and wraps the included
 * info section in LayoutMalfunctionInfoBinding. Only when all forty-three lookups succeed does it
 * call the private constructor, which assigns each final field once.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. The
 * constructor is private, so instances come only from bind, either directly or through inflate.
 */
public final class ContentMalfunctionLogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed root to this type only
   * after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataDiagnosticHeader;

  @NonNull
  public final ImageView dataDiagnosticInfo;

  /**
   * This is not a view but the binding of the included layout, built from the view with id
   * data_diagnostic_info_parent. Reach that section's own views through it.
   */
  @NonNull
  public final LayoutMalfunctionInfoBinding dataDiagnosticInfoParent;

  /**
   * Codes, states and timestamps each come as one unsuffixed view plus views numbered 1 to 9,
   * which makes ten per group.
   */
  @NonNull
  public final TextView ddMalfunctionCode;

  @NonNull
  public final TextView ddMalfunctionCode1;

  @NonNull
  public final TextView ddMalfunctionCode2;

  @NonNull
  public final TextView ddMalfunctionCode3;

  @NonNull
  public final TextView ddMalfunctionCode4;

  @NonNull
  public final TextView ddMalfunctionCode5;

  @NonNull
  public final TextView ddMalfunctionCode6;

  @NonNull
  public final TextView ddMalfunctionCode7;

  @NonNull
  public final TextView ddMalfunctionCode8;

  @NonNull
  public final TextView ddMalfunctionCode9;

  /**
   * Descriptions exist only as numbers 1 to 9, so there is no unnumbered ddMalfunctionDesc field
   * to match ddMalfunctionCode.
   */
  @NonNull
  public final TextView ddMalfunctionDesc1;

  @NonNull
  public final TextView ddMalfunctionDesc2;

  @NonNull
  public final TextView ddMalfunctionDesc3;

  @NonNull
  public final TextView ddMalfunctionDesc4;

  @NonNull
  public final TextView ddMalfunctionDesc5;

  @NonNull
  public final TextView ddMalfunctionDesc6;

  @NonNull
  public final TextView ddMalfunctionDesc7;

  @NonNull
  public final TextView ddMalfunctionDesc8;

  @NonNull
  public final TextView ddMalfunctionDesc9;

  /**
   * A single view with no numbered siblings. bind looks it up between the description group and
   * the state group.
   */
  @NonNull
  public final TextView ddMalfunctionNewColumn;

  @NonNull
  public final TextView ddMalfunctionState;

  @NonNull
  public final TextView ddMalfunctionState1;

  @NonNull
  public final TextView ddMalfunctionState2;

  @NonNull
  public final TextView ddMalfunctionState3;

  @NonNull
  public final TextView ddMalfunctionState4;

  @NonNull
  public final TextView ddMalfunctionState5;

  @NonNull
  public final TextView ddMalfunctionState6;

  @NonNull
  public final TextView ddMalfunctionState7;

  @NonNull
  public final TextView ddMalfunctionState8;

  @NonNull
  public final TextView ddMalfunctionState9;

  @NonNull
  public final TextView ddMalfunctionTimestamp;

  @NonNull
  public final TextView ddMalfunctionTimestamp1;

  @NonNull
  public final TextView ddMalfunctionTimestamp2;

  @NonNull
  public final TextView ddMalfunctionTimestamp3;

  @NonNull
  public final TextView ddMalfunctionTimestamp4;

  @NonNull
  public final TextView ddMalfunctionTimestamp5;

  @NonNull
  public final TextView ddMalfunctionTimestamp6;

  @NonNull
  public final TextView ddMalfunctionTimestamp7;

  @NonNull
  public final TextView ddMalfunctionTimestamp8;

  @NonNull
  public final TextView ddMalfunctionTimestamp9;

  private ContentMalfunctionLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dataDiagnosticHeader, @NonNull ImageView dataDiagnosticInfo,
      @NonNull LayoutMalfunctionInfoBinding dataDiagnosticInfoParent,
      @NonNull TextView ddMalfunctionCode, @NonNull TextView ddMalfunctionCode1,
      @NonNull TextView ddMalfunctionCode2, @NonNull TextView ddMalfunctionCode3,
      @NonNull TextView ddMalfunctionCode4, @NonNull TextView ddMalfunctionCode5,
      @NonNull TextView ddMalfunctionCode6, @NonNull TextView ddMalfunctionCode7,
      @NonNull TextView ddMalfunctionCode8, @NonNull TextView ddMalfunctionCode9,
      @NonNull TextView ddMalfunctionDesc1, @NonNull TextView ddMalfunctionDesc2,
      @NonNull TextView ddMalfunctionDesc3, @NonNull TextView ddMalfunctionDesc4,
      @NonNull TextView ddMalfunctionDesc5, @NonNull TextView ddMalfunctionDesc6,
      @NonNull TextView ddMalfunctionDesc7, @NonNull TextView ddMalfunctionDesc8,
      @NonNull TextView ddMalfunctionDesc9, @NonNull TextView ddMalfunctionNewColumn,
      @NonNull TextView ddMalfunctionState, @NonNull TextView ddMalfunctionState1,
      @NonNull TextView ddMalfunctionState2, @NonNull TextView ddMalfunctionState3,
      @NonNull TextView ddMalfunctionState4, @NonNull TextView ddMalfunctionState5,
      @NonNull TextView ddMalfunctionState6, @NonNull TextView ddMalfunctionState7,
      @NonNull TextView ddMalfunctionState8, @NonNull TextView ddMalfunctionState9,
      @NonNull TextView ddMalfunctionTimestamp, @NonNull TextView ddMalfunctionTimestamp1,
      @NonNull TextView ddMalfunctionTimestamp2, @NonNull TextView ddMalfunctionTimestamp3,
      @NonNull TextView ddMalfunctionTimestamp4, @NonNull TextView ddMalfunctionTimestamp5,
      @NonNull TextView ddMalfunctionTimestamp6, @NonNull TextView ddMalfunctionTimestamp7,
      @NonNull TextView ddMalfunctionTimestamp8, @NonNull TextView ddMalfunctionTimestamp9) {
    this.rootView = rootView;
    this.dataDiagnosticHeader = dataDiagnosticHeader;
    this.dataDiagnosticInfo = dataDiagnosticInfo;
    this.dataDiagnosticInfoParent = dataDiagnosticInfoParent;
    this.ddMalfunctionCode = ddMalfunctionCode;
    this.ddMalfunctionCode1 = ddMalfunctionCode1;
    this.ddMalfunctionCode2 = ddMalfunctionCode2;
    this.ddMalfunctionCode3 = ddMalfunctionCode3;
    this.ddMalfunctionCode4 = ddMalfunctionCode4;
    this.ddMalfunctionCode5 = ddMalfunctionCode5;
    this.ddMalfunctionCode6 = ddMalfunctionCode6;
    this.ddMalfunctionCode7 = ddMalfunctionCode7;
    this.ddMalfunctionCode8 = ddMalfunctionCode8;
    this.ddMalfunctionCode9 = ddMalfunctionCode9;
    this.ddMalfunctionDesc1 = ddMalfunctionDesc1;
    this.ddMalfunctionDesc2 = ddMalfunctionDesc2;
    this.ddMalfunctionDesc3 = ddMalfunctionDesc3;
    this.ddMalfunctionDesc4 = ddMalfunctionDesc4;
    this.ddMalfunctionDesc5 = ddMalfunctionDesc5;
    this.ddMalfunctionDesc6 = ddMalfunctionDesc6;
    this.ddMalfunctionDesc7 = ddMalfunctionDesc7;
    this.ddMalfunctionDesc8 = ddMalfunctionDesc8;
    this.ddMalfunctionDesc9 = ddMalfunctionDesc9;
    this.ddMalfunctionNewColumn = ddMalfunctionNewColumn;
    this.ddMalfunctionState = ddMalfunctionState;
    this.ddMalfunctionState1 = ddMalfunctionState1;
    this.ddMalfunctionState2 = ddMalfunctionState2;
    this.ddMalfunctionState3 = ddMalfunctionState3;
    this.ddMalfunctionState4 = ddMalfunctionState4;
    this.ddMalfunctionState5 = ddMalfunctionState5;
    this.ddMalfunctionState6 = ddMalfunctionState6;
    this.ddMalfunctionState7 = ddMalfunctionState7;
    this.ddMalfunctionState8 = ddMalfunctionState8;
    this.ddMalfunctionState9 = ddMalfunctionState9;
    this.ddMalfunctionTimestamp = ddMalfunctionTimestamp;
    this.ddMalfunctionTimestamp1 = ddMalfunctionTimestamp1;
    this.ddMalfunctionTimestamp2 = ddMalfunctionTimestamp2;
    this.ddMalfunctionTimestamp3 = ddMalfunctionTimestamp3;
    this.ddMalfunctionTimestamp4 = ddMalfunctionTimestamp4;
    this.ddMalfunctionTimestamp5 = ddMalfunctionTimestamp5;
    this.ddMalfunctionTimestamp6 = ddMalfunctionTimestamp6;
    this.ddMalfunctionTimestamp7 = ddMalfunctionTimestamp7;
    this.ddMalfunctionTimestamp8 = ddMalfunctionTimestamp8;
    this.ddMalfunctionTimestamp9 = ddMalfunctionTimestamp9;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout rather than the
   * plain View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * The caller must add getRoot to a container itself.
   */
  @NonNull
  public static ContentMalfunctionLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMalfunctionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent type. The returned view is still the layout root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.content_malfunction_log, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // With a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds these ids. Lookups run in the order below, and the first id
   * not found is the one reported. For example, if only dd_malfunction_code3 and
   * dd_malfunction_state3 are missing, the message names dd_malfunction_code3, because the code
   * group is checked before the state group.
   */
  @NonNull
  public static ContentMalfunctionLogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The block can only end through a break, because its last statement returns. Control reaches
    // the code after the block only when a lookup has failed.
    missingId: {
      id = R.id.data_diagnostic_header;
      // findChildViewById searches the descendants of rootView and returns a generic type matched
      // to the variable. If a view has this id but a different class, the assignment fails with
      // ClassCastException rather than yielding null.
      TextView dataDiagnosticHeader = ViewBindings.findChildViewById(rootView, id);
      if (dataDiagnosticHeader == null) {
        break missingId;
      }

      id = R.id.data_diagnostic_info;
      ImageView dataDiagnosticInfo = ViewBindings.findChildViewById(rootView, id);
      if (dataDiagnosticInfo == null) {
        break missingId;
      }

      id = R.id.data_diagnostic_info_parent;
      // Fetched as a plain View because only the nested binding needs it. A null here stops the
      // method before that class is asked to bind anything.
      View dataDiagnosticInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (dataDiagnosticInfoParent == null) {
        break missingId;
      }
      // Binds the included section immediately. Any exception raised inside
      // LayoutMalfunctionInfoBinding.bind therefore propagates from this point, before the code,
      // description, state and timestamp ids are checked.
      LayoutMalfunctionInfoBinding binding_dataDiagnosticInfoParent = LayoutMalfunctionInfoBinding.bind(dataDiagnosticInfoParent);

      // The unsuffixed code view is checked before code1 to code9. The order of these checks, not
      // the constructor's parameter order, decides which id an error names.
      id = R.id.dd_malfunction_code;
      TextView ddMalfunctionCode = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionCode == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_code1;
      TextView ddMalfunctionCode1 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionCode1 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_code2;
      TextView ddMalfunctionCode2 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionCode2 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_code3;
      TextView ddMalfunctionCode3 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionCode3 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_code4;
      TextView ddMalfunctionCode4 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionCode4 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_code5;
      TextView ddMalfunctionCode5 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionCode5 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_code6;
      TextView ddMalfunctionCode6 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionCode6 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_code7;
      TextView ddMalfunctionCode7 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionCode7 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_code8;
      TextView ddMalfunctionCode8 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionCode8 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_code9;
      TextView ddMalfunctionCode9 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionCode9 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_desc1;
      TextView ddMalfunctionDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionDesc1 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_desc2;
      TextView ddMalfunctionDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionDesc2 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_desc3;
      TextView ddMalfunctionDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionDesc3 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_desc4;
      TextView ddMalfunctionDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionDesc4 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_desc5;
      TextView ddMalfunctionDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionDesc5 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_desc6;
      TextView ddMalfunctionDesc6 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionDesc6 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_desc7;
      TextView ddMalfunctionDesc7 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionDesc7 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_desc8;
      TextView ddMalfunctionDesc8 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionDesc8 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_desc9;
      TextView ddMalfunctionDesc9 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionDesc9 == null) {
        break missingId;
      }

      // Checked after all nine descriptions and before any state view.
      id = R.id.dd_malfunction_new_column;
      TextView ddMalfunctionNewColumn = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionNewColumn == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_state;
      TextView ddMalfunctionState = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionState == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_state1;
      TextView ddMalfunctionState1 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionState1 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_state2;
      TextView ddMalfunctionState2 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionState2 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_state3;
      TextView ddMalfunctionState3 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionState3 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_state4;
      TextView ddMalfunctionState4 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionState4 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_state5;
      TextView ddMalfunctionState5 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionState5 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_state6;
      TextView ddMalfunctionState6 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionState6 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_state7;
      TextView ddMalfunctionState7 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionState7 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_state8;
      TextView ddMalfunctionState8 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionState8 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_state9;
      TextView ddMalfunctionState9 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionState9 == null) {
        break missingId;
      }

      // The timestamp group is checked last, unsuffixed view first and then 1 to 9.
      id = R.id.dd_malfunction_timestamp;
      TextView ddMalfunctionTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionTimestamp == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_timestamp1;
      TextView ddMalfunctionTimestamp1 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionTimestamp1 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_timestamp2;
      TextView ddMalfunctionTimestamp2 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionTimestamp2 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_timestamp3;
      TextView ddMalfunctionTimestamp3 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionTimestamp3 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_timestamp4;
      TextView ddMalfunctionTimestamp4 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionTimestamp4 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_timestamp5;
      TextView ddMalfunctionTimestamp5 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionTimestamp5 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_timestamp6;
      TextView ddMalfunctionTimestamp6 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionTimestamp6 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_timestamp7;
      TextView ddMalfunctionTimestamp7 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionTimestamp7 == null) {
        break missingId;
      }

      id = R.id.dd_malfunction_timestamp8;
      TextView ddMalfunctionTimestamp8 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionTimestamp8 == null) {
        break missingId;
      }

      // This is the last lookup. Passing this check means all forty-three views were found.
      id = R.id.dd_malfunction_timestamp9;
      TextView ddMalfunctionTimestamp9 = ViewBindings.findChildViewById(rootView, id);
      if (ddMalfunctionTimestamp9 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only now. A root of any other type fails here with
      // ClassCastException after every id was found, instead of producing the missing-view
      // message.
      return new ContentMalfunctionLogBinding((ConstraintLayout) rootView, dataDiagnosticHeader,
          dataDiagnosticInfo, binding_dataDiagnosticInfoParent, ddMalfunctionCode,
          ddMalfunctionCode1, ddMalfunctionCode2, ddMalfunctionCode3, ddMalfunctionCode4,
          ddMalfunctionCode5, ddMalfunctionCode6, ddMalfunctionCode7, ddMalfunctionCode8,
          ddMalfunctionCode9, ddMalfunctionDesc1, ddMalfunctionDesc2, ddMalfunctionDesc3,
          ddMalfunctionDesc4, ddMalfunctionDesc5, ddMalfunctionDesc6, ddMalfunctionDesc7,
          ddMalfunctionDesc8, ddMalfunctionDesc9, ddMalfunctionNewColumn, ddMalfunctionState,
          ddMalfunctionState1, ddMalfunctionState2, ddMalfunctionState3, ddMalfunctionState4,
          ddMalfunctionState5, ddMalfunctionState6, ddMalfunctionState7, ddMalfunctionState8,
          ddMalfunctionState9, ddMalfunctionTimestamp, ddMalfunctionTimestamp1,
          ddMalfunctionTimestamp2, ddMalfunctionTimestamp3, ddMalfunctionTimestamp4,
          ddMalfunctionTimestamp5, ddMalfunctionTimestamp6, ddMalfunctionTimestamp7,
          ddMalfunctionTimestamp8, ddMalfunctionTimestamp9);
    }
    // Reached only through a break, with id holding the first lookup that failed. getResourceName
    // turns that id into a package:type/entry name, such as one ending in id/dd_malfunction_desc4.
    // It throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, never as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
