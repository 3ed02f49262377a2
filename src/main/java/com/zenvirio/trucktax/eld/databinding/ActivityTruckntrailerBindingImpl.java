/*
 * Supplies the concrete view lookup and variable handling for ActivityTruckntrailerBinding.
 * Construction maps the tree into a nine-slot array, hands slots 1 to 8 to the superclass fields,
 * tags the root and flags a full rebind. The viewmodel set through setVariable or setViewmodel is
 * stored for getViewmodel but drives no view update, so executeBindings only clears the dirty
 * flag.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvirio.trucktax.eld.R;

/**
 * Concrete binding of activity_truckntrailer; it holds the viewmodel variable, which no expression of the layout reads.
 */
public class ActivityTruckntrailerBindingImpl extends ActivityTruckntrailerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, so the views take slots 1 to 8.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_done, 1);
        sViewsWithIds.put(R.id.cv_done_text, 2);
        sViewsWithIds.put(R.id.cv_remove, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.rv_trucks, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.tv_add_trailer, 7);
        sViewsWithIds.put(R.id.tv_heading, 8);
    }

    public ActivityTruckntrailerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root at slot 0 plus the eight ids in sViewsWithIds; a slot numbered 9
        // or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTruckntrailerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root keeps no layout tag once bound; setRootTag marks it as this binding.
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag; any nonzero value keeps hasPendingBindings
                // true until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it is routed to setViewmodel through a cast, so a
        // value of another type throws ClassCastException. Every other id leaves state alone and
        // returns false.
        if (3 == variableId) {
            setViewmodel((com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerViewModel viewmodel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so views do
        // not change when the viewmodel does.
        this.mViewmodel = viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is nothing to react to, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound by expression, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
