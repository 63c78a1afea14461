/*
 * Completes the closed_orders_activity binding: it maps the layout's views into slots and, on each
 * rebind, passes language to ImageviewKt.imageRotation for the image view in slot 1. The dirty
 * mask has three bits: 0x1 for language, 0x2 for user and 0x4 for invalidateAll. setLanguage sets
 * 0x1 and requests a rebind, while setUser only stores its value and sets no bit. executeBindings
 * takes and clears the mask under the lock and runs when 0x1 or 0x4 is set, so a user change alone
 * never triggers it.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.R;

/**
 * Concrete closed_orders_activity binding. language turns the back arrow in slot 1; user is
 * kept for the screen but no view shows it.
 */
public class ClosedOrdersActivityBindingImpl extends ClosedOrdersActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 come from ids. Slots 0 and 1, the root and the image view, are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.emptyLayout, 4);
        sViewsWithIds.put(R.id.loading, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ClosedOrdersActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, one more than the highest slot used (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow sViewsWithIds; for example, R.id.list is slot 3 and becomes the RecyclerView
     * field list.
     */
    private ClosedOrdersActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x4 so that the first executeBindings pass updates the image view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no variable of its own; every mask below includes it.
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
        // 6 routes to setLanguage and 10 to setUser; any other id returns false. A value of the
        // wrong type throws ClassCastException.
        if (6 == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setUser((com.midenix.driver_android.drivernew.domain.models.user.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            // OR leaves 0x4 in place if the first pass has not run yet.
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn of the language change here; setUser makes no such call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only stores the value: no expression in this layout reads user.
     */
    public void setUser(@Nullable com.midenix.driver_android.drivernew.domain.models.user.User User) {
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear share one lock, so a setLanguage call arriving mid-pass sets its bit
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String language = mLanguage;

        // 0x5 is 0x1 | 0x4, which leaves out the user bit 0x2. A mask of 0x2 gives 0x2 & 0x5 = 0
        // and is skipped, while 0x1 gives 1 and runs.
        if ((dirtyFlags & 0x5L) != 0) {

            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.mboundView1, language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
