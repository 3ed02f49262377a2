/*
 * Gives typed access to the views of the fragment_unidentified_log_info layout: a ScrollView root
 * and 26 required views under it. That is 15 TextViews, 9 ImageViews, one ConstraintLayout and one
 * FloatingActionButton. The inflate overloads build the layout and pass its root to bind. Callers
 * that already inflated the tree call bind directly. bind finds every child by ID in a fixed order
 * and only then calls the private constructor, so an instance exists only when all 26 were found.
 * The binding holds nothing but these final references, which never change after construction.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvirio.trucktax.eld.R;

/**
 * Implementing ViewBinding lets code that only knows that interface still reach the root through
 * getRoot.
 */
public final class FragmentUnidentifiedLogInfoBinding implements ViewBinding {
    /**
     * Private and typed as ScrollView because bind casts the view it receives to ScrollView before
     * storing it; outside code reaches it only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Like every public field below, this is set once by the constructor from the view bind found
     * under the matching ID. The layout must give that ID to a view of the declared type, or the
     * implicit cast of the generic lookup result in bind throws ClassCastException.
     */
    @NonNull
    public final TextView unidentifiedInfoHow;

    /**
     * The one container type among the public fields; it must be a ConstraintLayout or a subclass
     * of it for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout unidentifiedInfoHowExp;

    @NonNull
    public final TextView unidentifiedInfoHowExp1;

    @NonNull
    public final TextView unidentifiedInfoHowExp10;

    @NonNull
    public final TextView unidentifiedInfoHowExp11;

    /**
     * Each image view is checked on its own in bind, so the layout needs both it and the text view
     * of the same number; either one missing fails the whole binding.
     */
    @NonNull
    public final ImageView unidentifiedInfoHowExp11Iv;

    @NonNull
    public final TextView unidentifiedInfoHowExp12;

    @NonNull
    public final ImageView unidentifiedInfoHowExp12Iv;

    @NonNull
    public final TextView unidentifiedInfoHowExp13;

    @NonNull
    public final ImageView unidentifiedInfoHowExp1Iv;

    @NonNull
    public final TextView unidentifiedInfoHowExp2;

    @NonNull
    public final ImageView unidentifiedInfoHowExp2Iv;

    @NonNull
    public final TextView unidentifiedInfoHowExp3;

    @NonNull
    public final TextView unidentifiedInfoHowExp4;

    @NonNull
    public final ImageView unidentifiedInfoHowExp4Iv;

    @NonNull
    public final TextView unidentifiedInfoHowExp5;

    @NonNull
    public final ImageView unidentifiedInfoHowExp5Iv;

    @NonNull
    public final TextView unidentifiedInfoHowExp6;

    @NonNull
    public final ImageView unidentifiedInfoHowExp6Iv;

    @NonNull
    public final TextView unidentifiedInfoHowExp7;

    /**
     * Typed as the Material FloatingActionButton, so the view declared under this ID in the layout
     * must be that class or a subclass.
     */
    @NonNull
    public final FloatingActionButton unidentifiedInfoHowExp7Fab;

    @NonNull
    public final ImageView unidentifiedInfoHowExp7Iv;

    @NonNull
    public final TextView unidentifiedInfoHowExp9;

    @NonNull
    public final ImageView unidentifiedInfoHowExp9Iv;

    @NonNull
    public final TextView unidentifiedInfoWhat;

    @NonNull
    public final TextView unidentifiedInfoWhatExp;

