/*
 * Gives typed access to the single TextView inside the fuel_type_list_text layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind; bind can also wrap a tree
 * inflated elsewhere. Either way it finds the TextView by ID and fails with an exception instead
 * of returning a binding without it.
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

public final class FuelTypeListTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listViewText;

    private FuelTypeListTextBinding(@NonNull LinearLayout rootView,
            @NonNull TextView listViewText) {
        this.rootView = rootView;
        this.listViewText = listViewText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FuelTypeListTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FuelTypeListTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout's LinearLayout and not parent.
        // Passing attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fuel_type_list_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FuelTypeListTextBinding bind(@NonNull View rootView) {
        // If list_view_text is absent below rootView, the exception message carries the resource
        // name from getResourceName instead of the raw integer.
        int id = R.id.list_view_text;
        TextView listViewText = ViewBindings.findChildViewById(rootView, id);
        if (listViewText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if rootView is not a LinearLayout, even when the TextView was
        // found.
        return new FuelTypeListTextBinding((LinearLayout) rootView, listViewText);
    }
}
