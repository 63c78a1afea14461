/*
 * Exposes the home screen's views and a nested binding for the included orders-list layout. The
 * views include a sliding panel, map and list containers, chat and location tap frames, a menu and
 * a loading view. It also holds two bindable values, language and status. The setters are
 * abstract, so storing a value and refreshing the dependent views falls to the subclass. The
 * getters only return the protected fields. The inflate and bind overloads route to home_activity,
 * using the default component unless one is passed.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView chatCard;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final FrameLayout chatTap;

  @NonNull
  public final FrameLayout homeFrame;

  /**
   * A nested binding rather than a view: the orders list's own views are reached through it, and
   * the subclass rebinds it along with this one.
   */
  @NonNull
  public final IncludeHomeOrdersListBinding homeOrdersList;

  @NonNull
  public final ConstraintLayout listContainer;

  /**
   * Typed as a plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final FrameLayout locationTap;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final FrameLayout menu;

  /**
   * Panel class from the sothree sliding-up panel library, found in the layout by its id.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  /**
   * Last value given to setLanguage; null until one is set.
   */
  @Bindable
  protected String mLanguage;

  /**
   * A primitive int, so it reads 0 until setStatus is called.
   */
  @Bindable
  protected int mStatus;

  /**
   * Twelve views plus the nested binding arrive in this fixed order; a subclass must pass them
   * matching the parameter types or the fields get the wrong views.
   */
  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView chatCard, ImageView chatIcon, FrameLayout chatTap, FrameLayout homeFrame,
      IncludeHomeOrdersListBinding homeOrdersList, ConstraintLayout listContainer, View loading,
      FrameLayout locationTap, ConstraintLayout mapContainer, FrameLayout mapLayout,
      FrameLayout menu, SlidingUpPanelLayout slidingPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatCard = chatCard;
    this.chatIcon = chatIcon;
    this.chatTap = chatTap;
    this.homeFrame = homeFrame;
    this.homeOrdersList = homeOrdersList;
    this.listContainer = listContainer;
    this.loading = loading;
    this.locationTap = locationTap;
    this.mapContainer = mapContainer;
    this.mapLayout = mapLayout;
    this.menu = menu;
    this.slidingPanel = slidingPanel;
  }

  /**
   * The subclass stores the value in mLanguage and schedules a rebind of the views that depend on
   * it.
   */
  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  /**
   * Like setLanguage, this must update mStatus, or getStatus keeps returning the old value.
   */
  public abstract void setStatus(int status);

  public int getStatus() {
    return mStatus;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths keeping a parent end here with the home_activity id.
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root, for example via setContentView.
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, null, false, component);
  }

  /**
   * The view must be inflated from home_activity, as the library result is cast to this type.
   */
  public static HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeActivityBinding)bind(component, view, R.layout.home_activity);
  }
}
