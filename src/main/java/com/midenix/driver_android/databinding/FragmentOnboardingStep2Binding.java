/*
 * Gives typed access to the two text views of the second onboarding layout. You get it either by
 * inflating that layout or by binding a view that was already inflated. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin. So every
 * path ends in ViewDataBinding.inflateInternal or bind with fragment_onboarding_step2.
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

import com.midenix.driver_android.R;

/**
 * Abstract and declares no bindable variables, so once built it only exposes the views found in
 * the layout.
 */
public abstract class FragmentOnboardingStep2Binding extends ViewDataBinding {
  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this; the views arrive already located in the inflated hierarchy and are
   * final, so they never change for the life of the binding.
   */
  protected FragmentOnboardingStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottom, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.title = title;
  }

  /**
   * Passing a parent with attachToRoot false gives the views that parent's layout parameters
   * without adding them to it; true also adds them.
   */
  @NonNull
  public static FragmentOnboardingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingStep2Binding>inflateInternal(inflater, R.layout.fragment_onboarding_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentOnboardingStep2Binding>inflateInternal(inflater, R.layout.fragment_onboarding_step2, null, false, component);
  }

  /**
   * The view must come from fragment_onboarding_step2, since the library's result is cast to this
   * type.
   */
  public static FragmentOnboardingStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOnboardingStep2Binding)bind(component, view, R.layout.fragment_onboarding_step2);
  }
}
