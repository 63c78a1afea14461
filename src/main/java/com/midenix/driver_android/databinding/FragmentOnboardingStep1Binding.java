/*
 * Exposes the bottom and title text views of fragment_onboarding_step1 as public fields for
 * callers. Every inflate overload goes through ViewDataBinding.inflateInternal with
 * R.layout.fragment_onboarding_step1, and bind goes through ViewDataBinding.bind. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent(). The concrete subclass finds
 * both views by id and calls the constructor.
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
 * Holds the two text views of the fragment_onboarding_step1 layout. It declares no bindable
 * variables, so nothing is rebound after inflation.
 */
public abstract class FragmentOnboardingStep1Binding extends ViewDataBinding {
  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes 0 watched fields and the two views, bottom first.
   */
  protected FragmentOnboardingStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottom, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.title = title;
  }

  @NonNull
  public static FragmentOnboardingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root, as
    // LayoutInflater does.
    return ViewDataBinding.<FragmentOnboardingStep1Binding>inflateInternal(inflater, R.layout.fragment_onboarding_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentOnboardingStep1Binding>inflateInternal(inflater, R.layout.fragment_onboarding_step1, null, false, component);
  }

  public static FragmentOnboardingStep1Binding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_onboarding_step1 layout for this cast to hold.
    return (FragmentOnboardingStep1Binding)bind(component, view, R.layout.fragment_onboarding_step1);
  }
}
