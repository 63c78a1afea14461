/*
 * Binds a chat message row: the language string is passed to imageRotation for three image views,
 * and the customer name becomes the text of one TextView. setLanguage and setCustomerName store
 * the value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and updates only the views whose inputs changed. The
 * constructor ends with invalidateAll, so the first pass applies every binding even if no setter
 * was called.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.R;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id and land at the given slot of the 13-slot array that
        // mapBindings fills. Slots 0–4 hold the root and the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customerContainer, 5);
        sViewsWithIds.put(R.id.customerCard, 6);
        sViewsWithIds.put(R.id.customerContent, 7);
        sViewsWithIds.put(R.id.driverContainer, 8);
        sViewsWithIds.put(R.id.driverContent, 9);
        sViewsWithIds.put(R.id.sentSeenContainer, 10);
        sViewsWithIds.put(R.id.sentSeen, 11);
        sViewsWithIds.put(R.id.driverCard, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot. For
        // example, R.id.customerCard lands at index 6 and is passed to the superclass as its first
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Slots 0, 1, 2 and 4 are kept in private fields because only executeBindings uses them;
        // slot 3 goes to the public sentSeenIcon field instead.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags that mapBindings read to place the expression views in slots 0–4 are
        // cleared here, leaving those tags free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.sentSeenIcon.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Without this, no bit would be set and the first executeBindings would leave every view
        // at its layout default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is the everything bit. Every mask in
                // executeBindings (0x5, 0x6) includes it, so this single bit redoes all bindings
                // and subsumes any pending 0x1 or 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including only the everything bit, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 2 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // stores nothing and returns false, and a value of the wrong type fails the cast.
        if (6 == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setCustomerName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable java.lang.String Language) {
        // The field is written before the flag, so the executeBindings pass scheduled by this
        // setter reads the new value.
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setCustomerName(@Nullable java.lang.String CustomerName) {
        this.mCustomerName = CustomerName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (local field count 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock. A setter running during this pass
            // sets fresh bits, which lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Language = mLanguage;
        java.lang.String CustomerName = mCustomerName;
        // Worked case: setLanguage alone leaves 0x1. Since 0x1 & 0x5 is nonzero, the three images
        // are updated, while 0x1 & 0x6 is 0, so the name text is skipped. After invalidateAll, 0x4
        // matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {

            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.mboundView1, Language);
            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.mboundView4, Language);
            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.sentSeenIcon, Language);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, CustomerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): customerName
        flag 2 (0x4L): null
    flag mapping end*/
}
