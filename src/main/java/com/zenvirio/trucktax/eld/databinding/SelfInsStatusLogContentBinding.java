/*
 * Binds a content layout made of a header RelativeLayout, previous, next and refresh image
 * buttons, a ListView, three TextViews and a nested included layout, which is bound through
 * SelfInsExpLvEditBinding. inflate produces the root and passes it to bind. bind looks up every
 * child by id in declaration order and builds the holder only once all are present. A missing view
 * stops the lookup and raises NullPointerException with the resource name of that id. The nested
 * binding is built during this lookup, so its own required children are checked before the
 * TextViews that follow it.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsStatusLogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView expLv;

  @NonNull
  public final ImageButton ivNext;

  @NonNull
  public final ImageButton ivPrevious;

  @NonNull
  public final ImageButton ivRefresh;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * Holder for the included layout, giving typed access to its children instead of a plain View.
   */
  @NonNull
  public final SelfInsExpLvEditBinding selfInsExpLvEditLayout;

  @NonNull
  public final TextView tvCertified;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubTxt;

  private SelfInsStatusLogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView expLv, @NonNull ImageButton ivNext, @NonNull ImageButton ivPrevious,
      @NonNull ImageButton ivRefresh, @NonNull RelativeLayout layoutHeader,
      @NonNull SelfInsExpLvEditBinding selfInsExpLvEditLayout, @NonNull TextView tvCertified,
      @NonNull TextView tvDate, @NonNull TextView tvSubTxt) {
    this.rootView = rootView;
    this.expLv = expLv;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivRefresh = ivRefresh;
    this.layoutHeader = layoutHeader;
    this.selfInsExpLvEditLayout = selfInsExpLvEditLayout;
    this.tvCertified = tvCertified;
    this.tvDate = tvDate;
    this.tvSubTxt = tvSubTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsStatusLogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is inflated detached and added
   * afterwards, so it carries layout params built for parent.
   */
  @NonNull
  public static SelfInsStatusLogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_ins_status_log_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsStatusLogContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.exp_lv;
      ListView expLv = ViewBindings.findChildViewById(rootView, id);
      if (expLv == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageButton ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageButton ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.self_ins_exp_lv_edit_layout;
      // Fetched as a plain View and handed to SelfInsExpLvEditBinding.bind, which resolves the
      // include's own children. If that call throws, the tv_certified, tv_date and tv_sub_txt
      // lookups below never run.
      View selfInsExpLvEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfInsExpLvEditLayout == null) {
        break missingId;
      }
      SelfInsExpLvEditBinding binding_selfInsExpLvEditLayout = SelfInsExpLvEditBinding.bind(selfInsExpLvEditLayout);

      id = R.id.tv_certified;
      TextView tvCertified = ViewBindings.findChildViewById(rootView, id);
      if (tvCertified == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sub_txt;
      TextView tvSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTxt == null) {
        break missingId;
      }

      return new SelfInsStatusLogContentBinding((ConstraintLayout) rootView, expLv, ivNext,
          ivPrevious, ivRefresh, layoutHeader, binding_selfInsExpLvEditLayout, tvCertified, tvDate,
          tvSubTxt);
    }
    // Here id is the last one assigned, which is the first lookup that returned null. A failure
    // inside the nested bind throws from that call instead and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
