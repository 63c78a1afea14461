/*
 * Declares the binding surface for a modifier row: three TextViews exposed as final fields, plus
 * two bindable inputs, a language string and a ModifierItem. A subclass supplies the views through
 * the constructor and implements the two setters, which write the protected fields that the
 * getters return. The static inflate and bind methods create or attach the concrete binding for
 * R.layout.item_modifier, using DataBindingUtil's default component when none is given.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.item.ModifierItem;

public abstract class ItemModifierBinding extends ViewDataBinding {
    @NonNull
    public final TextView dash;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemPrice;
    // variables
    @Bindable
    protected String mLanguage;
    /**
     * Both inputs start null and stay null until a subclass setter writes them, so the getters may
     * return null.
     */
    @Bindable
    protected ModifierItem mItem;

    /**
     * Views are assigned by position. A caller must pass them in exactly this order, because
     * swapping two TextViews compiles but binds the wrong view.
     */
    protected ItemModifierBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dash
        , TextView itemName
        , TextView itemPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dash = dash;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
    }
    public abstract void setLanguage(@Nullable String Language);
    @Nullable
    public String getLanguage() {
        return mLanguage;
    }
    public abstract void setItem(@Nullable ModifierItem Item);
    @Nullable
    public ModifierItem getItem() {
        return mItem;
    }

    /**
     * With a parent, the inflated layout takes its layout params from root, and attachToRoot
     * decides whether it is also added as a child.
     */
    @NonNull
    public static ItemModifierBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemModifierBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_modifier, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the row is not added anywhere and
     * gets no parent layout params.
     */
    @NonNull
    public static ItemModifierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemModifierBinding>inflateInternal(inflater, R.layout.item_modifier, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_modifier, using the default component.
     */
    public static ItemModifierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant taking an explicit component; the shorter overload forwards here with the default
     * one.
     */
    @Deprecated
    public static ItemModifierBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemModifierBinding)bind(component, view, R.layout.item_modifier);
    }
}
