/*
 * Declares the binding surface for an order card: fifteen views exposed as public final fields,
 * plus two bindable inputs, a language string and a FinalOrder. The constructor only stores the
 * views a subclass hands it, in a fixed parameter order. The subclass implements setLanguage and
 * setFinalOrder and fills the protected fields that the getters return. The static inflate and
 * bind methods produce the concrete binding for R.layout.item_order, using DataBindingUtil's
 * default component unless one is given.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder;

public abstract class ItemOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView branchName;
    @NonNull
    public final TextView customerAddress;
    @NonNull
    public final TextView customerMobile;
    @NonNull
    public final TextView customerName;
    @NonNull
    public final ImageView imageBranch;
    @NonNull
    public final ImageView imagePhone;
    @NonNull
    public final ImageView imageProfile;
    @NonNull
    public final TextView kmAway;
    @NonNull
    public final CardView main;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final Button moreDetails;
    @NonNull
    public final TextView orderLabel;
    @NonNull
    public final TextView orderTime;
    @NonNull
    public final TextView promisedLabel;
    @NonNull
    public final TextView promisedTime;
    // variables
    @Bindable
    protected String mLanguage;
    /**
     * Both inputs are null until a subclass setter writes them, so getFinalOrder and getLanguage
     * may return null.
     */
    @Bindable
    protected FinalOrder mFinalOrder;

    /**
     * Views are assigned purely by position. Several parameters share the TextView or ImageView
     * type, so passing them out of order still compiles but wires a field to the wrong view.
     */
    protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView branchName
        , TextView customerAddress
        , TextView customerMobile
        , TextView customerName
        , ImageView imageBranch
        , ImageView imagePhone
        , ImageView imageProfile
        , TextView kmAway
        , CardView main
        , ConstraintLayout mainLayout
        , Button moreDetails
        , TextView orderLabel
        , TextView orderTime
        , TextView promisedLabel
        , TextView promisedTime
    ) {
        // _localFieldCount tells the superclass how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.branchName = branchName;
        this.customerAddress = customerAddress;
        this.customerMobile = customerMobile;
        this.customerName = customerName;
        this.imageBranch = imageBranch;
        this.imagePhone = imagePhone;
        this.imageProfile = imageProfile;
        this.kmAway = kmAway;
        this.main = main;
        this.mainLayout = mainLayout;
        this.moreDetails = moreDetails;
        this.orderLabel = orderLabel;
        this.orderTime = orderTime;
        this.promisedLabel = promisedLabel;
        this.promisedTime = promisedTime;
    }
    public abstract void setLanguage(@Nullable String Language);
    @Nullable
    public String getLanguage() {
        return mLanguage;
    }
    public abstract void setFinalOrder(@Nullable FinalOrder FinalOrder);
    @Nullable
    public FinalOrder getFinalOrder() {
        return mFinalOrder;
    }

    /**
     * With a parent, the card takes its layout params from root, and attachToRoot decides whether
     * it is also added as a child.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component variant; the three-argument overload forwards here with the default
     * component.
     */
    @NonNull
    @Deprecated
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the card is detached and has no
     * parent layout params.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_order, using the default component.
     */
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderBinding)bind(component, view, R.layout.item_order);
    }
}
