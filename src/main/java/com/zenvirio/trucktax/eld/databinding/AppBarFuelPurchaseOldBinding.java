/*
 * View binding for the older fuel purchase app bar: a RelativeLayout root holding the content
 * section, an AppBarLayout header, a RelativeLayout named prgBarDashboard and a Toolbar. inflate
 * creates the tree and hands it to bind, which checks each child in order and throws
 * NullPointerException naming the first id not found. The content section is bound with
 * ContentFuelPurchaseOldBinding.bind, and its result is kept in contentFuelPurchase.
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

public final class AppBarFuelPurchaseOldBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ContentFuelPurchaseOldBinding contentFuelPurchase;

    @NonNull
    public final AppBarLayout header;

    @NonNull
    public final RelativeLayout prgBarDashboard;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this constructor, after all four children have been found.
     */
    private AppBarFuelPurchaseOldBinding(@NonNull RelativeLayout rootView,
            @NonNull ContentFuelPurchaseOldBinding contentFuelPurchase, @NonNull AppBarLayout header,
            @NonNull RelativeLayout prgBarDashboard, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.contentFuelPurchase = contentFuelPurchase;
        this.header = header;
        this.prgBarDashboard = prgBarDashboard;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarFuelPurchaseOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarFuelPurchaseOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and then added with addView, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.app_bar_fuel_purchase_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarFuelPurchaseOldBinding bind(@NonNull View rootView) {
        // id is assigned in each findViewById call, so when a check breaks out it still holds the
        // id that failed.
        int id;
        missingId: {
            View contentFuelPurchase = rootView.findViewById(id = R.id.content_fuel_purchase);
            if (contentFuelPurchase == null) {
                break missingId;
            }
            ContentFuelPurchaseOldBinding binding_contentFuelPurchase = ContentFuelPurchaseOldBinding.bind(contentFuelPurchase);

            AppBarLayout header = (AppBarLayout) rootView.findViewById(id = R.id.header);
            if (header == null) {
                break missingId;
            }

            // prg_bar_dashboard must be a RelativeLayout; a view of another type makes this cast
            // throw ClassCastException.
            RelativeLayout prgBarDashboard = (RelativeLayout) rootView.findViewById(id = R.id.prg_bar_dashboard);
            if (prgBarDashboard == null) {
                break missingId;
            }

            Toolbar toolbar = (Toolbar) rootView.findViewById(id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only once every child is present; a different
            // root type throws ClassCastException.
            return new AppBarFuelPurchaseOldBinding((RelativeLayout) rootView, binding_contentFuelPurchase, header,
                    prgBarDashboard, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
