/*
 * Concrete binding for activity_add_trailer. Its constructor has mapBindings walk the view tree
 * once into a 12-slot array, casts slots 1 to 11 into the parent's fields, clears the root's tag
 * and schedules a first rebind. The one piece of state is the dirty-flag long, locked on this:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvirio.trucktax.eld.R;

/**
 * Concrete binding of activity_add_trailer; it has no variables and only maps views by id.
 */
public class ActivityAddTrailerBindingImpl extends ActivityAddTrailerBinding  {

    /**
     * Null because the layout has no included layouts with bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. It is static, so it is built once and
     * shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, so the views take slots 1 to 11.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must match the bindings[...] index and cast in the private constructor and the
        // parent's parameter order, or a view would be cast to the wrong type.
        sViewsWithIds.put(R.id.country_spinner, 1);
        sViewsWithIds.put(R.id.cv_add_trailer, 2);
        sViewsWithIds.put(R.id.et_plate, 3);
        sViewsWithIds.put(R.id.et_trailer_no, 4);
        sViewsWithIds.put(R.id.et_vin, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.rv_trailers, 7);
        sViewsWithIds.put(R.id.state_spinner, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
        sViewsWithIds.put(R.id.tv_trailer_error, 10);
        sViewsWithIds.put(R.id.tv_vin_error, 11);
    }

    public ActivityAddTrailerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven mapped views. The array is built inside this(...) because
        // Java allows no statement before that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddTrailerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root keeps no layout tag once bound; setRootTag marks it as this binding.
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the field starts as all ones, so the binding is already
                // dirty before this runs.
                mDirtyFlags = 0x1L;
        }
        // Called once the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due; the read shares the lock with the writes in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever needs handling.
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
