/*
 * Binds one closed-order row from three variables: language, finalOrder and branch. Each setter
 * stores its value, ORs its own bit into mDirtyFlags under the object's lock, announces the change
 * and asks for a rebind. executeBindings then takes and clears the flags in one step and runs only
 * the blocks whose masks hit a set bit. It copies order fields into the text views, partly through
 * the TextviewKt and ImageviewKt extensions. The constructor maps the views from the inflated
 * tree, clears their binding tags and calls invalidateAll, so the first pass writes every bound
 * view.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.R;

/**
 * Concrete item_closed_order binding. finalOrder fills the customer, branch address, times and
 * status; branch names the brand; language drives the phone label, the times and the icon.
 */
public class ItemClosedOrderBindingImpl extends ItemClosedOrderBinding {

    /**
     * This layout has no include tags, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 are the views bound to expressions, found through their binding tags.
        sViewsWithIds.put(R.id.main, 9);
        sViewsWithIds.put(R.id.imageBranch, 10);
        sViewsWithIds.put(R.id.imageProfile, 11);
        sViewsWithIds.put(R.id.orderLabel, 12);
        sViewsWithIds.put(R.id.promisedLabel, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills an array. Slot 0 is the root, the
     * tagged views land in slots 1 to 8, and the listed ids land in slots 9 to 13.
     */
    public ItemClosedOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, one more than the highest slot used (13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemClosedOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so each
        // slot must pair with the right view type; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Only views that carried a binding tag are cleared, which frees their tag. The id-only
        // views in slots 9 to 13 are left as they are.
        this.branchAddress.setTag(null);
        this.branchName.setTag(null);
        this.customerMobile.setTag(null);
        this.customerName.setTag(null);
        this.imagePhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderTime.setTag(null);
        this.promisedTime.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flags with 0x8 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 has no variable of its own; every mask below includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads the flags under the same lock that the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id, using the same id each setter later passes to
        // notifyPropertyChanged. An unknown id returns false and changes no state, so a caller can
        // tell whether this layout declares a variable.
        boolean variableSet = true;
        if (6 == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setFinalOrder((com.midenix.driver_android.drivernew.domain.models.order.FinalOrder) variable);
        }
        else if (1 == variableId) {
            setBranch((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock; only the flag update is synchronized. Calling
     * setLanguage and then setFinalOrder before a pass leaves 0x3, and one pass reads both.
     */
    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setFinalOrder(@Nullable com.midenix.driver_android.drivernew.domain.models.order.FinalOrder FinalOrder) {
        this.mFinalOrder = FinalOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setBranch(@Nullable java.lang.String Branch) {
        this.mBranch = Branch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setter that runs during this pass
        // sets a fresh bit and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the lock is released. Every lookup below null-checks each
        // link, so a null finalOrder, order, attributes or location leaves the derived values
        // null.
        java.lang.String language = mLanguage;
        com.midenix.driver_android.drivernew.domain.models.order.FinalOrder finalOrder = mFinalOrder;
        java.lang.String branch = mBranch;
        java.lang.String finalOrderOrderAttributesCustomerName = null;
        java.lang.String finalOrderOrderAttributesCreatedAt = null;
        java.lang.String finalOrderOrderAttributesPromisedTime = null;
        com.midenix.driver_android.drivernew.domain.models.order.CurrentStatus finalOrderOrderAttributesCurrentStatus = null;
        java.lang.String finalOrderLocationAttributesLine1 = null;

        // 0xb is language, finalOrder or a full refresh: the times are read for either.
        if ((dirtyFlags & 0xbL) != 0) {
            com.midenix.driver_android.drivernew.domain.models.order.Order finalOrderOrder = null;
            com.midenix.driver_android.drivernew.domain.models.order.OrderAttributes finalOrderOrderAttributes = null;
            if (finalOrder != null) {
                finalOrderOrder = finalOrder.getOrder();
            }
            if (finalOrderOrder != null) {
                finalOrderOrderAttributes = finalOrderOrder.getAttributes();
            }
            if (finalOrderOrderAttributes != null) {
                finalOrderOrderAttributesCustomerName = finalOrderOrderAttributes.getCustomerName();
                finalOrderOrderAttributesCreatedAt = finalOrderOrderAttributes.getCreatedAt();
                finalOrderOrderAttributesPromisedTime = finalOrderOrderAttributes.getPromisedTime();
                finalOrderOrderAttributesCurrentStatus = finalOrderOrderAttributes.getCurrentStatus();
            }
            // The branch address depends on finalOrder alone.
            if ((dirtyFlags & 0xaL) != 0) {
                com.midenix.driver_android.drivernew.domain.models.location.Location finalOrderLocation = null;
                com.midenix.driver_android.drivernew.domain.models.location.LocationAttributes finalOrderLocationAttributes = null;
                if (finalOrder != null) {
                    finalOrderLocation = finalOrder.getLocation();
                }
                if (finalOrderLocation != null) {
                    finalOrderLocationAttributes = finalOrderLocation.getAttributes();
                }
                if (finalOrderLocationAttributes != null) {
                    finalOrderLocationAttributesLine1 = finalOrderLocationAttributes.getLine1();
                }
            }
        }
        // Example: setLanguage alone leaves 0x1, and 0x1 & 0xa is 0. The address, name and status
        // keep their old values, while the 0xb and 0x9 blocks still rewrite the phone, the times
        // and the icon.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchAddress, finalOrderLocationAttributesLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, finalOrderOrderAttributesCustomerName);
            // statusLabel receives the CurrentStatus object, which may be null, rather than a
            // string.
            com.midenix.driver_android.drivernew.ext.TextviewKt.statusLabel(this.status, finalOrderOrderAttributesCurrentStatus);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // phoneLabel takes the whole finalOrder, so it runs again on any order or language
            // change.
            com.midenix.driver_android.drivernew.ext.TextviewKt.phoneLabel(this.customerMobile, finalOrder, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderProperTime(this.orderTime, finalOrderOrderAttributesCreatedAt, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderProperTime(this.promisedTime, finalOrderOrderAttributesPromisedTime, language);
        }
        // 0x9 is language or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.imagePhone, language);
        }
        // 0xc is branch or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            // setBranch alone leaves 0x4, which hits only this mask, so that pass reads and writes
            // no order fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchName, branch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): finalOrder
        flag 2 (0x4L): branch
        flag 3 (0x8L): null
    flag mapping end*/
}