    /**
     * Only stores the references it is given and checks none of them, which is why bind must
     * null-check all 26 before calling it. The parameter order must match the argument order in
     * bind, because several adjacent parameters share a type and a swap would still compile.
     */
    private FragmentUnidentifiedLogInfoBinding(@NonNull ScrollView rootView,
            @NonNull TextView unidentifiedInfoHow,
            @NonNull ConstraintLayout unidentifiedInfoHowExp,
            @NonNull TextView unidentifiedInfoHowExp1, @NonNull TextView unidentifiedInfoHowExp10,
            @NonNull TextView unidentifiedInfoHowExp11,
            @NonNull ImageView unidentifiedInfoHowExp11Iv,
            @NonNull TextView unidentifiedInfoHowExp12,
            @NonNull ImageView unidentifiedInfoHowExp12Iv,
            @NonNull TextView unidentifiedInfoHowExp13, @NonNull ImageView unidentifiedInfoHowExp1Iv,
            @NonNull TextView unidentifiedInfoHowExp2, @NonNull ImageView unidentifiedInfoHowExp2Iv,
            @NonNull TextView unidentifiedInfoHowExp3, @NonNull TextView unidentifiedInfoHowExp4,
            @NonNull ImageView unidentifiedInfoHowExp4Iv, @NonNull TextView unidentifiedInfoHowExp5,
            @NonNull ImageView unidentifiedInfoHowExp5Iv, @NonNull TextView unidentifiedInfoHowExp6,
            @NonNull ImageView unidentifiedInfoHowExp6Iv, @NonNull TextView unidentifiedInfoHowExp7,
            @NonNull FloatingActionButton unidentifiedInfoHowExp7Fab,
            @NonNull ImageView unidentifiedInfoHowExp7Iv, @NonNull TextView unidentifiedInfoHowExp9,
            @NonNull ImageView unidentifiedInfoHowExp9Iv, @NonNull TextView unidentifiedInfoWhat,
            @NonNull TextView unidentifiedInfoWhatExp) {
        this.rootView = rootView;
        this.unidentifiedInfoHow = unidentifiedInfoHow;
        this.unidentifiedInfoHowExp = unidentifiedInfoHowExp;
        this.unidentifiedInfoHowExp1 = unidentifiedInfoHowExp1;
        this.unidentifiedInfoHowExp10 = unidentifiedInfoHowExp10;
        this.unidentifiedInfoHowExp11 = unidentifiedInfoHowExp11;
        this.unidentifiedInfoHowExp11Iv = unidentifiedInfoHowExp11Iv;
        this.unidentifiedInfoHowExp12 = unidentifiedInfoHowExp12;
        this.unidentifiedInfoHowExp12Iv = unidentifiedInfoHowExp12Iv;
        this.unidentifiedInfoHowExp13 = unidentifiedInfoHowExp13;
        this.unidentifiedInfoHowExp1Iv = unidentifiedInfoHowExp1Iv;
        this.unidentifiedInfoHowExp2 = unidentifiedInfoHowExp2;
        this.unidentifiedInfoHowExp2Iv = unidentifiedInfoHowExp2Iv;
        this.unidentifiedInfoHowExp3 = unidentifiedInfoHowExp3;
        this.unidentifiedInfoHowExp4 = unidentifiedInfoHowExp4;
        this.unidentifiedInfoHowExp4Iv = unidentifiedInfoHowExp4Iv;
        this.unidentifiedInfoHowExp5 = unidentifiedInfoHowExp5;
        this.unidentifiedInfoHowExp5Iv = unidentifiedInfoHowExp5Iv;
        this.unidentifiedInfoHowExp6 = unidentifiedInfoHowExp6;
        this.unidentifiedInfoHowExp6Iv = unidentifiedInfoHowExp6Iv;
        this.unidentifiedInfoHowExp7 = unidentifiedInfoHowExp7;
        this.unidentifiedInfoHowExp7Fab = unidentifiedInfoHowExp7Fab;
        this.unidentifiedInfoHowExp7Iv = unidentifiedInfoHowExp7Iv;
        this.unidentifiedInfoHowExp9 = unidentifiedInfoHowExp9;
        this.unidentifiedInfoHowExp9Iv = unidentifiedInfoHowExp9Iv;
        this.unidentifiedInfoWhat = unidentifiedInfoWhat;
        this.unidentifiedInfoWhatExp = unidentifiedInfoWhatExp;
    }

