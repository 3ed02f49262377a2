/*
 * Binds the gallon_litre_filled_tv layout, whose root is itself a TextView, so bind needs no ID
 * lookup and text1 and getRoot return the same view object. inflate builds the layout and passes
 * its root to bind, which only checks for null and casts.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class GallonLitreFilledTvBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, so text set through either reference changes the one view.
     */
    @NonNull
    public final TextView text1;

    private GallonLitreFilledTvBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static GallonLitreFilledTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GallonLitreFilledTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallon_litre_filled_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GallonLitreFilledTvBinding bind(@NonNull View rootView) {
        // The @NonNull annotation enforces nothing at runtime. Without this check a null would
        // pass both casts, because casting null succeeds, and the result would be a binding
        // holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        TextView text1 = (TextView) rootView;

        return new GallonLitreFilledTvBinding((TextView) rootView, text1);
    }
}
