/*
 * Implements the order-details binding by recording changed variables in a bit mask, then copying
 * values from the order graph into views when pending bindings run. Construction maps the layout's
 * views into a 43-slot array, hands them to the parent, clears their tags, and invalidates
 * everything so the first pass fills every view. Each tracked setter stores its value, sets its
 * bit, notifies listeners and requests a rebind. executeBindings later takes and clears the mask,
 * then runs only the update groups whose mask overlaps it. Every read and write of the mask is
 * done inside synchronized(this), so a setter running during a pass cannot lose its bit.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midenix.driver_android.R;

public class OrderDetailsBindingImpl extends OrderDetailsBinding {

    /**
     * A null value means this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 23 to 42. Slots 0 to 22 hold
     * the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 23);
        sViewsWithIds.put(R.id.updateStatusLayout, 24);
        sViewsWithIds.put(R.id.closeLayout, 25);
        sViewsWithIds.put(R.id.close, 26);
        sViewsWithIds.put(R.id.chatLayout, 27);
        sViewsWithIds.put(R.id.chat, 28);
        sViewsWithIds.put(R.id.copyStoreAddress, 29);
        sViewsWithIds.put(R.id.ivBranchAddressCopy, 30);
        sViewsWithIds.put(R.id.ivGooglePlusBranch, 31);
        sViewsWithIds.put(R.id.ivGooglePlusBranchCopy, 32);
        sViewsWithIds.put(R.id.copyCustomerAddress, 33);
        sViewsWithIds.put(R.id.ivcCustomerAddressCopy, 34);
        sViewsWithIds.put(R.id.ivGooglePlusCustomer, 35);
        sViewsWithIds.put(R.id.ivGooglePlusCustomerCopy, 36);
        sViewsWithIds.put(R.id.editThis, 37);
        sViewsWithIds.put(R.id.numberLayout, 38);
        sViewsWithIds.put(R.id.callNow, 39);
        sViewsWithIds.put(R.id.list, 40);
        sViewsWithIds.put(R.id.googleMaps, 41);
        sViewsWithIds.put(R.id.statusUpdate, 42);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Slots 0 through 42 make 43 entries. mapBindings fills them by walking the root's view tree.
     */
    public OrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must match the parent constructor's parameter order. For example,
     * bindings[22] becomes bottomLayout and bindings[3] becomes chatIcon. A swapped index would
     * hand a view to the wrong field or fail the cast.
     */
    private OrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[39]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (com.midenix.driver_android.drivernew.javadoc.TextWithImages) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (com.midenix.driver_android.drivernew.javadoc.TextWithImages) bindings[6]
            , (com.midenix.driver_android.drivernew.javadoc.TextWithImages) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (com.midenix.driver_android.drivernew.javadoc.TextWithImages) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // The tags are cleared after the views are captured. This keeps the layout's lookup tags
        // from being mistaken for app data on later tag reads.
        this.bottomLayout.setTag(null);
        this.chatIcon.setTag(null);
        this.customerAddress.setTag(null);
        this.customerName.setTag(null);
        this.customerNote.setTag(null);
        this.customerPhoneNumber.setTag(null);
        this.dCharge.setTag(null);
        this.discount.setTag(null);
        this.discountLabel.setTag(null);
        this.googlePlusCodeBranch.setTag(null);
        this.googlePlusCodeCustomer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.orderId.setTag(null);
        this.orderTime.setTag(null);
        this.paymentMethod.setTag(null);
        this.promisedTime.setTag(null);
        this.storeAddress.setTag(null);
        this.total.setTag(null);
        this.vat.setTag(null);
        this.vatLabel.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Queues the first full pass, so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Bit 7 (0x80) appears in every update mask in executeBindings, so this value alone makes one
     * pass refresh every view. It replaces the mask rather than OR-ing into it, and the bit
     * already covers any individual variable bits that are dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * A mask that is not zero means a setter or invalidation is still waiting for its binding
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each id matches the one the corresponding setter passes to notifyPropertyChanged. Unknown
     * ids return false so the caller can tell this layout has no such variable. A value of the
     * wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setPlusCodeCustomer((String) variable);
        }
        else if (10 == variableId) {
            setUser((com.midenix.driver_android.drivernew.domain.models.user.User) variable);
        }
        else if (11 == variableId) {
            setVatType((String) variable);
        }
        else if (3 == variableId) {
            setFinalOrder((com.midenix.driver_android.drivernew.domain.models.order.FinalOrder) variable);
        }
        else if (7 == variableId) {
            setPlusCodeBranch((String) variable);
        }
        else if (6 == variableId) {
            setLanguage((String) variable);
        }
        else if (4 == variableId) {
            setHideType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Store, mark bit 0, notify, request rebind. Because the field is written first, the pass that
     * clears this bit reads the new string.
     */
    public void setPlusCodeCustomer(@Nullable String PlusCodeCustomer) {
        this.mPlusCodeCustomer = PlusCodeCustomer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setUser(@Nullable com.midenix.driver_android.drivernew.domain.models.user.User User) {
        this.mUser = User;
    }
    /**
     * Bit 2 feeds only the VAT-rate label, through the 0xac group.
     */
    public void setVatType(@Nullable String VatType) {
        this.mVatType = VatType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 3 is included in masks 0x88, 0xa8 and 0xac, so a new order refreshes addresses, names,
     * prices, times and the VAT label.
     */
    public void setFinalOrder(@Nullable com.midenix.driver_android.drivernew.domain.models.order.FinalOrder FinalOrder) {
        this.mFinalOrder = FinalOrder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 4 drives only the branch plus-code text, through mask 0x90.
     */
    public void setPlusCodeBranch(@Nullable String PlusCodeBranch) {
        this.mPlusCodeBranch = PlusCodeBranch;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 5 falls in masks 0xa0, 0xa8 and 0xac, which cover icon rotation and all language-aware
     * formatting.
     */
    public void setLanguage(@Nullable String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 6 drives only bottomLayout, through mask 0xc0.
     */
    public void setHideType(@Nullable Integer HideType) {
        this.mHideType = HideType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The mask is copied and zeroed under the lock, and the rest runs on that copy. Any setter
     * called during the pass sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so a single pass uses one consistent set of
        // values.
        java.lang.String plusCodeCustomer = mPlusCodeCustomer;
        java.lang.String vatType = mVatType;
        com.midenix.driver_android.drivernew.domain.models.order.FinalOrder finalOrder = mFinalOrder;
        java.lang.String plusCodeBranch = mPlusCodeBranch;
        java.lang.String language = mLanguage;
        java.lang.Integer hideType = mHideType;
        // These defaults remain in effect when the order graph is missing. Text values stay null
        // and prices stay 0f.
        float finalOrderOrderAttributesDeliveryCharge = 0.0f;
        float finalOrderOrderAttributesDiscount = 0.0f;
        float finalOrderOrderAttributesTotal = 0.0f;
        java.lang.String finalOrderLocationAttributesName = null;
        java.lang.String finalOrderLocationAttributesLine1 = null;
        java.lang.String finalOrderCustomerAddressAttributesLine1 = null;
        java.lang.String finalOrderCustomerAddressAttributesInstructions = null;
        java.lang.String finalOrderOrderAttributesCustomerName = null;
        java.lang.String finalOrderOrderAttributesPaymentMethod = null;
        java.lang.String finalOrderOrderAttributesVatAmount = null;
        java.lang.String finalOrderOrderAttributesDisplayId = null;
        java.lang.String finalOrderOrderAttributesCreatedAt = null;
        java.lang.String finalOrderOrderAttributesPromisedTime = null;
        java.lang.Float finalOrderOrderAttributesVatRate = null;
        com.midenix.driver_android.drivernew.domain.models.order.Order finalOrderOrder = null;

        // 0xac combines vatType, finalOrder, language and the full-refresh bit. All of these need
        // the order attributes, so those are fetched once here.
        if ((dirtyFlags & 0xacL) != 0) {

            // Locations, addresses and customer details are reread only when the order itself
            // changed or a full refresh is running.
            if ((dirtyFlags & 0x88L) != 0) {
                com.midenix.driver_android.drivernew.domain.models.location.Location finalOrderLocation = null;
                com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddress finalOrderCustomerAddress = null;
                if (finalOrder != null) {
                    finalOrderLocation = finalOrder.getLocation();
                    finalOrderCustomerAddress = finalOrder.getCustomerAddress();
                }
                com.midenix.driver_android.drivernew.domain.models.location.LocationAttributes finalOrderLocationAttributes = null;
                if (finalOrderLocation != null) {
                    finalOrderLocationAttributes = finalOrderLocation.getAttributes();
                }
                com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddressAttributes finalOrderCustomerAddressAttributes = null;
                if (finalOrderCustomerAddress != null) {
                    finalOrderCustomerAddressAttributes = finalOrderCustomerAddress.getAttributes();
                }
                if (finalOrderLocationAttributes != null) {
                    finalOrderLocationAttributesLine1 = finalOrderLocationAttributes.getLine1();
                    finalOrderLocationAttributesName = finalOrderLocationAttributes.getName();
                }
                if (finalOrderCustomerAddressAttributes != null) {
                    finalOrderCustomerAddressAttributesLine1 = finalOrderCustomerAddressAttributes.getLine1();
                    finalOrderCustomerAddressAttributesInstructions = finalOrderCustomerAddressAttributes.getInstructions();
                }
            }
            // The order and its attributes are needed by both the price group and the VAT-rate
            // group, so they are fetched whenever the outer block runs.
            if (finalOrder != null) {
                finalOrderOrder = finalOrder.getOrder();
            }
            com.midenix.driver_android.drivernew.domain.models.order.OrderAttributes finalOrderOrderAttributes = null;
            if (finalOrderOrder != null) {
                finalOrderOrderAttributes = finalOrderOrder.getAttributes();
            }
            // The name and payment method are read only with mask 0x88, matching the only group
            // that displays them.
            if ((dirtyFlags & 0x88L) != 0 && finalOrderOrderAttributes != null) {
                finalOrderOrderAttributesCustomerName = finalOrderOrderAttributes.getCustomerName();
                finalOrderOrderAttributesPaymentMethod = finalOrderOrderAttributes.getPaymentMethod();
            }
            // 0xa8 is finalOrder, language or a full refresh. Language is included because these
            // values are re-formatted per language even when the order is unchanged.
            if ((dirtyFlags & 0xa8L) != 0) {
                java.lang.Float deliveryCharge = null;
                java.lang.Float discount = null;
                java.lang.Float total = null;
                if (finalOrderOrderAttributes != null) {
                    deliveryCharge = finalOrderOrderAttributes.getDeliveryCharge();
                    finalOrderOrderAttributesVatAmount = finalOrderOrderAttributes.getVatAmount();
                    discount = finalOrderOrderAttributes.getDiscount();
                    finalOrderOrderAttributesDisplayId = finalOrderOrderAttributes.getDisplayId();
                    finalOrderOrderAttributesCreatedAt = finalOrderOrderAttributes.getCreatedAt();
                    finalOrderOrderAttributesPromisedTime = finalOrderOrderAttributes.getPromisedTime();
                    total = finalOrderOrderAttributes.getTotal();
                }
                // safeUnbox turns a null Float into 0f. An order with no discount therefore
                // displays a price of 0 rather than failing.
                finalOrderOrderAttributesDeliveryCharge = ViewDataBinding.safeUnbox(deliveryCharge);
                finalOrderOrderAttributesDiscount = ViewDataBinding.safeUnbox(discount);
                finalOrderOrderAttributesTotal = ViewDataBinding.safeUnbox(total);
            }
            // The VAT rate stays boxed and may be null. vatRate receives it together with vatType
            // and language.
            if (finalOrderOrderAttributes != null) {
                finalOrderOrderAttributesVatRate = finalOrderOrderAttributes.getVatRate();
            }
        }

        // 0xc0 is hideType or a full refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.midenix.driver_android.drivernew.ext.ViewKt.hideViaType(this.bottomLayout, hideType);
        }
        // 0xa0 is language or a full refresh. The chat icon and the image in slot 2 are updated
        // together.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.chatIcon, language);
            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.mboundView2, language);
        }
        // Address and name views change only with the order. For example, if only language is set,
        // the mask is 0x20, this group is skipped and these texts stay as they were.
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerAddress, finalOrderCustomerAddressAttributesLine1);
            com.midenix.driver_android.drivernew.ext.TextviewKt.forName(this.customerName, finalOrderOrderAttributesCustomerName);
            com.midenix.driver_android.drivernew.ext.TextviewKt.forNotes(this.customerNote, finalOrderCustomerAddressAttributesInstructions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, finalOrderLocationAttributesName);
            com.midenix.driver_android.drivernew.ext.TextviewKt.paymentMethodText(this.paymentMethod, finalOrderOrderAttributesPaymentMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeAddress, finalOrderLocationAttributesLine1);
        }
        // Worked case: after setLanguage, the mask is 0x20, and 0x20 & 0xa8 is not zero, so every
        // price, time, ID and phone label is re-formatted from the current order.
        if ((dirtyFlags & 0xa8L) != 0) {

            com.midenix.driver_android.drivernew.ext.TextviewKt.phoneLabel(this.customerPhoneNumber, finalOrder, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.priceDisplay(this.dCharge, finalOrderOrderAttributesDeliveryCharge, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.priceDisplay(this.discount, finalOrderOrderAttributesDiscount, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.discountLabel(this.discountLabel, finalOrderOrder, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderIdLabel(this.orderId, finalOrderOrderAttributesDisplayId, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderProperTime(this.orderTime, finalOrderOrderAttributesCreatedAt, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderProperTime(this.promisedTime, finalOrderOrderAttributesPromisedTime, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.priceDisplay(this.total, finalOrderOrderAttributesTotal, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.priceString(this.vat, finalOrderOrderAttributesVatAmount, language);
        }
        // The branch plus code updates alone on bit 4 or in a full refresh.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.googlePlusCodeBranch, plusCodeBranch);
        }
        // 0x81 is the customer plus code or a full refresh.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.googlePlusCodeCustomer, plusCodeCustomer);
        }
        // Runs only in a full refresh, since no setter sets bit 7.
        if ((dirtyFlags & 0x80L) != 0) {

            com.midenix.driver_android.drivernew.ext.ImageviewKt.pageBackground(this.mboundView1, 1);
        }
        // The VAT label depends on the rate, the VAT type and the language, so any one of those
        // bits, or a full refresh, re-runs it.
        if ((dirtyFlags & 0xacL) != 0) {

            com.midenix.driver_android.drivernew.ext.TextviewKt.vatRate(this.vatLabel, finalOrderOrderAttributesVatRate, vatType, language);
        }
    }

    /**
     * Always false, because no observable fields are registered and no field change ever triggers
     * a rebind through this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plusCodeCustomer
        flag 1 (0x2L): user
        flag 2 (0x4L): vatType
        flag 3 (0x8L): finalOrder
        flag 4 (0x10L): plusCodeBranch
        flag 5 (0x20L): language
        flag 6 (0x40L): hideType
        flag 7 (0x80L): null
    flag mapping end*/
}
