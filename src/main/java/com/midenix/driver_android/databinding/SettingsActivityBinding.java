/*
 * Holds the settings screen's six views and its two bindable values, language and user, and
 * provides factories for the binding. Callers pass values in through setLanguage and setUser. The
 * concrete subclass stores each value in mLanguage or mUser, marks it dirty and schedules a
 * rebind, and the getters return the stored value. The inflate overloads build the tree from
 * R.layout.settings_activity and bind wraps an existing one; each lets the data binding library
 * pick the subclass.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.user.User;

/**
 * Binding for settings_activity and its Arabic twin: the clock-in control, the menu entries
 * and the loading overlay, with the language and user variables. Both files hold every one
 * of these views.
 */
public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final SegmentedButtonGroup clockInOrOutSegmented;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final TextView closedOrders;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView logout;

  /**
   * Null until setLanguage runs; only the subclass setter writes it, and getLanguage reads it.
   */
  @Bindable
  protected String mLanguage;

  /**
   * Follows the same rule as mLanguage, but it is written by setUser.
   */
  @Bindable
  protected User mUser;

  /**
   * The variables are not parameters: both start null and arrive later through the setters.
   */
  protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentedButtonGroup clockInOrOutSegmented, FrameLayout close, TextView closedOrders,
      TextView languageLabel, View loading, TextView logout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockInOrOutSegmented = clockInOrOutSegmented;
    this.close = close;
    this.closedOrders = closedOrders;
    this.languageLabel = languageLabel;
    this.loading = loading;
    this.logout = logout;
  }

  /**
   * An implementation must store the value and request a rebind so the views follow it; null is
   * accepted.
   */
  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    // Returns the last value set, which the views may not show yet if a rebind is still pending.
    return mLanguage;
  }

  /**
   * Works like setLanguage, but for the user value the views display.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  public static SettingsActivityBinding bind(@NonNull View view) {
    // The view must come from settings_activity with its binding tags present.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a settings_activity layout for this cast to hold.
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}
