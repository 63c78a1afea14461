/*
 * Keeps an item and a language and, on each rebind pass, formats the item's name and price through
 * TextView extension functions. The constructor maps the views, clears the binding tags on the two
 * text views and the root, and calls invalidateAll so the first pass formats both. Each setter
 * sets one dirty bit and requests a rebind. executeBindings takes and clears the flags under the
 * lock and rewrites both text views if any bit was set.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.R;

/**
 * Concrete item_item binding. Name and price are rewritten whenever the item or the language
 * changes; the modifier list is filled by the adapter.
 */
public class ItemItemBindingImpl extends ItemItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id; the name and price views come from binding tags in
        // slots 1 and 2.
        sViewsWithIds.put(R.id.itemsList, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, one more than the highest slot used (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // itemsList is not cleared because it was found by id and never carried a binding tag.
        this.itemName.setTag(null);
        this.itemPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Ids 5 and 6 select item and language. ItemUpdateBindingImpl uses the same two ids for
        // its own item and language, so the same setVariable calls fit both. Any other id returns
        // false.
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((com.midenix.driver_android.drivernew.domain.models.item.Item) variable);
        }
        else if (6 == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field write is unsynchronized; only the dirty bit is set under the lock.
     */
    public void setItem(@Nullable com.midenix.driver_android.drivernew.domain.models.item.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            mDirtyFlags = 0;
        }
        // Both extensions receive item and language together, so changing either one reformats
        // both name and price. A null item is passed on unchanged.
        com.midenix.driver_android.drivernew.domain.models.item.Item Item = mItem;
        java.lang.String Language = mLanguage;
        // 0x7 is item, language or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {

            com.midenix.driver_android.drivernew.ext.TextviewKt.itemName(this.itemName, Item, Language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.itemPrice(this.itemPrice, Item, Language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): language
        flag 2 (0x4L): null
    flag mapping end*/
}
