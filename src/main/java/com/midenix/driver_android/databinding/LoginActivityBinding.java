/*
 * Publishes the login screen's five views as final fields and supplies static ways to obtain the
 * binding. The inflate overloads create the tree from R.layout.login_activity, and the bind
 * overloads wrap a tree that already exists. In both cases the data binding library chooses the
 * concrete subclass for the layout file in use, and that subclass passes the found views to the
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.midenix.driver_android.R;

/**
 * Binding for login_activity and its Arabic twin: the language toggle, the credentials, the
 * login button and the loading overlay. Both files hold every one of these views.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final SegmentedButtonGroup clockInOrOutSegmented;

  /**
   * Typed as a plain View, so callers can change general properties such as visibility without a
   * cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText username;

  /**
   * Called by the concrete subclass with the views already looked up; the fields never change
   * afterwards.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentedButtonGroup clockInOrOutSegmented, View loading, Button loginButton,
      EditText password, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockInOrOutSegmented = clockInOrOutSegmented;
    this.loading = loading;
    this.loginButton = loginButton;
    this.password = password;
    this.username = username;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root at once; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every configuration variant of login_activity resolves under this one id, and
    // DataBindingUtil returns the binding class registered for the variant that was inflated.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    // The view must come from login_activity with its binding tags still in place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a login_activity layout for this cast to hold.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
