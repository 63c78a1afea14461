/*
 * Gives typed access to the views of the update_address_activity layout, plus one bindable
 * language string. The static inflate methods build the layout and the binding together through
 * ViewDataBinding.inflateInternal. bind wraps a view tree that already exists. Each overload
 * without a component passes DataBindingUtil's default component. A concrete subclass supplies
 * setLanguage, and only that subclass writes mLanguage; getLanguage only reads it back.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;

/**
 * Binding for update_address_activity: the map overlay with the address card, the update
 * button and the loading and success overlays. language turns the back arrow.
 */
public abstract class UpdateAddressActivityBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set once by the constructor, so they keep the same view
   * objects for as long as the binding lives.
   */
  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressUpdate;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageCustomer;

  @NonNull
  public final TextView label;

  @NonNull
  public final View loading;

  @NonNull
  public final FrameLayout locationTap;

  @NonNull
  public final CardView top;

  @NonNull
  public final View updateStatusLayout;

  /**
   * Holds the value behind the language variable. It starts as null and changes only through the
   * subclass's setLanguage.
   */
  @Bindable
  protected String mLanguage;

  /**
   * The concrete binding calls this with views it has already found in the inflated tree. The
   * three leading arguments go straight to ViewDataBinding.
   */
  protected UpdateAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressName, TextView addressUpdate, ImageView back, CardView bottom, CardView card,
      ImageView imageCustomer, TextView label, View loading, FrameLayout locationTap, CardView top,
      View updateStatusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressName = addressName;
    this.addressUpdate = addressUpdate;
    this.back = back;
    this.bottom = bottom;
    this.card = card;
    this.imageCustomer = imageCustomer;
    this.label = label;
    this.loading = loading;
    this.locationTap = locationTap;
    this.top = top;
    this.updateStatusLayout = updateStatusLayout;
  }

  /**
   * Abstract here. getLanguage returns whatever the implementation has stored in mLanguage, or
   * null if nothing has been stored yet.
   */
  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static UpdateAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to resolve the layout parameters of the
    // layout's top view, and the new view is not added to it.
    return ViewDataBinding.<UpdateAddressActivityBinding>inflateInternal(inflater, R.layout.update_address_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root layout attributes have nothing to resolve against.
    // The caller must add the view to a parent itself.
    return ViewDataBinding.<UpdateAddressActivityBinding>inflateInternal(inflater, R.layout.update_address_activity, null, false, component);
  }

  /**
   * Use this for a view tree that was inflated some other way. It returns a binding over that tree
   * instead of inflating a new one.
   */
  public static UpdateAddressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateAddressActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a update_address_activity layout for this cast to hold.
    return (UpdateAddressActivityBinding)bind(component, view, R.layout.update_address_activity);
  }
}
