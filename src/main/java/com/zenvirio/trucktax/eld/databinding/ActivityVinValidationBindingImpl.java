/*
 * Concrete binding for the VIN validation screen. The constructor collects the nine views in one
 * mapping pass, then marks the binding dirty so that a rebind is scheduled. The layout declares no
 * variables or observed fields, so setVariable, onFieldChange and executeBindings do no view work,
 * and a rebind only clears the dirty flag. mDirtyFlags is the only mutable state, and each method
 * here reads or writes it under the instance lock.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvirio.trucktax.eld.R;

public class ActivityVinValidationBindingImpl extends ActivityVinValidationBinding  {

    /**
     * Null because the layout has no include tags for the mapper to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // mapBindings identifies by its tag rather than by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(com.eldmandate.eld.R.id.iv_back, 2);
        sViewsWithIds.put(R.id.confirmVinButton, 3);
        sViewsWithIds.put(R.id.confirmButtonText, 4);
        sViewsWithIds.put(R.id.back_to_power_unit_selection, 5);
        sViewsWithIds.put(R.id.instruction_detail_textView, 6);
        sViewsWithIds.put(R.id.vinNumberETLayout, 7);
        sViewsWithIds.put(R.id.vinNumberET, 8);
    }

    public ActivityVinValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root plus the eight ids above. Indices 0 to 8
        // therefore match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVinValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are registered for change tracking.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // Clears the tag that marked the root during mapping. setRootTag then stores this binding
        // on the root so it can be found again from the view.
        this.main.setTag(null);
        setRootTag(root);
        // Requests the first rebind. Until that rebind runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variable needs its own bit.
                mDirtyFlags = 0x1L;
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
            // Reports success for every id without storing anything, since there are no variables
            // to hold.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
