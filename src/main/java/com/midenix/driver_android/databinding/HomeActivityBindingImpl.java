/*
 * The concrete home-screen binding. It finds the layout's views once, then records which inputs
 * changed as bits in a dirty-flag mask. executeBindings applies only the view updates whose input
 * bits are set. The status and language setters set a bit, notify property observers and request a
 * rebind. The nested orders-list binding is invalidated, checked, rebound and given the lifecycle
 * owner alongside this one. The mask is read and changed only inside synchronized(this) blocks.
 */
package com.midenix.driver_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;

public class HomeActivityBindingImpl extends HomeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Table of 17 view slots; slot 6, the list container, holds the included orders-list
        // layout, whose binding is placed in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(6, 
            new String[] {"include_home_orders_list"},
            new int[] {8},
            new int[] {R.layout.include_home_orders_list});
        // Maps layout ids to slot numbers for views found by id; slots 0 to 6 are instead views
        // whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.slidingPanel, 9);
        sViewsWithIds.put(R.id.mapLayout, 10);
        sViewsWithIds.put(R.id.mapContainer, 11);
        sViewsWithIds.put(R.id.locationTap, 12);
        sViewsWithIds.put(R.id.chatCard, 13);
        sViewsWithIds.put(R.id.chatTap, 14);
        sViewsWithIds.put(R.id.menu, 15);
        sViewsWithIds.put(R.id.homeFrame, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views with bindings but no public field: slot 1 gets a fixed page background, 2 and 4 follow
     * status, and 5 is hidden or shown by status.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    /**
     * mapBindings walks the root hierarchy once and fills a 17-element array by slot number, which
     * the private constructor then casts to each view's type.
     */
    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the nested orders-list
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (com.midenix.driver_android.databinding.IncludeHomeOrdersListBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[9]
            );
        // These tags served only to locate the views during mapBindings, so they are cleared once
        // the views are held.
        this.chatIcon.setTag(null);
        // Registers the nested binding so its changes reach onFieldChange and its rebinding is
        // driven from this one.
        setContainedBinding(this.homeOrdersList);
        this.listContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so a later lookup by view returns this same
        // instance.
        setRootTag(root);
        // Ensures the first executeBindings runs every branch, including the constant
        // pageBackground call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough: each mask tested in executeBindings (0xc, 0x8, 0xa)
                // includes it, so all branches run. The nested binding is invalidated on its own
                // just after.
                mDirtyFlags = 0x8L;
        }
        homeOrdersList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this mask has a bit set or the nested binding still has its own
            // unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeOrdersList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 6 are the same ids passed to notifyPropertyChanged in setStatus and
        // setLanguage; any other id returns false, meaning the variable is not used by this
        // layout.
        if (9 == variableId) {
            setStatus((int) variable);
        }
        else if (6 == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(int Status) {
        // The field is written before its bit is set, so a rebind that sees the bit also reads the
        // new value.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeOrdersList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested orders-list binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeOrdersList((com.midenix.driver_android.databinding.IncludeHomeOrdersListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeOrdersList(com.midenix.driver_android.databinding.IncludeHomeOrdersListBinding HomeOrdersList, int fieldId) {
        // A fieldId of 0 counts as a change to the whole nested binding; returning true lets the
        // base class schedule a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock, so a setter running during this pass sets bits
        // that survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read once into locals, so every view in this pass sees the same status
        // and language.
        int status = mStatus;
        java.lang.String language = mLanguage;

        // 0xc is language (0x4) plus the initial bit (0x8). Example: after only setLanguage the
        // mask is 0x4, and 0x4 & 0xc = 4 runs this branch, while 0x4 & 0xa = 0 skips the status
        // branch.
        if ((dirtyFlags & 0xcL) != 0) {



                // read ImageviewKt.imageRotation(chatIcon, language)
                com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.chatIcon, language);
        }
        // Tests only the initial bit, so the background is applied on the first pass and after
        // invalidateAll, never after a setter.
        if ((dirtyFlags & 0x8L) != 0) {



                // read ImageviewKt.pageBackground(mboundView1, 1)
                com.midenix.driver_android.drivernew.ext.ImageviewKt.pageBackground(this.mboundView1, 1);
        }
        // 0xa is status (0x2) plus the initial bit (0x8); one status value drives the image, the
        // text colour, the label and the visibility.
        if ((dirtyFlags & 0xaL) != 0) {



                // read ImageviewKt.imageViaStatus(mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(status))
                com.midenix.driver_android.drivernew.ext.ImageviewKt.imageViaStatus(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(status));
                // read TextviewKt.colorViaStatus(mboundView4, androidx.databinding.ViewDataBinding.safeUnbox(status))
                com.midenix.driver_android.drivernew.ext.TextviewKt.colorViaStatus(this.mboundView4, androidx.databinding.ViewDataBinding.safeUnbox(status));
                // read TextviewKt.labelViaStatus(mboundView4, status)
                com.midenix.driver_android.drivernew.ext.TextviewKt.labelViaStatus(this.mboundView4, status);
                // read ImageviewKt.hideViaStatus(mboundView5, status)
                com.midenix.driver_android.drivernew.ext.ImageviewKt.hideViaStatus(this.mboundView5, status);
        }
        // batch finished
        executeBindingsOn(homeOrdersList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeOrdersList
        flag 1 (0x2L): status
        flag 2 (0x4L): language
        flag 3 (0x8L): null
    flag mapping end*/
}
