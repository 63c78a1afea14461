/*
 * Connects the settings screen's views to its two variables. The constructor maps the tree into
 * ten slots, hands the views found by id to the parent, and keeps the views found by tag that only
 * expressions use. Each setter stores its value, sets its own dirty bit and schedules a rebind.
 * executeBindings then takes and clears the bits and calls only the helpers whose inputs changed.
 * A third bit marks a full refresh and is part of both masks, so invalidateAll redraws everything.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.R;

/**
 * Concrete binding for layout/settings_activity. language turns the back arrow and names the
 * other language; user fills the driver's name and the clocked-in line.
 */
public class SettingsActivityBindingImpl extends SettingsActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 5 to 9 are listed; slots 0 to 4 are filled from the binding tags of the views
     * that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.clockInOrOutSegmented, 6);
        sViewsWithIds.put(R.id.closedOrders, 7);
        sViewsWithIds.put(R.id.logout, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 1 to 3 hold views reached only through expressions, so they stay private to this
     * class.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, one more than the highest slot used (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is languageLabel, taken from its binding tag because it has an expression; the
        // others come from the id table.
        super(bindingComponent, root, 0
            , (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears each tagged view's binding tag after lookup, leaving the tag free.
        this.languageLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit only after every field is assigned.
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
            // Stays true while any bit is set, including one set by a setter after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the ones each setter passes to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell the variable is not in this layout.
        if (6 == variableId) {
            // A value that is not a String throws ClassCastException here.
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
        // Stored before the bit is set, so the pass that the bit triggers reads the new value.
        this.mLanguage = Language;
        synchronized(this) {
            // OR keeps the bits of other pending changes instead of replacing them.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that this value changed.
        notifyPropertyChanged(6);
        // Several setter calls made before the scheduled pass runs are handled by one
        // executeBindings.
        super.requestRebind();
    }
    public void setUser(@Nullable com.midenix.driver_android.drivernew.domain.models.user.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 lets executeBindings skip the language views when only the user changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is watched as a field (the count passed up is 0), so changes inside a
        // User start no pass; only another setUser call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into locals once, so both blocks below work from the same values.
        java.lang.String language = mLanguage;
        com.midenix.driver_android.drivernew.domain.models.user.User user = mUser;

        // 0x5 is language or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setLanguage alone the flags are 0x1, and 0x1 & 0x5 = 1, so this block
            // runs; 0x1 & 0x6 = 0, so the user block is skipped. If no setter ran first, language
            // is null here.
            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.mboundView1, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.languageLabel(this.languageLabel, language);
        }
        // 0x6 is user or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            // After invalidateAll the flags are 0x4, which hits both 0x5 and 0x6, so this block
            // and the one above both run.
            com.midenix.driver_android.drivernew.ext.TextviewKt.nameText(this.mboundView2, user);
            com.midenix.driver_android.drivernew.ext.TextviewKt.labelViaUser(this.mboundView3, user);
            // The label and color helpers on mboundView3 both read the same user, so the two stay
            // in step.
            com.midenix.driver_android.drivernew.ext.TextviewKt.colorViaUser(this.mboundView3, user);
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
