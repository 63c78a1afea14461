/*
 * Exposes two views of activity_map, closeLayout and title, and keeps the language string that the
 * concrete subclass binds. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_map, and bind ends in ViewDataBinding.bind; the default component is used when
 * none is passed. The subclass implements setLanguage, which writes mLanguage, and getLanguage
 * only reads it.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;

/**
 * Binding for activity_map: the header over the map fragment. language turns the back
 * arrow.
 */
public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final CardView closeLayout;

  @NonNull
  public final TextView title;

  @Bindable
  protected String mLanguage;

  /**
   * The subclass passes 0 watched fields and the two views it found by id, in this order.
   */
  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView closeLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.title = title;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    // Null until setLanguage is first called.
    return mLanguage;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root, as with
    // LayoutInflater.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere and the
    // caller must add it.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_map layout for this cast to hold.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}
