/*
 * View binding for the ELD setup app bar layout, rooted at a RelativeLayout with an included
 * content section, an AppBarLayout header and a Toolbar. bind checks the children in a fixed order
 * (content, header, then toolbar) and throws NullPointerException naming the first one missing.
 * The content section is bound through ContentEldSetupBinding.bind before the header and toolbar
 * are checked.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvirio.trucktax.eld.R;

public final class AppBarEldSetupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ContentEldSetupBinding contentEldSetup;

    @NonNull
    public final AppBarLayout header;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind.
     */
    private AppBarEldSetupBinding(@NonNull RelativeLayout rootView,
            @NonNull ContentEldSetupBinding contentEldSetup, @NonNull AppBarLayout header,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.contentEldSetup = contentEldSetup;
        this.header = header;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarEldSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarEldSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; addView does it afterwards, so a null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.app_bar_eld_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarEldSetupBinding bind(@NonNull View rootView) {
        // Each lookup first assigns id, so after a break id names the view that was not found; for
        // example, with content and header present but no toolbar, the message names toolbar.
        int id;
        missingId: {
            View contentEldSetup = rootView.findViewById(id = R.id.content_eld_setup);
            if (contentEldSetup == null) {
                break missingId;
            }
            ContentEldSetupBinding binding_contentEldSetup = ContentEldSetupBinding.bind(contentEldSetup);

            AppBarLayout header = (AppBarLayout) rootView.findViewById(id = R.id.header);
            if (header == null) {
                break missingId;
            }

            Toolbar toolbar = (Toolbar) rootView.findViewById(id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, only after all child lookups pass.
            return new AppBarEldSetupBinding((RelativeLayout) rootView, binding_contentEldSetup, header, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
