/*
 * Binds the device type row layout, a LinearLayout holding one image and two text views, to typed
 * fields. Callers either inflate the layout through this class or pass an existing root to bind.
 * Both paths end in bind, which finds the three children by id and throws naming the first one
 * missing.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DeviceTypeItemRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivDeviceImage;

  public final TextView tvDeviceName;

  public final TextView tvDeviceNameBigger;

  private DeviceTypeItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceImage, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNameBigger) {
    this.rootView = rootView;
    this.ivDeviceImage = ivDeviceImage;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameBigger = tvDeviceNameBigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTypeItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching, so parent only supplies layout params. When
   * attachment is asked for, addView does it afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static DeviceTypeItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_type_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTypeItemRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a miss leaves it pointing at the absent view for the
    // error message.
    missingId: {
      id = R.id.iv_device_image;
      ImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_bigger;
      TextView tvDeviceNameBigger = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameBigger == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException even after all three children were found.
      return new DeviceTypeItemRowBinding((LinearLayout) rootView, ivDeviceImage, tvDeviceName,
          tvDeviceNameBigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
