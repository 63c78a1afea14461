/*
 * Fills an order card from a FinalOrder and a language string. setFinalOrder and setLanguage store
 * the value, set bit 0x2 or 0x1 and request a rebind. executeBindings takes and clears the bits,
 * then walks the FinalOrder graph with a null check at each link, so a null order or a missing
 * part leaves that value null. Each view updates only when a bit it depends on is set: text drawn
 * purely from the order uses mask 0x6, formatting that also needs the language uses 0x7, and the
 * phone icon uses 0x5.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.R;

public class ItemOrderBindingImpl extends ItemOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight views found by id land at slots 8–15. The root at slot 0 and slots 1–7 are the
        // views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 8);
        sViewsWithIds.put(R.id.mainLayout, 9);
        sViewsWithIds.put(R.id.kmAway, 10);
        sViewsWithIds.put(R.id.imageBranch, 11);
        sViewsWithIds.put(R.id.imageProfile, 12);
        sViewsWithIds.put(R.id.orderLabel, 13);
        sViewsWithIds.put(R.id.promisedLabel, 14);
        sViewsWithIds.put(R.id.moreDetails, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots. For example, bindings[5] becomes branchName and bindings[11] becomes
        // imageBranch, matching the parameter order of the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags of the expression views in slots 1–7, which mapBindings used to
        // place them.
        this.branchName.setTag(null);
        this.customerAddress.setTag(null);
        this.customerMobile.setTag(null);
        this.customerName.setTag(null);
        this.imagePhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderTime.setTag(null);
        this.promisedTime.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the everything bit and is part of every mask used in executeBindings
                // (0x5, 0x6, 0x7).
                mDirtyFlags = 0x4L;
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
        // Language uses id 6 and finalOrder uses id 3, matching the ids the setters notify. Any
        // other id returns false without storing anything.
        if (6 == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setFinalOrder((com.midenix.driver_android.drivernew.domain.models.order.FinalOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * The field is stored before bit 0x2 is set, so the scheduled pass reads the new order.
     */
    public void setFinalOrder(@Nullable com.midenix.driver_android.drivernew.domain.models.order.FinalOrder FinalOrder) {
        this.mFinalOrder = FinalOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setter called during the pass sets new bits
            // that cause another pass.
            mDirtyFlags = 0;
        }
        java.lang.String Language = mLanguage;
        com.midenix.driver_android.drivernew.domain.models.order.FinalOrder FinalOrder = mFinalOrder;

        // Every local starts null, so a null link anywhere in the chain, or a skipped block,
        // passes null to the views that use it.
        java.lang.String customerName1 = null;
        java.lang.String promisedTime1 = null;
        java.lang.String createdAt1 = null;
        com.midenix.driver_android.drivernew.domain.models.location.LocationAttributes locationAttributes = null;
        java.lang.String branchName1 = null;
        com.midenix.driver_android.drivernew.domain.models.order.Order order = null;
        com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddressAttributes customerAddressAttributes = null;
        com.midenix.driver_android.drivernew.domain.models.location.Location location = null;
        com.midenix.driver_android.drivernew.domain.models.order.OrderAttributes orderAttributes = null;
        com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddress customerAddress = null;
        java.lang.String customerAddress1 = null;

        // Location and customer address feed only text that ignores the language, so they are read
        // only when the order or the everything bit changed.
        if ((dirtyFlags & 0x6L) != 0) {



                if (FinalOrder != null) {
                    // read finalOrder.location
                    location = FinalOrder.getLocation();
                    // read finalOrder.customerAddress
                    customerAddress = FinalOrder.getCustomerAddress();
                }


                if (location != null) {
                    // read finalOrder.location.attributes
                    locationAttributes = location.getAttributes();
                }
                if (customerAddress != null) {
                    // read finalOrder.customerAddress.attributes
                    customerAddressAttributes = customerAddress.getAttributes();
                }


                if (locationAttributes != null) {
                    // read finalOrder.location.attributes.name
                    branchName1 = locationAttributes.getName();
                }
                if (customerAddressAttributes != null) {
                    // read finalOrder.customerAddress.attributes.line1
                    customerAddress1 = customerAddressAttributes.getLine1();
                }
        }
        // Order attributes are read under 0x7 because orderTime and countDown also run when only
        // the language changes, and those calls need createdAt and promisedTime.
        if ((dirtyFlags & 0x7L) != 0) {

                if (FinalOrder != null) {
                    // read finalOrder.order
                    order = FinalOrder.getOrder();
                }
            if (order != null) {
                // read finalOrder.order.attributes
                orderAttributes = order.getAttributes();
            }


            if (orderAttributes != null) {
                // read finalOrder.order.attributes.customerName
                customerName1 = orderAttributes.getCustomerName();
                // read finalOrder.order.attributes.createdAt
                createdAt1 = orderAttributes.getCreatedAt();
                // read finalOrder.order.attributes.promisedTime
                promisedTime1 = orderAttributes.getPromisedTime();
            }
        }
        // A language-only change (0x1) makes this mask 0, leaving the names, the address and the
        // countdown color untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchName, branchName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerAddress, customerAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, customerName1);
            com.midenix.driver_android.drivernew.ext.TextviewKt.countdownTextColor(this.promisedTime, promisedTime1);
        }
        // Worked case: after setLanguage, dirtyFlags is 0x1. Since 0x1 & 0x7 is nonzero,
        // phoneLabel, orderTime and countDown run with freshly read order values, while both 0x6
        // blocks are skipped. phoneLabel receives the whole FinalOrder, which may be null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.midenix.driver_android.drivernew.ext.TextviewKt.phoneLabel(this.customerMobile, FinalOrder, Language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderTime(this.orderTime, createdAt1, Language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.countDown(this.promisedTime, promisedTime1, Language);
        }
        // Only the language or the everything bit reaches the phone icon; a new order alone (0x2)
        // skips it.
        if ((dirtyFlags & 0x5L) != 0) {

            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.imagePhone, Language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): finalOrder
        flag 2 (0x4L): null
    flag mapping end*/
}
