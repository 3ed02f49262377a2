/*
 * Gives typed access to the gps_tracking_row TextView inside the gps_tracking_list_view layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which is also usable on an
 * already inflated row. bind looks the TextView up by ID, throws if it is missing, and otherwise
 * returns a binding holding the root and that TextView.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class GpsTrackingListViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView gpsTrackingRow;

    private GpsTrackingListViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView gpsTrackingRow) {
        this.rootView = rootView;
        this.gpsTrackingRow = gpsTrackingRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GpsTrackingListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false, then attaches by hand, so bind receives the layout's own
     * LinearLayout rather than parent. Passing attachToParent true with a null parent fails at
     * addView with NullPointerException.
     */
    @NonNull
    public static GpsTrackingListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gps_tracking_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GpsTrackingListViewBinding bind(@NonNull View rootView) {
        // The search covers only views below rootView, so the root itself cannot match
        // gps_tracking_row. A miss throws NullPointerException naming the full resource name of
        // the ID.
        int id = R.id.gps_tracking_row;
        TextView gpsTrackingRow = ViewBindings.findChildViewById(rootView, id);
        if (gpsTrackingRow == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only after the TextView was found; the cast still throws ClassCastException if
        // rootView is not a LinearLayout.
        return new GpsTrackingListViewBinding((LinearLayout) rootView, gpsTrackingRow);
    }
}
