/*
 * Declares the item_message row binding. It holds final references to the customer and driver
 * cards, containers and texts and to the sent/seen line. It also holds the bindable language and
 * customerName fields and static factories that inflate or bind the layout. The two setters are
 * abstract, so this class only stores the views and exposes getters, and a concrete subclass fills
 * the views. Android's resource selection for the current configuration decides which item_message
 * file is inflated.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;

/**
 * Binding for one item_message row (both the default and the Arabic file): the customer's
 * and the driver's bubbles and the sent/seen line, plus the language and customerName
 * variables.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final CardView customerCard;

  @NonNull
  public final ConstraintLayout customerContainer;

  @NonNull
  public final TextView customerContent;

  @NonNull
  public final CardView driverCard;

  @NonNull
  public final ConstraintLayout driverContainer;

  @NonNull
  public final TextView driverContent;

  @NonNull
  public final TextView sentSeen;

  @NonNull
  public final LinearLayout sentSeenContainer;

  @NonNull
  public final AppCompatImageView sentSeenIcon;

  /**
   * Both bindable fields are protected so the concrete subclass can write them; the getters return
   * the last stored value without taking a lock.
   */
  @Bindable
  protected String mLanguage;

  @Bindable
  protected String mCustomerName;

  /**
   * Each view parameter is stored once. The fields are final, so a binding never points at a
   * different view later.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView customerCard, ConstraintLayout customerContainer, TextView customerContent,
      CardView driverCard, ConstraintLayout driverContainer, TextView driverContent,
      TextView sentSeen, LinearLayout sentSeenContainer, AppCompatImageView sentSeenIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerCard = customerCard;
    this.customerContainer = customerContainer;
    this.customerContent = customerContent;
    this.driverCard = driverCard;
    this.driverContainer = driverContainer;
    this.driverContent = driverContent;
    this.sentSeen = sentSeen;
    this.sentSeenContainer = sentSeenContainer;
    this.sentSeenIcon = sentSeenIcon;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setCustomerName(@Nullable String customerName);

  @Nullable
  public String getCustomerName() {
    return mCustomerName;
  }

  /**
   * Overloads without a component use DataBindingUtil's default one and forward to the deprecated
   * overload that takes a component.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached row, so the caller attaches
    // getRoot() itself.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  /**
   * Wraps an item_message view that is already inflated; it does not inflate anything.
   */
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_message layout for this cast to hold.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
