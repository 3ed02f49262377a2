/*
 * Binds one Recap item to a row of five text views by data binding. setP or invalidateAll sets
 * bits in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits, reads the five strings from the Recap once, and writes them to the views. The
 * constructor must locate every view through mapBindings before invalidateAll schedules the first
 * pass, and a null Recap leaves every text set to null.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecapListItemBindingImpl extends RecapListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll; bit 0x1 marks a new Recap and 0x2 a full refresh, as the mapping note
     * at the end lists.
     */
    private long mDirtyFlags = -1L;

    public RecapListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots for the root layout and its five text views; since no id
        // table is given, the slot indices used below come from the layout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecapListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Each located view's tag is cleared before setRootTag gives the root its own tag.
        this.lytItem.setTag(null);
        this.txtAvailableTime.setTag(null);
        this.txtDate.setTag(null);
        this.txtDay.setTag(null);
        this.txtHrsWorked.setTag(null);
        this.txtRecapHrs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is replaced; executeBindings treats
            // 0x2 the same as a new Recap because its mask 0x3 covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setP or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts; any other id returns false and the
        // value is ignored, while a value that is not a Recap makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setP((com.zenvirio.trucktax.eld.plus.modules.recap.data.Recap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setP(@Nullable com.zenvirio.trucktax.eld.plus.modules.recap.data.Recap p) {
        this.mP = p;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id sent to listeners matches the variable id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes a local field count
        // of 0, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting happen together under the lock, so a setP arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pRecapHrs = null;
        java.lang.String pHrsWorked = null;
        com.zenvirio.trucktax.eld.plus.modules.recap.data.Recap p = mP;
        java.lang.String pDay = null;
        java.lang.String pAvailableTime = null;
        java.lang.String pDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When p is null all five locals stay null, so every text view is cleared rather
                // than keeping its old value.
                if (p != null) {
                    // read p.day
                    pDay = p.getDay();
                    // read p.availableTime
                    pAvailableTime = p.getAvailableTime();
                    // read p.hrsWorked
                    pHrsWorked = p.getHrsWorked();
                    // read p.date
                    pDate = p.getDate();
                    // read p.recapHrs
                    pRecapHrs = p.getRecapHrs();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text view gets one getter's value: a Recap whose getDay returns "Mon" puts
            // "Mon" in txtDay only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAvailableTime, pAvailableTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, pDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDay, pDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHrsWorked, pHrsWorked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRecapHrs, pRecapHrs);
        }
    }
    /* flag mapping
        flag 0 (0x1L): p
        flag 1 (0x2L): null
    flag mapping end*/
}