    /**
     * Narrows the ViewBinding return type from View to ScrollView, so callers can use ScrollView
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * For callers with no parent: the root is neither attached nor given layout params built from
     * a parent, so the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentUnidentifiedLogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, it decides which LayoutParams type is built from the root's layout_
     * attributes, even when attachToParent is false.
     */
    @NonNull
    public static FragmentUnidentifiedLogInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that LayoutInflater returns the layout's own ScrollView.
        // With true it would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_unidentified_log_info, parent, false);
        // Attaching by hand after inflation keeps root pointing at the ScrollView. If
        // attachToParent is true while parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding of all required children, or throws NullPointerException naming the first
     * missing ID. It throws ClassCastException if rootView is not a ScrollView or a child has the
     * wrong type.
     */
    @NonNull
    public static FragmentUnidentifiedLogInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the ID of
        // the lookup that just failed.
        int id;
        // Each break jumps past the return at the end of this block, so control reaches the throw
        // below only when some lookup returned null.
        missingId: {
            id = com.eldmandate.eld.R.id.unidentified_info_how;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when no view carries the ID. That null is what triggers the break.
            TextView unidentifiedInfoHow = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHow == null) {
                // Lookup order decides which ID gets reported. If both unidentified_info_how and
                // unidentified_info_how_exp were missing, the break happens here while id still
                // holds the first, so only unidentified_info_how is named.
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_how_exp;
            // The search reaches any depth below the ScrollView, so moving this ConstraintLayout
            // deeper in the layout does not change this lookup.
            ConstraintLayout unidentifiedInfoHowExp = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_1;
            TextView unidentifiedInfoHowExp1 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp1 == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_10;
            TextView unidentifiedInfoHowExp10 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp10 == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_11;
            TextView unidentifiedInfoHowExp11 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp11 == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_how_exp_11_iv;
            ImageView unidentifiedInfoHowExp11Iv = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp11Iv == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_12;
            TextView unidentifiedInfoHowExp12 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp12 == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_how_exp_12_iv;
            ImageView unidentifiedInfoHowExp12Iv = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp12Iv == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_13;
            TextView unidentifiedInfoHowExp13 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp13 == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_how_exp_1_iv;
            ImageView unidentifiedInfoHowExp1Iv = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp1Iv == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_2;
            TextView unidentifiedInfoHowExp2 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp2 == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_how_exp_2_iv;
            ImageView unidentifiedInfoHowExp2Iv = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp2Iv == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_3;
            TextView unidentifiedInfoHowExp3 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp3 == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_4;
            TextView unidentifiedInfoHowExp4 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp4 == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_how_exp_4_iv;
            ImageView unidentifiedInfoHowExp4Iv = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp4Iv == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_5;
            TextView unidentifiedInfoHowExp5 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp5 == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_how_exp_5_iv;
            ImageView unidentifiedInfoHowExp5Iv = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp5Iv == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_6;
            TextView unidentifiedInfoHowExp6 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp6 == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_how_exp_6_iv;
            ImageView unidentifiedInfoHowExp6Iv = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp6Iv == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_7;
            TextView unidentifiedInfoHowExp7 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp7 == null) {
                break missingId;
            }

            // The FloatingActionButton is checked exactly like the plain views; its absence stops
            // binding just as a missing TextView would.
            id = R.id.unidentified_info_how_exp_7_fab;
            FloatingActionButton unidentifiedInfoHowExp7Fab = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp7Fab == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_how_exp_7_iv;
            ImageView unidentifiedInfoHowExp7Iv = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp7Iv == null) {
                break missingId;
            }

            id = R.id.unidentified_info_how_exp_9;
            TextView unidentifiedInfoHowExp9 = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp9 == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_how_exp_9_iv;
            ImageView unidentifiedInfoHowExp9Iv = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoHowExp9Iv == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_what;
            TextView unidentifiedInfoWhat = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoWhat == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.unidentified_info_what_exp;
            TextView unidentifiedInfoWhatExp = ViewBindings.findChildViewById(rootView, id);
            if (unidentifiedInfoWhatExp == null) {
                break missingId;
            }

            // Reached only when all 26 lookups found their views. The cast can still throw
            // ClassCastException if rootView is not a ScrollView, even though every child was
            // found.
            return new FragmentUnidentifiedLogInfoBinding((ScrollView) rootView,
                    unidentifiedInfoHow, unidentifiedInfoHowExp, unidentifiedInfoHowExp1,
                    unidentifiedInfoHowExp10, unidentifiedInfoHowExp11, unidentifiedInfoHowExp11Iv,
                    unidentifiedInfoHowExp12, unidentifiedInfoHowExp12Iv, unidentifiedInfoHowExp13,
                    unidentifiedInfoHowExp1Iv, unidentifiedInfoHowExp2, unidentifiedInfoHowExp2Iv,
                    unidentifiedInfoHowExp3, unidentifiedInfoHowExp4, unidentifiedInfoHowExp4Iv,
                    unidentifiedInfoHowExp5, unidentifiedInfoHowExp5Iv, unidentifiedInfoHowExp6,
                    unidentifiedInfoHowExp6Iv, unidentifiedInfoHowExp7, unidentifiedInfoHowExp7Fab,
                    unidentifiedInfoHowExp7Iv, unidentifiedInfoHowExp9, unidentifiedInfoHowExp9Iv,
                    unidentifiedInfoWhat, unidentifiedInfoWhatExp);
        }
        // getResourceName turns the numeric id into its full name in the form package:type/entry.
        // For example, a failure at the unidentified_info_how_exp_1 lookup yields a message ending
        // in id/unidentified_info_how_exp_1 rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull return contract of bind, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
