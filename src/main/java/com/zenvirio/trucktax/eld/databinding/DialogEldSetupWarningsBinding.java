/*
 * Binds the dialog_eld_setup_warnings layout, a ConstraintLayout holding one button and one text,
 * to typed fields. The inflate overloads end in bind, which checks the button and then the text.
 * bind fails with the id of the first view absent.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogEldSetupWarningsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button warningOk;

    @NonNull
    public final TextView warningText;

    private DialogEldSetupWarningsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button warningOk, @NonNull TextView warningText) {
        this.rootView = rootView;
        this.warningOk = warningOk;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEldSetupWarningsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand, so bind gets the layout root; attachToParent true
     * requires a non-null parent.
     */
    @NonNull
    public static DialogEldSetupWarningsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_eld_setup_warnings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEldSetupWarningsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // warning_ok is checked before warning_text, so it is the one reported when both are
        // absent.
        missingId: {
            id = R.id.warning_ok;
            Button warningOk = ViewBindings.findChildViewById(rootView, id);
            if (warningOk == null) {
                break missingId;
            }

            id = R.id.warning_text;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            // The root is cast rather than searched; a non-ConstraintLayout root throws
            // ClassCastException here.
            return new DialogEldSetupWarningsBinding((ConstraintLayout) rootView, warningOk,
                    warningText);
        }
        // Resolves the missing id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
