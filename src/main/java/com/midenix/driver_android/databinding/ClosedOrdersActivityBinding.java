/*
 * Exposes the views of closed_orders_activity and keeps two bindable variables, a language string
 * and a User; their setters are left to the concrete subclass. The getters return whatever the
 * subclass last stored, or null before the first set. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.closed_orders_activity, and bind ends in
 * ViewDataBinding.bind. Both fall back to DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.user.User;

/**
 * Binding for closed_orders_activity: header, list, empty state and loading overlay, with
 * the language and user variables.
 */
public abstract class ClosedOrdersActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout close;

  /**
   * emptyLayout and loading are plain View fields, and the subclass casts their slots to View
   * only.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View loading;

  @Bindable
  protected String mLanguage;

  /**
   * Stored by the subclass's setUser, which neither notifies listeners nor sets a dirty bit.
   */
  @Bindable
  protected User mUser;

  /**
   * The subclass passes 0 watched fields and the views in this order: close, emptyLayout, list,
   * loading.
   */
  protected ClosedOrdersActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout close, View emptyLayout, RecyclerView list, View loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.loading = loading;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  /**
   * Implemented by the subclass; calling it does not schedule a rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ClosedOrdersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClosedOrdersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return ViewDataBinding.<ClosedOrdersActivityBinding>inflateInternal(inflater, R.layout.closed_orders_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ClosedOrdersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClosedOrdersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add getRoot() itself.
    return ViewDataBinding.<ClosedOrdersActivityBinding>inflateInternal(inflater, R.layout.closed_orders_activity, null, false, component);
  }

  public static ClosedOrdersActivityBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClosedOrdersActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a closed_orders_activity layout for this cast to hold.
    return (ClosedOrdersActivityBinding)bind(component, view, R.layout.closed_orders_activity);
  }
}
