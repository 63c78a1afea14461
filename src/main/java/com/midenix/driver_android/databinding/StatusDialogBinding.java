/*
 * Exposes the status dialog's list and its two text buttons as final fields and offers factories
 * for the binding. The inflate overloads build a tree from R.layout.status_dialog, and bind wraps
 * a tree already built. Both rely on the data binding library to pick the concrete subclass, which
 * finds the three views and passes them to the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midenix.driver_android.R;

/**
 * Binding for status_dialog: the list of statuses and the two buttons. It declares no
 * variables.
 */
public abstract class StatusDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelUpdate;

  /**
   * Only the view is handed over; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView updateNow;

  /**
   * The concrete subclass supplies all three views, and the fields never change afterwards.
   */
  protected StatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelUpdate, RecyclerView recyclerList, TextView updateNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelUpdate = cancelUpdate;
    this.recyclerList = recyclerList;
    this.updateNow = updateNow;
  }

  @NonNull
  public static StatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatusDialogBinding>inflateInternal(inflater, R.layout.status_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static StatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatusDialogBinding>inflateInternal(inflater, R.layout.status_dialog, null, false, component);
  }

  public static StatusDialogBinding bind(@NonNull View view) {
    // The view must be a status_dialog root that still has its binding tags.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a status_dialog layout for this cast to hold.
    return (StatusDialogBinding)bind(component, view, R.layout.status_dialog);
  }
}
