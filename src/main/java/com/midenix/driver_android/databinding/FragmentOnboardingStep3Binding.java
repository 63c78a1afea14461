/*
 * Gives typed access to the title and bottom text views of the third onboarding layout. Its
 * inflate and bind overloads mirror one another. The ones without a component forward with
 * DataBindingUtil's default component, and the component-taking ones hand the
 * fragment_onboarding_step3 id to ViewDataBinding. No values are bound here, so the class only
 * holds view references.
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

public abstract class FragmentOnboardingStep3Binding extends ViewDataBinding {
  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView title;

  /**
   * Stores the two views the subclass located; both fields are final and set only here.
   */
  protected FragmentOnboardingStep3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottom, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.title = title;
  }

  /**
   * The parent may be null; attachToRoot true adds the inflated root to it, while false only
   * borrows its layout parameters.
   */
  @NonNull
  public static FragmentOnboardingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload is where the layout id is fixed; every inflate path that keeps a parent ends
    // here.
    return ViewDataBinding.<FragmentOnboardingStep3Binding>inflateInternal(inflater, R.layout.fragment_onboarding_step3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentOnboardingStep3Binding>inflateInternal(inflater, R.layout.fragment_onboarding_step3, null, false, component);
  }

  /**
   * Use on a view already inflated from fragment_onboarding_step3; the result is cast to this
   * type.
   */
  public static FragmentOnboardingStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingStep3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOnboardingStep3Binding)bind(component, view, R.layout.fragment_onboarding_step3);
  }
}
