/*
 * Declares the item_item binding's view references and bindable fields, plus the static inflate
 * and bind factories for the item_item layout. The views arrive through the constructor and are
 * final, so they stay fixed for the binding's lifetime. language and item are held here but
 * written only by the subclass setters.
 */
package com.midenix.driver_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.domain.models.item.Item;

/**
 * Holds the item_item views: the item's name and price and the list of its modifiers, plus
 * the bindable language and item. A subclass writes these into the views.
 */
public abstract class ItemItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final RecyclerView itemsList;

  @Bindable
  protected String mLanguage;

  @Bindable
  protected Item mItem;

  protected ItemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName, TextView itemPrice, RecyclerView itemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemsList = itemsList;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  /**
   * The overloads without a component fall back to DataBindingUtil's default component and forward
   * to the deprecated overloads, which do the inflation.
   */
  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemBinding>inflateInternal(inflater, R.layout.item_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated unattached, so the caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<ItemItemBinding>inflateInternal(inflater, R.layout.item_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static ItemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_item layout for this cast to hold.
    return (ItemItemBinding)bind(component, view, R.layout.item_item);
  }
}
