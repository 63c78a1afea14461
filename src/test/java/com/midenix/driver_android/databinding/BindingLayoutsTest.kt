/*
 * Inflates the order card, order details and login layouts under Robolectric and checks the texts
 * and colours their bindings produce from sample orders. Each test sets the binding variables and
 * runs the bindings, either with executePendingBindings or by idling the main looper, before it
 * reads the views.
 */
package com.midenix.driver_android.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.order.Order
import com.midenix.driver_android.drivernew.domain.models.order.OrderAttributes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Layouts inflated through the app's DataBinderMapperImpl, showing what their variables hold. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The FrameLayout only lends its layout params; with attachToRoot false the root stays
     * unattached, and T is taken from the call site.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)

    /** The API's UTC time [minutes] from now. */
    private fun utc(minutes: Int): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() + minutes * 60_000L))

    private fun order(attributes: OrderAttributes) = FinalOrder().apply { order = Order(id = "1001", attributes = attributes) }

    @Test
    fun orderCardShowsCustomerPhoneAndCountdownColour() {
        val card = inflate<ItemOrderBinding>(R.layout.item_order)
        card.language = "en"
        card.finalOrder = order(OrderAttributes(customerName = "Lina", mobile = "966500000001", promisedTime = utc(20)))
        card.executePendingBindings()
        assertEquals("Lina", card.customerName.text.toString())
        assertEquals("+966500000001", card.customerMobile.text.toString())
        // Twenty minutes ahead may show 19 in the first field once a second has passed before
        // binding, so both 19 and 20 are accepted.
        assertTrue(card.promisedTime.text.toString(), card.promisedTime.text.matches(Regex("(19|20):\\d\\d")))
        assertEquals(context.getColor(R.color.green_time), card.promisedTime.currentTextColor)

        // A promise five minutes past shows 00:00 in red, not a negative count.
        card.finalOrder = order(OrderAttributes(customerName = "Sami", promisedTime = utc(-5)))
        card.executePendingBindings()
        assertEquals("00:00", card.promisedTime.text.toString())
        assertEquals(context.getColor(R.color.red_time), card.promisedTime.currentTextColor)
    }

    @Test
    fun orderDetailsShowTotalsAndVatLabelOnTheNextMainLoop() {
        val details = inflate<OrderDetailsBinding>(R.layout.order_details)
        details.language = "en"
        details.vatType = "1"
        details.finalOrder = order(OrderAttributes(customerName = "Lina", subtotal = 50f, deliveryCharge = 10f,
            discount = 5f, total = 62.5f, vatAmount = "7.5", vatRate = 15f))
        // These views are filled in a task posted to the main looper, so they can be read only
        // after the looper idles.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = listOf(details.customerName, details.dCharge, details.discountLabel, details.vat, details.total,
            details.vatLabel).map(TextView::getText).map(CharSequence::toString)
        // The discount is 5 of the 50 subtotal, so the label reads 10%. The total 62.5 is 50 + 10
        // - 5 + 7.5, with VAT 7.5 at the 15% rate, labelled inclusive for vatType 1.
        assertEquals(listOf("For: Lina", "10 SAR", "10% Discount", "7.5 SAR", "62.5 SAR", "15% VAT inclusive"), texts)
    }

    @Test
    @Config(qualifiers = "ar")
    fun arabicLoginTwinGivesItsOwnBinding() {
        val login = inflate<LoginActivityBinding>(R.layout.login_activity)
        assertEquals(LoginActivityBindingArImpl::class.java, login.javaClass)
        assertEquals("تسجيل الدخول", login.loginButton.text.toString())
        assertEquals("عربي", (login.clockInOrOutSegmented.getChildAt(0) as TextView).text.toString())
    }
}
