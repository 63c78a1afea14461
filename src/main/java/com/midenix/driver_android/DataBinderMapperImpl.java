/*
 * Turns a layout resource id and an inflated view into the matching binding object, and converts
 * between binding tags, layout ids and variable names. The view-based getDataBinder first
 * translates the resource id into a small local code through a sparse table. It then reads the
 * root view's tag to choose among one or more binding classes for that layout. Three layouts have
 * a second variant tagged from the Arabic layout-ar resource folder. getLayoutId and
 * convertBrIdToString answer the reverse questions from two nested lookup tables that are built
 * only when first used, and collectDependencies names one further mapper from the base adapters
 * library.
 */
package com.midenix.driver_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.databinding.ActivityChatBindingImpl;
import com.midenix.driver_android.databinding.ActivityMapBindingImpl;
import com.midenix.driver_android.databinding.ActivityOnboardingBindingImpl;
import com.midenix.driver_android.databinding.ClosedOrdersActivityBindingImpl;
import com.midenix.driver_android.databinding.FragmentOnboardingStep1BindingImpl;
import com.midenix.driver_android.databinding.FragmentOnboardingStep2BindingImpl;
import com.midenix.driver_android.databinding.FragmentOnboardingStep3BindingImpl;
import com.midenix.driver_android.databinding.HomeActivityBindingImpl;
import com.midenix.driver_android.databinding.IncludeHomeOrdersListBindingImpl;
import com.midenix.driver_android.databinding.ItemClosedOrderBindingImpl;
import com.midenix.driver_android.databinding.ItemItemBindingImpl;
import com.midenix.driver_android.databinding.ItemMessageBindingArImpl;
import com.midenix.driver_android.databinding.ItemMessageBindingImpl;
import com.midenix.driver_android.databinding.ItemModifierBindingImpl;
import com.midenix.driver_android.databinding.ItemOrderBindingImpl;
import com.midenix.driver_android.databinding.ItemUpdateBindingImpl;
import com.midenix.driver_android.databinding.LanguageSelectionActivityBindingImpl;
import com.midenix.driver_android.databinding.LoginActivityBindingArImpl;
import com.midenix.driver_android.databinding.LoginActivityBindingImpl;
import com.midenix.driver_android.databinding.OrderDetailsBindingImpl;
import com.midenix.driver_android.databinding.SettingsActivityBindingArImpl;
import com.midenix.driver_android.databinding.SettingsActivityBindingImpl;
import com.midenix.driver_android.databinding.SplashActivityBindingImpl;
import com.midenix.driver_android.databinding.StatusDialogBindingImpl;
import com.midenix.driver_android.databinding.UpdateAddressActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so all instances answer identically; every table is static and is only
 * read after its static initializer has filled it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 22 with no gaps, and 0 is never used because
   * SparseIntArray.get returns 0 for an absent key. A new layout needs a unique code above 0, an
   * entry in the table below, a case in the switch and its tag strings in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYMAP = 2;

  private static final int LAYOUT_ACTIVITYONBOARDING = 3;

  private static final int LAYOUT_CLOSEDORDERSACTIVITY = 4;

  private static final int LAYOUT_FRAGMENTONBOARDINGSTEP1 = 5;

  private static final int LAYOUT_FRAGMENTONBOARDINGSTEP2 = 6;

  private static final int LAYOUT_FRAGMENTONBOARDINGSTEP3 = 7;

  private static final int LAYOUT_HOMEACTIVITY = 8;

  private static final int LAYOUT_INCLUDEHOMEORDERSLIST = 9;

  private static final int LAYOUT_ITEMCLOSEDORDER = 10;

  private static final int LAYOUT_ITEMITEM = 11;

  private static final int LAYOUT_ITEMMESSAGE = 12;

  private static final int LAYOUT_ITEMMODIFIER = 13;

  private static final int LAYOUT_ITEMORDER = 14;

  private static final int LAYOUT_ITEMUPDATE = 15;

  private static final int LAYOUT_LANGUAGESELECTIONACTIVITY = 16;

  private static final int LAYOUT_LOGINACTIVITY = 17;

  private static final int LAYOUT_ORDERDETAILS = 18;

  private static final int LAYOUT_SETTINGSACTIVITY = 19;

  private static final int LAYOUT_SPLASHACTIVITY = 20;

  private static final int LAYOUT_STATUSDIALOG = 21;

  private static final int LAYOUT_UPDATEADDRESSACTIVITY = 22;

  /**
   * Keys are R.layout resource ids and values are the local codes above; the capacity of 22
   * matches the number of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one layout with its code. A layout left out here is never bound by
    // getDataBinder even if it has a case in the switch, because the lookup yields 0 first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.closed_orders_activity, LAYOUT_CLOSEDORDERSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_step1, LAYOUT_FRAGMENTONBOARDINGSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_step2, LAYOUT_FRAGMENTONBOARDINGSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_step3, LAYOUT_FRAGMENTONBOARDINGSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_orders_list, LAYOUT_INCLUDEHOMEORDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_closed_order, LAYOUT_ITEMCLOSEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item, LAYOUT_ITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_modifier, LAYOUT_ITEMMODIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update, LAYOUT_ITEMUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_selection_activity, LAYOUT_LANGUAGESELECTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_details, LAYOUT_ORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_dialog, LAYOUT_STATUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_address_activity, LAYOUT_UPDATEADDRESSACTIVITY);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not in the
   * table, throws RuntimeException when the view has no tag, and throws IllegalArgumentException
   * when the tag matches no variant of that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.login_activity yields 17, while a resource id that was not put above
    // yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely, so an untagged view of an unknown layout yields
    // null instead of an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only way to tell which variant of a layout was inflated, so binding cannot
      // go on without it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so the final return null is reached only
      // for layouts missing from the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // Tags are compared by String.equals against the tag Object, so a tag of another type
          // never matches and falls through to the exception.
          if("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // The message carries the received tag, which shows when a view was inflated from a
          // layout other than the one whose id was passed.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAP: {
          if("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOSEDORDERSACTIVITY: {
          if("layout/closed_orders_activity_0".equals(tag)) {
            return new ClosedOrdersActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for closed_orders_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSTEP1: {
          if("layout/fragment_onboarding_step1_0".equals(tag)) {
            return new FragmentOnboardingStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSTEP2: {
          if("layout/fragment_onboarding_step2_0".equals(tag)) {
            return new FragmentOnboardingStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSTEP3: {
          if("layout/fragment_onboarding_step3_0".equals(tag)) {
            return new FragmentOnboardingStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITY: {
          if("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHOMEORDERSLIST: {
          if("layout/include_home_orders_list_0".equals(tag)) {
            return new IncludeHomeOrdersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_orders_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOSEDORDER: {
          if("layout/item_closed_order_0".equals(tag)) {
            return new ItemClosedOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_closed_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEM: {
          if("layout/item_item_0".equals(tag)) {
            return new ItemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item is invalid. Received: " + tag);
        }
        // item_message is one of three layouts with two variants, and the tag decides between the
        // Arabic-folder binding and the default one.
        case  LAYOUT_ITEMMESSAGE: {
          // Example: a view tagged "layout-ar/item_message_0" gets ItemMessageBindingArImpl, one
          // tagged "layout/item_message_0" gets ItemMessageBindingImpl, and any other tag throws.
          // The order of the two checks does not matter because the tags differ.
          if("layout-ar/item_message_0".equals(tag)) {
            return new ItemMessageBindingArImpl(component, view);
          }
          if("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODIFIER: {
          if("layout/item_modifier_0".equals(tag)) {
            return new ItemModifierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modifier is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATE: {
          if("layout/item_update_0".equals(tag)) {
            return new ItemUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGESELECTIONACTIVITY: {
          if("layout/language_selection_activity_0".equals(tag)) {
            return new LanguageSelectionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_selection_activity is invalid. Received: " + tag);
        }
        // This is the same two-variant choice as item_message: the layout-ar tag selects
        // LoginActivityBindingArImpl and the plain layout tag selects LoginActivityBindingImpl.
        case  LAYOUT_LOGINACTIVITY: {
          if("layout-ar/login_activity_0".equals(tag)) {
            return new LoginActivityBindingArImpl(component, view);
          }
          if("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILS: {
          if("layout/order_details_0".equals(tag)) {
            return new OrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_details is invalid. Received: " + tag);
        }
        // This is the third two-variant layout; both of its tags resolve to the same
        // R.layout.settings_activity id in InnerLayoutIdLookup.
        case  LAYOUT_SETTINGSACTIVITY: {
          if("layout-ar/settings_activity_0".equals(tag)) {
            return new SettingsActivityBindingArImpl(component, view);
          }
          if("layout/settings_activity_0".equals(tag)) {
            return new SettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSDIALOG: {
          if("layout/status_dialog_0".equals(tag)) {
            return new StatusDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEADDRESSACTIVITY: {
          if("layout/update_address_activity_0".equals(tag)) {
            return new UpdateAddressActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_address_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the given layout id.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. For known layouts it only checks that
   * the first view is tagged, and it returns null for every input, since none of the layouts here
   * is bound in this form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same local-code lookup as in the single-view overload, where 0 means the layout
    // is not one of the 22 above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that does not throw.
    return null;
  }

  /**
   * Maps a view tag back to its R.layout id. For example, "layout-ar/login_activity_0" and
   * "layout/login_activity_0" both give R.layout.login_activity.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same "not found" value used for unknown tags below.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first runs InnerLayoutIdLookup's static block, so the map is
    // built on the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0 rather than null, matching the "absent" value of the layout code table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id from BR into its name; for example, 9 gives "status".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 11, so callers receive null for unknown
    // ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on, which here is exactly one from the base adapters
   * library; each call creates a new instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class so that it is built only when convertBrIdToString
   * first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Twelve entries, one for each constant in BR and with the same ids; a variable added to BR
     * must be added here with the same number.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "branch");
      sKeys.put(2, "customerName");
      sKeys.put(3, "finalOrder");
      sKeys.put(4, "hideType");
      sKeys.put(5, "item");
      sKeys.put(6, "language");
      sKeys.put(7, "plusCodeBranch");
      sKeys.put(8, "plusCodeCustomer");
      sKeys.put(9, "status");
      sKeys.put(10, "user");
      sKeys.put(11, "vatType");
    }
  }

  /**
   * Holds the tag-to-layout-id table in a nested class so that it is built only when getLayoutId
   * first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 25 tags for 22 layouts, because item_message, login_activity and settings_activity
     * each have a layout-ar tag and a default tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Tag strings here must match exactly those tested in getDataBinder, or getLayoutId and
      // getDataBinder will disagree about which views are known.
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/closed_orders_activity_0", R.layout.closed_orders_activity);
      sKeys.put("layout/fragment_onboarding_step1_0", R.layout.fragment_onboarding_step1);
      sKeys.put("layout/fragment_onboarding_step2_0", R.layout.fragment_onboarding_step2);
      sKeys.put("layout/fragment_onboarding_step3_0", R.layout.fragment_onboarding_step3);
      sKeys.put("layout/home_activity_0", R.layout.home_activity);
      sKeys.put("layout/include_home_orders_list_0", R.layout.include_home_orders_list);
      sKeys.put("layout/item_closed_order_0", R.layout.item_closed_order);
      sKeys.put("layout/item_item_0", R.layout.item_item);
      // Two keys share one value here: both item_message variants report the same layout id, and
      // only getDataBinder's tag check tells them apart.
      sKeys.put("layout-ar/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_modifier_0", R.layout.item_modifier);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_update_0", R.layout.item_update);
      sKeys.put("layout/language_selection_activity_0", R.layout.language_selection_activity);
      sKeys.put("layout-ar/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/order_details_0", R.layout.order_details);
      sKeys.put("layout-ar/settings_activity_0", R.layout.settings_activity);
      sKeys.put("layout/settings_activity_0", R.layout.settings_activity);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/status_dialog_0", R.layout.status_dialog);
      sKeys.put("layout/update_address_activity_0", R.layout.update_address_activity);
    }
  }
}
