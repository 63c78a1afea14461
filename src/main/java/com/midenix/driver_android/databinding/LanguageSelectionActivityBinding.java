/*
 * Exposes the seven views of the language screen as public fields and offers static factories to
 * get the binding. The inflate overloads build a new view tree from
 * R.layout.language_selection_activity, and bind wraps a tree that already exists. Both go through
 * the data binding library, which picks the concrete subclass that fills these fields. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;

/**
 * Binding for language_selection_activity: the two language choices with their check marks,
 * the titles and the continue button. It declares no variables.
 */
public abstract class LanguageSelectionActivityBinding extends ViewDataBinding {
  /**
   * Container of the Arabic choice, as passed to the constructor; every view field here is final
   * and set only there.
   */
  @NonNull
  public final ConstraintLayout arabic;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final ConstraintLayout english;

  @NonNull
  public final ImageView imageAR;

  @NonNull
  public final ImageView imageEng;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Only the concrete subclass calls this, with views already found in the inflated tree;
   * _localFieldCount is the number of observed field slots it tracks.
   */
  protected LanguageSelectionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout arabic, TextView continueText,
      ConstraintLayout english, ImageView imageAR, ImageView imageEng, TextView title1,
      TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arabic = arabic;
    this.continueText = continueText;
    this.english = english;
    this.imageAR = imageAR;
    this.imageEng = imageEng;
    this.title1 = title1;
    this.title2 = title2;
  }

  @NonNull
  public static LanguageSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which returns the binding class registered
    // for the layout file chosen for the device configuration.
    return ViewDataBinding.<LanguageSelectionActivityBinding>inflateInternal(inflater, R.layout.language_selection_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LanguageSelectionActivityBinding>inflateInternal(inflater, R.layout.language_selection_activity, null, false, component);
  }

  public static LanguageSelectionActivityBinding bind(@NonNull View view) {
    // Wraps an existing tree; the binding tags on its views let the library locate each field.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageSelectionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a language_selection_activity layout for this cast to hold.
    return (LanguageSelectionActivityBinding)bind(component, view, R.layout.language_selection_activity);
  }
}
