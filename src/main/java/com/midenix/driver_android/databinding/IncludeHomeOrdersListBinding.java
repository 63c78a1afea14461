/*
 * Gives typed access to the orders-list section: a RecyclerView of orders, an empty-state view and
 * a top frame. It declares no bindable variables, so after inflation it only exposes these views.
 * The home-screen binding holds one of these as its nested binding for the included layout.
 * Inflating on its own goes through the overloads here, all tied to include_home_orders_list, with
 * the default component unless another is passed.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midenix.driver_android.R;

public abstract class IncludeHomeOrdersListBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers need a cast for anything beyond generic View calls such as
   * visibility.
   */
  @NonNull
  public final View emptyState;

  /**
   * The RecyclerView holding the orders; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout topView;

  /**
   * Views arrive already found in the inflated layout and are final, fixed for the binding's
   * lifetime.
   */
  protected IncludeHomeOrdersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyState, RecyclerView list, FrameLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.list = list;
    this.topView = topView;
  }

  /**
   * A null parent is allowed; attachToRoot true also adds the inflated root to the parent.
   */
  @NonNull
  public static IncludeHomeOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single place where the parent-keeping inflate path names include_home_orders_list.
    return ViewDataBinding.<IncludeHomeOrdersListBinding>inflateInternal(inflater, R.layout.include_home_orders_list, root, attachToRoot, component);
  }

  /**
   * Inflates a detached copy, separate from any copy created through the home layout's include.
   */
  @NonNull
  public static IncludeHomeOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeHomeOrdersListBinding>inflateInternal(inflater, R.layout.include_home_orders_list, null, false, component);
  }

  /**
   * The view must come from include_home_orders_list, since the library result is cast to this
   * type.
   */
  public static IncludeHomeOrdersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHomeOrdersListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeHomeOrdersListBinding)bind(component, view, R.layout.include_home_orders_list);
  }
}
