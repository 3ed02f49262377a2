/*
 * Binds the fragment_self_insp_status_log layout, with a LinearLayout root, to eleven typed child
 * references covering the date text, next and previous arrows, separators, the header row and the
 * list inside a horizontal scroll. The class is used in two ways. inflate can build the layout on
 * its own, and FragmentSelfInspectionBinding.bind also calls this bind directly on its included
 * layout_content view. In both cases bind fails with the same missing-id NullPointerException when
 * a child is absent.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FragmentSelfInspStatusLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView insTabHHours;

    @NonNull
    public final ImageView ivEventLogNext;

    @NonNull
    public final ImageView ivEventLogPrevious;

    @NonNull
    public final View selfInsBtnSep;

    @NonNull
    public final RelativeLayout selfInsContent;

    @NonNull
    public final HorizontalScrollView selfInsHorizontalScroll;

    @NonNull
    public final ListView selfInsTable;

    @NonNull
    public final TableRow selfInsTableHeader;

    @NonNull
    public final View selfInsTableHeaderSep;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvDateTxt;

    /**
     * Reached only from bind after all eleven lookups succeed, so no field is ever null.
     */
    private FragmentSelfInspStatusLogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView insTabHHours, @NonNull ImageView ivEventLogNext,
            @NonNull ImageView ivEventLogPrevious, @NonNull View selfInsBtnSep,
            @NonNull RelativeLayout selfInsContent,
            @NonNull HorizontalScrollView selfInsHorizontalScroll, @NonNull ListView selfInsTable,
            @NonNull TableRow selfInsTableHeader, @NonNull View selfInsTableHeaderSep,
            @NonNull TextView textView, @NonNull TextView tvDateTxt) {
      this.rootView = rootView;
      this.insTabHHours = insTabHHours;
      this.ivEventLogNext = ivEventLogNext;
      this.ivEventLogPrevious = ivEventLogPrevious;
      this.selfInsBtnSep = selfInsBtnSep;
      this.selfInsContent = selfInsContent;
      this.selfInsHorizontalScroll = selfInsHorizontalScroll;
      this.selfInsTable = selfInsTable;
      this.selfInsTableHeader = selfInsTableHeader;
      this.selfInsTableHeaderSep = selfInsTableHeaderSep;
      this.textView = textView;
      this.tvDateTxt = tvDateTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentSelfInspStatusLogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelfInspStatusLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here; the root is attached separately below and
      // only when requested.
      View root = inflater.inflate(R.layout.fragment_self_insp_status_log, parent, false);
      // A true attachToParent with a null parent throws on addView.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentSelfInspStatusLogBinding bind(@NonNull View rootView) {
      // Each lookup sets id first, so the error after the block names exactly the first child that
      // was absent; children found earlier are discarded.
      int id;
      missingId: {
        id = R.id.ins_tab_h_hours;
        TextView insTabHHours = ViewBindings.findChildViewById(rootView, id);
        if (insTabHHours == null) {
          break missingId;
        }

        id = R.id.iv_event_log_next;
        ImageView ivEventLogNext = ViewBindings.findChildViewById(rootView, id);
        if (ivEventLogNext == null) {
          break missingId;
        }

        id = R.id.iv_event_log_previous;
        ImageView ivEventLogPrevious = ViewBindings.findChildViewById(rootView, id);
        if (ivEventLogPrevious == null) {
          break missingId;
        }

        id = R.id.self_ins_btn_sep;
        View selfInsBtnSep = ViewBindings.findChildViewById(rootView, id);
        if (selfInsBtnSep == null) {
          break missingId;
        }

        id = R.id.self_ins_content;
        RelativeLayout selfInsContent = ViewBindings.findChildViewById(rootView, id);
        if (selfInsContent == null) {
          break missingId;
        }

        id = R.id.self_ins_horizontal_scroll;
        HorizontalScrollView selfInsHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
        if (selfInsHorizontalScroll == null) {
          break missingId;
        }

        // The resource id is self_ins_Table with a capital T, and it must match the layout's id in
        // exactly that case for the lookup to succeed.
        id = R.id.self_ins_Table;
        ListView selfInsTable = ViewBindings.findChildViewById(rootView, id);
        if (selfInsTable == null) {
          break missingId;
        }

        id = R.id.self_ins_table_header;
        TableRow selfInsTableHeader = ViewBindings.findChildViewById(rootView, id);
        if (selfInsTableHeader == null) {
          break missingId;
        }

        id = R.id.self_ins_table_header_sep;
        View selfInsTableHeaderSep = ViewBindings.findChildViewById(rootView, id);
        if (selfInsTableHeaderSep == null) {
          break missingId;
        }

        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        id = R.id.tv_date_txt;
        TextView tvDateTxt = ViewBindings.findChildViewById(rootView, id);
        if (tvDateTxt == null) {
          break missingId;
        }

        // When this binding is built for an included view, the cast requires that view to be a
        // LinearLayout; any other type throws ClassCastException even though every child was
        // found.
        return new FragmentSelfInspStatusLogBinding((LinearLayout) rootView, insTabHHours,
            ivEventLogNext, ivEventLogPrevious, selfInsBtnSep, selfInsContent,
            selfInsHorizontalScroll, selfInsTable, selfInsTableHeader, selfInsTableHeaderSep,
            textView, tvDateTxt);
      }
      // Resolves the numeric id to its resource name for the message; when called from
      // FragmentSelfInspectionBinding, this error names the inner child and propagates out of the
      // outer bind.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
