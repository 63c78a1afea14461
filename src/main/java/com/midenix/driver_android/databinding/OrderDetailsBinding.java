/*
 * Defines the typed handle for the order_details layout. It holds a final reference to each view
 * with an id, seven bindable variables, and static factories that either inflate the layout or
 * attach to a view that already exists. The getters here read the protected fields. The abstract
 * setters are implemented in OrderDetailsBindingImpl, which marks what changed and schedules a
 * rebind. Callers first inflate or bind, then push variables through the setters, and the views
 * refresh when the pending bindings run.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder;
import com.midenix.driver_android.drivernew.domain.models.user.User;
import com.midenix.driver_android.drivernew.javadoc.TextWithImages;

/**
 * The m-prefixed fields are written only by the subclass setters, and each setter stores its value
 * before it schedules the rebind. A getter called right after a setter therefore returns the new
 * value, even though the views have not refreshed yet.
 */
public abstract class OrderDetailsBinding extends ViewDataBinding {
  @Bindable
  protected String mLanguage;

  @Bindable
  protected String mVatType;

  /**
   * Boxed, so it can be null. The subclass passes it unchanged to hideViaType for bottomLayout.
   */
  @Bindable
  protected Integer mHideType;

  @Bindable
  protected User mUser;

  /**
   * Nearly all order text comes from this object's nested getters. The subclass null-checks each
   * level, so a null or partial order leaves text values null and prices at 0.
   */
  @Bindable
  protected FinalOrder mFinalOrder;

  /**
   * Both plus-code strings are set as text on their TextWithImages views unchanged.
   */
  @Bindable
  protected String mPlusCodeBranch;

  @Bindable
  protected String mPlusCodeCustomer;

  /**
   * Every view field is assigned once in the constructor and is never reassigned. The subclass
   * supplies each one by casting a fixed slot of its mapped view array.
   */
  public final LinearLayout bottomLayout;

  public final TextView callNow;

  public final FrameLayout chat;

  public final ImageView chatIcon;

  public final CardView chatLayout;

  public final FrameLayout close;

  public final CardView closeLayout;

  public final TextView copyCustomerAddress;

  public final TextView copyStoreAddress;

  public final TextWithImages customerAddress;

  public final TextView customerName;

  public final TextView customerNote;

  public final TextView customerPhoneNumber;

  public final TextView dCharge;

  public final TextView discount;

  public final TextView discountLabel;

  public final TextView editThis;

  public final TextView googleMaps;

  public final TextWithImages googlePlusCodeBranch;

  public final TextWithImages googlePlusCodeCustomer;

  public final ImageView ivBranchAddressCopy;

  public final ImageView ivGooglePlusBranch;

  public final ImageView ivGooglePlusBranchCopy;

  public final ImageView ivGooglePlusCustomer;

  public final ImageView ivGooglePlusCustomerCopy;

  public final ImageView ivcCustomerAddressCopy;

  public final RecyclerView list;

  public final View loading;

  public final LinearLayout numberLayout;

  public final TextView orderId;

  public final TextView orderTime;

  public final TextView paymentMethod;

  public final TextView promisedTime;

  public final TextView statusUpdate;

  public final TextWithImages storeAddress;

  public final TextView total;

  public final View updateStatusLayout;

  public final TextView vat;

  public final TextView vatLabel;

