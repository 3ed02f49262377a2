/*
 * Binds one TractorTrailer to a truck and trailer row, filling four text views from its VIN, truck
 * number and plate number. setTruckntrailer or invalidateAll sets bits in mDirtyFlags under the
 * object lock and requests a rebind; executeBindings takes and clears them, reads the three
 * strings once and writes them out. Views with no binding expression are found by id through
 * sViewsWithIds, slots 0 to 4 hold the root and the four bound text views, and a null
 * TractorTrailer clears all four texts.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer;

public class RowTruckntrailerBindingImpl extends RowTruckntrailerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that take no binding expression to slots 5 to 10 of the
        // eleven-slot array, after slots 0 to 4 used by the root and the four bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.iv_thumb, 6);
        sViewsWithIds.put(R.id.iv_selected, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_vehicle_title, 9);
        sViewsWithIds.put(R.id.ll_truck_no, 10);
    }

    /**
     * Starts as all ones so a pass is pending from construction; 0x1 marks a new TractorTrailer
     * and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public RowTruckntrailerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RowTruckntrailerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot numbers do not run in sequence: card
        // comes from slot 5, ivSelected from 7, ivThumb from 6, and parentLayout, the root, from
        // slot 0.
        super(
                bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
        );
        // Only the root and the four bound text views have their tags cleared; the views located
        // by id are left as they are.
        this.parentLayout.setTag(null);
        this.tvId.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTruckNo.setTag(null);
        this.tvVehicleNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings treats the
            // same as a new value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false and leave the binding unchanged,
        // and a value that is not a TractorTrailer throws ClassCastException at the cast.
        if (2 == variableId) {
            setTruckntrailer((com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTruckntrailer(@Nullable TractorTrailer Truckntrailer) {
        this.mTruckntrailer = Truckntrailer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local observable fields, no field change is ever tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a set arriving mid-pass adds new
        // bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer truckntrailer = mTruckntrailer;
        java.lang.String truckntrailerPlateNumber = null;
        java.lang.String truckntrailerVin = null;
        java.lang.String truckntrailerTruckNo = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (truckntrailer != null) {
                // read Truckntrailer.plateNumber
                truckntrailerPlateNumber = truckntrailer.getPlateNumber();
                // read Truckntrailer.vin
                truckntrailerVin = truckntrailer.getVin();
                // read Truckntrailer.truckNo
                truckntrailerTruckNo = truckntrailer.getTruckNo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, truckntrailerVin);
            // tvTitle and tvTruckNo both show getTruckNo, so a truck number of "T12" appears in
            // both, while tvId gets the VIN and tvVehicleNo the plate number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, truckntrailerTruckNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTruckNo, truckntrailerTruckNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleNo, truckntrailerPlateNumber);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Truckntrailer
        flag 1 (0x2L): null
    flag mapping end*/
}
