/*
 * Declares the binding surface for an order status row: an image, a card, its inner layout and a
 * status name, plus bindable language and OrderStatus inputs. The constructor stores the views a
 * subclass passes, in a fixed order. The subclass implements both setters and writes the protected
 * fields that the getters read back. The static inflate and bind methods create or attach the
 * concrete binding for R.layout.item_update, using DataBindingUtil's default component when none
 * is supplied.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus;

public abstract class ItemUpdateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final CardView main;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final TextView statusName;
    // variables
    @Bindable
    protected String mLanguage;
    /**
     * Both inputs remain null until a subclass setter writes them, so the getters may return null.
     */
    @Bindable
    protected OrderStatus mItem;

    /**
     * Views are assigned by position, so the caller's argument order must match; main and
     * mainLayout are separate parameters of different types.
     */
    protected ItemUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , CardView main
        , ConstraintLayout mainLayout
        , TextView statusName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.main = main;
        this.mainLayout = mainLayout;
        this.statusName = statusName;
    }
    public abstract void setLanguage(@Nullable String Language);
    @Nullable
    public String getLanguage() {
        return mLanguage;
    }
    public abstract void setItem(@Nullable OrderStatus Item);
    @Nullable
    public OrderStatus getItem() {
        return mItem;
    }

    /**
     * With a parent, the row takes layout params from root, and attachToRoot decides whether it is
     * also added.
     */
    @NonNull
    public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_update, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the row is returned detached.
     */
    @NonNull
    public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemUpdateBinding>inflateInternal(inflater, R.layout.item_update, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_update, using the default component.
     */
    public static ItemUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component variant; the one-argument bind forwards here with the default component.
     */
    @Deprecated
    public static ItemUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemUpdateBinding)bind(component, view, R.layout.item_update);
    }
}