  /**
   * Takes the views in the same order as the field declarations. _localFieldCount is the number of
   * observable objects the base class watches, and the subclass passes 0.
   */
  protected OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, TextView callNow, FrameLayout chat, ImageView chatIcon,
      CardView chatLayout, FrameLayout close, CardView closeLayout, TextView copyCustomerAddress,
      TextView copyStoreAddress, TextWithImages customerAddress, TextView customerName,
      TextView customerNote, TextView customerPhoneNumber, TextView dCharge, TextView discount,
      TextView discountLabel, TextView editThis, TextView googleMaps,
      TextWithImages googlePlusCodeBranch, TextWithImages googlePlusCodeCustomer,
      ImageView ivBranchAddressCopy, ImageView ivGooglePlusBranch, ImageView ivGooglePlusBranchCopy,
      ImageView ivGooglePlusCustomer, ImageView ivGooglePlusCustomerCopy,
      ImageView ivcCustomerAddressCopy, RecyclerView list, View loading, LinearLayout numberLayout,
      TextView orderId, TextView orderTime, TextView paymentMethod, TextView promisedTime,
      TextView statusUpdate, TextWithImages storeAddress, TextView total, View updateStatusLayout,
      TextView vat, TextView vatLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.callNow = callNow;
    this.chat = chat;
    this.chatIcon = chatIcon;
    this.chatLayout = chatLayout;
    this.close = close;
    this.closeLayout = closeLayout;
    this.copyCustomerAddress = copyCustomerAddress;
    this.copyStoreAddress = copyStoreAddress;
    this.customerAddress = customerAddress;
    this.customerName = customerName;
    this.customerNote = customerNote;
    this.customerPhoneNumber = customerPhoneNumber;
    this.dCharge = dCharge;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.editThis = editThis;
    this.googleMaps = googleMaps;
    this.googlePlusCodeBranch = googlePlusCodeBranch;
    this.googlePlusCodeCustomer = googlePlusCodeCustomer;
    this.ivBranchAddressCopy = ivBranchAddressCopy;
    this.ivGooglePlusBranch = ivGooglePlusBranch;
    this.ivGooglePlusBranchCopy = ivGooglePlusBranchCopy;
    this.ivGooglePlusCustomer = ivGooglePlusCustomer;
    this.ivGooglePlusCustomerCopy = ivGooglePlusCustomerCopy;
    this.ivcCustomerAddressCopy = ivcCustomerAddressCopy;
    this.list = list;
    this.loading = loading;
    this.numberLayout = numberLayout;
    this.orderId = orderId;
    this.orderTime = orderTime;
    this.paymentMethod = paymentMethod;
    this.promisedTime = promisedTime;
    this.statusUpdate = statusUpdate;
    this.storeAddress = storeAddress;
    this.total = total;
    this.updateStatusLayout = updateStatusLayout;
    this.vat = vat;
    this.vatLabel = vatLabel;
  }

  /**
   * In the subclass, the language value feeds phone, price, time and VAT formatting as well as
   * icon rotation, so setting it re-runs all of those updates.
   */
  public abstract void setLanguage(String language);

  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setVatType(String vatType);

  public String getVatType() {
    return mVatType;
  }

  public abstract void setHideType(Integer hideType);

  public Integer getHideType() {
    return mHideType;
  }

  public abstract void setUser(User user);

  public User getUser() {
    return mUser;
  }

  /**
   * Setting the order refreshes every address, name, price and time view in the next binding pass.
   */
  public abstract void setFinalOrder(FinalOrder finalOrder);

  public FinalOrder getFinalOrder() {
    return mFinalOrder;
  }

  public abstract void setPlusCodeBranch(String plusCodeBranch);

  public String getPlusCodeBranch() {
    return mPlusCodeBranch;
  }

  public abstract void setPlusCodeCustomer(String plusCodeCustomer);

  public String getPlusCodeCustomer() {
    return mPlusCodeCustomer;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot false, the root is only used
   * for layout parameters and the view is not added to it.
   */
  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is looked up by the layout id, so the returned object is the concrete subclass for
    // order_details.
    return ViewDataBinding.<OrderDetailsBinding>inflateInternal(inflater, R.layout.order_details, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add its root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the view tree is created standalone.
    return ViewDataBinding.<OrderDetailsBinding>inflateInternal(inflater, R.layout.order_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view has to be the root of an order_details layout
   * for the cast below to hold.
   */
  public static OrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDetailsBinding)bind(component, view, R.layout.order_details);
  }
}
