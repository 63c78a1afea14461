/*
 * Binds one closed-order row. It shows customer name and mobile, branch name and address, order
 * and promised times with their labels, a status text and three icons inside a card. There are
 * three bindable inputs: language, a FinalOrder model and a branch string, each kept in a
 * protected field. The setters are abstract, so storing a value and rebinding the row is the
 * subclass's job; the getters return the fields as they were set. Rows are made through the
 * inflate overloads or attached to an existing view through bind, all tied to item_closed_order.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder;

public abstract class ItemClosedOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView branchAddress;

  @NonNull
  public final TextView branchName;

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

  /**
   * The CardView wrapping the row's content.
   */
  @NonNull
  public final CardView main;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView promisedLabel;

  @NonNull
  public final TextView promisedTime;

  /**
   * A TextView despite its name; the order status itself comes from the bound FinalOrder.
   */
  @NonNull
  public final TextView status;

  /**
   * Null until setLanguage is called, since object fields start null.
   */
  @Bindable
  protected String mLanguage;

  /**
   * The order model shown in the row; null until set, so bound expressions must cope with no
   * order.
   */
  @Bindable
  protected FinalOrder mFinalOrder;

  /**
   * A separate branch string alongside the order model, null until setBranch.
   */
  @Bindable
  protected String mBranch;

  /**
   * Thirteen views arrive in this fixed order; a subclass passing them in another order would
   * assign views to the wrong fields.
   */
  protected ItemClosedOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView branchAddress, TextView branchName, TextView customerMobile, TextView customerName,
      ImageView imageBranch, ImageView imagePhone, ImageView imageProfile, CardView main,
      TextView orderLabel, TextView orderTime, TextView promisedLabel, TextView promisedTime,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchAddress = branchAddress;
    this.branchName = branchName;
    this.customerMobile = customerMobile;
    this.customerName = customerName;
    this.imageBranch = imageBranch;
    this.imagePhone = imagePhone;
    this.imageProfile = imageProfile;
    this.main = main;
    this.orderLabel = orderLabel;
    this.orderTime = orderTime;
    this.promisedLabel = promisedLabel;
    this.promisedTime = promisedTime;
    this.status = status;
  }

  /**
   * The subclass stores the value and schedules a rebind of the views that depend on it.
   */
  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  /**
   * Setting a new order is expected to trigger a rebind; getFinalOrder then returns this same
   * reference.
   */
  public abstract void setFinalOrder(@Nullable FinalOrder finalOrder);

  @Nullable
  public FinalOrder getFinalOrder() {
    return mFinalOrder;
  }

  /**
   * The subclass stores the branch in mBranch, and getBranch returns it until the next call.
   */
  public abstract void setBranch(@Nullable String branch);

  @Nullable
  public String getBranch() {
    return mBranch;
  }

  /**
   * Passing the parent with false gives the row the parent's layout parameters without adding it.
   */
  @NonNull
  public static ItemClosedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClosedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClosedOrderBinding>inflateInternal(inflater, R.layout.item_closed_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClosedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClosedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no parent layout parameters at inflation.
    return ViewDataBinding.<ItemClosedOrderBinding>inflateInternal(inflater, R.layout.item_closed_order, null, false, component);
  }

  /**
   * The view must be inflated from item_closed_order, as the library result is cast to this type.
   */
  public static ItemClosedOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClosedOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClosedOrderBinding)bind(component, view, R.layout.item_closed_order);
  }
}
