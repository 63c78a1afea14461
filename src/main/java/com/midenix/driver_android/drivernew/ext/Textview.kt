/*
 * Data-binding adapters that fill TextViews from order, item, user and status data, picking text,
 * colors and backgrounds from codes and numbers. Most take an optional language code that defaults
 * to "en"; when it is "ar", text with digits goes through tN, which swaps Western digits for
 * Arabic-Indic ones. The price adapters all end in priceDisplay, which drops the decimal part of
 * whole amounts before formatting. The two countdown adapters each read the clock and parse the
 * target time on their own, so a view's text and its color are worked out separately. Most
 * adapters leave the view untouched when their main input is null, while the time adapters set
 * empty text instead.
 */
package com.midenix.driver_android.drivernew.ext

import android.text.Html
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.domain.models.item.Item
import com.midenix.driver_android.drivernew.domain.models.item.ModifierItem
import com.midenix.driver_android.drivernew.domain.models.order.CurrentStatus
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.order.Order
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import com.midenix.driver_android.drivernew.domain.models.user.User

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Three failure or cancellation codes get the tundora background and text color; every other code,
 * including unknown ones, gets orange. A null status leaves the view unchanged.
 */
@BindingAdapter(value = ["statusLabel"])
fun TextView.statusLabel(status: CurrentStatus?) {
    status?.also { it ->
        text = it.description
        // True unless the code is one of the three terminal failure codes.
        val condition = it.code != "cancelled-by-customer" &&
                it.code != "cancelled-by-employee" &&
                it.code != "order-failed"
        background =
            if (condition) resources.getDrawable(R.drawable.bg_corner_fifty_percent_orange)
            else resources.getDrawable(
                R.drawable.bg_corner_fifty_percent_tundora
            )
        setTextColor(
            if (condition) resources.getColor(R.color.app_orange)
            else resources.getColor(R.color.tundora)
        )
    }
}

/**
 * Renders the name in dark and the quantity in orange with HTML font tags. Only an exact "en" uses
 * the prefix form, so quantity 3 gives "x3". Any other language, null included, uses the suffix
 * form "3x", and for "ar" tN turns it into "٣x".
 */
@BindingAdapter(value = ["itemName", "itemNameLanguage"])
fun TextView.itemName(item: Item?, itemNameLanguage: String?) {
    item?.also { it ->
        if (itemNameLanguage == "en") {
            text = Html.fromHtml(
                "<font color=#1D1D1D>${item?.name}</font> <font color=#FF6B00>x${
                    tN(
                        item?.quantity.toString(),
                        itemNameLanguage
                    )
                }</font>"
            )
        } else {
            // A null language also reaches this branch, but it is passed to tN as "en", so its
            // digits stay Western.
            text = Html.fromHtml("<font color=#1D1D1D>${item?.name}</font> <font color=#FF6B00>${
                tN("${item?.quantity}x", itemNameLanguage ?: "en")
            }</font>")
        }
    }
}

/**
 * Same layout rules as itemName, applied to a modifier item.
 */
@BindingAdapter(value = ["modItemName", "modItemNameLanguage"])
fun TextView.modItemName(item: ModifierItem?, modItemNameLanguage: String?) {
    item?.also { it ->
        if (modItemNameLanguage == "en") {
            text = Html.fromHtml(
                "<font color=#1D1D1D>${item?.name}</font> <font color=#FF6B00>x${
                    tN(
                        item?.quantity.toString(),
                        modItemNameLanguage
                    )
                }</font>"
            )
        } else {
            text = Html.fromHtml("<font color=#1D1D1D>${item?.name}</font> <font color=#FF6B00>${
                tN("${item?.quantity}x", modItemNameLanguage ?: "en")
            }</font>")
        }
    }
}

/**
 * Line total is quantity times unit price, with a missing value counted as zero. For example, 2 ×
 * 7.5 gives 15.0, which priceDisplay shows as "15".
 */
@BindingAdapter(value = ["modItemPrice", "modItemPriceLanguage"])
fun TextView.modItemPrice(item: ModifierItem?, language: String?) {
    item?.also { it ->
        priceDisplay((item.quantity ?: 0) * (item.price ?: 0f), language ?: "en")
    }
}

@BindingAdapter(value = ["itemPrice", "itemPriceLanguage"])
fun TextView.itemPrice(item: Item?, language: String?) {
    item?.also { it ->
        priceDisplay((it.quantity ?: 0) * (it.price ?: 0f), language ?: "en")
    }
}

/**
 * The string must parse with toFloat. Unlike the time adapters, this one has no catch around the
 * parse.
 */
@BindingAdapter(value = ["priceString", "priceLanguage"])
fun TextView.priceString(price: String?, language: String?) {
    price?.also { it ->
        priceDisplay(it.toFloat(), language ?: "en")
    }
}

/**
 * Pattern for a local timestamp with no zone. Locale.US fixes the digits and any month or AM/PM
 * text whatever the device locale is.
 */
val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
/**
 * Twelve-hour time with a dot separator, for example "03.45 PM".
 */
val DATE_FORMAT_TIME = SimpleDateFormat("hh.mm aa", Locale.US)
/**
 * Same time format followed by month and day, for example "03.45 PM, Jan 05".
 */
val DATE_FORMAT_TIME_PROPER = SimpleDateFormat("hh.mm aa, MMM dd", Locale.US)

/**
 * Shows the whole seconds left until the parsed time as minutes:seconds, with minutes not capped
 * at 59. For example, 125 s gives "02:05" and 3700 s gives "61:40". A null order fails at !!, and
 * that failure or any parse error is caught and gives empty text.
 */
@BindingAdapter(value = ["countDown", "cLanguage"])
fun TextView.countDown(order: String?, cLanguage: String?) {
    text = try {
        val date = Calendar.getInstance().time
        val dateNew = context.getProperDate(order!!).time
        val countdown = ((dateNew - date.time) / 1000).toInt()
        // A time already passed, or less than one second away, shows zero.
        if (countdown < 1) {
            "00:00"
        } else {
            val minutes = countdown / 60
            // Remainder after whole minutes, the same as countdown % 60.
            val seconds: Int = countdown - minutes * 60
            val result = String.format(Locale.US, "%02d:%02d", minutes, seconds)
            tN(result, cLanguage ?: "en")
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * More than 600 s left is green, 301–600 s is orange, and 300 s or less is red, including times
 * already passed. A null order or a parse failure falls back to app_orange.
 */
@BindingAdapter("countdownTextColor")
fun TextView.countdownTextColor(order: String?) {
    setTextColor(
        try {
            val date = Calendar.getInstance().time
            val dateNew = context.getProperDate(order!!).time
            val countdown = ((dateNew - date.time) / 1000).toInt()
            when {
                countdown > 600 -> resources.getColor(R.color.green_time)
                countdown > 300 -> resources.getColor(R.color.orange_time)
                else -> resources.getColor(R.color.red_time)
            }
        } catch (e: Exception) {
            resources.getColor(R.color.app_orange)
        }
    )
}

/**
 * Formatting is left to getProperTime. A null order or any exception it throws leaves empty text.
 */
@BindingAdapter(value = ["orderProperTime", "opLanguage"])
fun TextView.orderProperTime(order: String?, opLanguage: String?) {
    text = try {
        order?.let { context.getProperTime(it, opLanguage ?: "en") } ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * Same pattern as orderProperTime, but uses getProperTimeOnly.
 */
@BindingAdapter(value = ["orderTime", "otLanguage"])
fun TextView.orderTime(order: String?, language: String?) {
    text = try {
        order?.let { context.getProperTimeOnly(it, language ?: "en") } ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * Shows the name of the other language, for use as a toggle. "ar" shows "English", and any other
 * value shows the Arabic-script label.
 */
@BindingAdapter(value = ["languageLabel"])
fun TextView.languageLabel(language: String?) {
    language?.also {
        text = if (it == "ar") "English" else "عربي"
    }
}

/**
 * requireAll means the adapter runs only when the layout sets both attributes. Only an exact "en"
 * picks the English description; null or any other value picks statusDescriptionAR.
 */
@BindingAdapter(requireAll = true, value = ["status", "language"])
fun TextView.status(status: OrderStatus?, language: String?) {
    status?.also {
        text = if (language == "en") it.statusDescription else it.statusDescriptionAR
    }
}

/**
 * Whole amounts lose the ".0" (15.0 becomes "15", 15.5 stays "15.5"). The amount is then put into
 * the SAR currency resource, and digits are localized after that. The other price adapters call
 * this function directly.
 */
@BindingAdapter(value = ["priceDisplay", "priceDisplayLanguage"])
fun TextView.priceDisplay(price: Float, language: String?) {
    val priceString = if (price % 1 == 0F) price.toInt().toString() else price.toString()
    text = tN(
        resources.getString(R.string.currency_with_price_sar, priceString),
        language ?: "en"
    )
}

/**
 * Prefers the customer address telephone and falls back to the order's mobile when the telephone
 * is null or empty. All "+" signs are removed and then one is added at the front, so a stored
 * "+966…" does not become "++966…".
 */
@BindingAdapter(value = ["phoneLabel", "pLanguage"])
fun TextView.phoneLabel(order: FinalOrder?, pLanguage: String?) {
    order?.also { it ->
        text = tN(
            "+" + it.customerAddress?.attributes?.telephone.orEmpty().ifEmpty {
                it.order?.attributes?.mobile.toString()
            }.replace("+", ""),
            pLanguage ?: "en"
        )
    }
}

/**
 * Adds a "#" prefix; digits follow the language through tN.
 */
@BindingAdapter(value = ["orderIdLabel", "oIdLanguage"])
fun TextView.orderIdLabel(orderId: String?, language: String?) {
    orderId?.also { it ->
        text = tN("#$it", language ?: "en")
    }
}

/**
 * The discount is shown as a percentage of the subtotal: discount 5 on subtotal 50 gives "10%" in
 * English and "%10" otherwise. A non-whole result keeps its decimals, for example 3 on 40 gives
 * "7.5". A null discount leaves the view unchanged.
 */
@BindingAdapter(value = ["discountLabel", "discountLanguage"])
fun TextView.discountLabel(order: Order?, language: String?) {
    order?.also { it ->
        it.attributes.discount?.also { discount ->
            val priceString =
                if (discount * 100 / (it.attributes.subtotal ?: 0F) % 1 == 0F) (discount * 100 / (it.attributes.subtotal
                    ?: 0F)).toInt().toString() else (discount * 100 / (it.attributes.subtotal
                    ?: 0F)).toString()
            text = tN(
                (if (language == "en") "$priceString%" else "%$priceString") + " ${
                    resources.getString(
                        R.string.discount
                    )
                }", language ?: "en"
            )
        }
    }
}

/**
 * vatType "1" adds the inclusive label, "2" the exclusive label, and any other value, null
 * included, the generic VAT label. For example, 15.0 in "en" with type "1" gives "15% " followed
 * by the inclusive text.
 */
@BindingAdapter(value = ["vatRate", "vatType", "vlanguage"])
fun TextView.vatRate(vatRate: Float?, vatType: String?, language: String?) {
    vatRate?.also {
        val priceString =
            if (it % 1 == 0F) it.toInt().toString() else it.toString()
        // For any language other than "en", the percent sign goes before the number.
        val withPriceString = if (language == "en") "$priceString%" else "%$priceString"
        when (vatType) {
            "1" -> text = tN(
                "$withPriceString ${resources.getString(R.string.vat_inclusive)}",
                language ?: "en"
            )
            "2" -> text = tN(
                "$withPriceString ${resources.getString(R.string.vat_exclusive)}",
                language ?: "en"
            )
            else -> text = tN(
                "$withPriceString ${resources.getString(R.string.vat_label)}",
                language ?: "en"
            )
        }
    }
}

/**
 * Maps payment codes to string resources. An unknown code clears the text to empty, while a null
 * code leaves it unchanged.
 */
@BindingAdapter(value = ["paymentMethodText"])
fun TextView.paymentMethodText(payment: String?) {
    payment?.also { method ->
        text = when (method) {
            "cash" -> resources.getString(R.string.cash)
            "card" -> resources.getString(R.string.card)
            "card-on-delivery" -> resources.getString(R.string.card_on_delivery)
            "loyalty" -> resources.getString(R.string.loyalty)
            "card-on-pickup" -> resources.getString(R.string.card_on_pickup)
            else -> ""
        }
    }
}

/**
 * Only status 1 is orange; any other value is silver_chalice.
 */
@BindingAdapter(value = ["colorViaStatus"])
fun TextView.colorViaStatus(status: Int) {
    if (status == 1) setTextColor(resources.getColor(R.color.app_orange))
    else setTextColor(resources.getColor(R.color.silver_chalice))
}

@BindingAdapter(value = ["colorViaUser"])
fun TextView.colorViaUser(user: User?) {
    user?.also {
        // Uses the same color rule as colorViaStatus, keyed on the user's status after
        // toStatusInt.
        colorViaStatus(it.attributes.status.toStatusInt())
    }
}

@BindingAdapter(value = ["labelViaUser"])
fun TextView.labelViaUser(user: User?) {
    user?.also {
        // The clocked-in message appears only when the converted status is 1; any other value
        // shows the clocked-out message.
        text = if (it.attributes.status.toStatusInt() == 1)
            resources.getString(R.string.you_are_now_clocked_in) else
            resources.getString(R.string.you_are_now_clocked_out)
    }
}

@BindingAdapter(value = ["labelViaStatus"])
fun TextView.labelViaStatus(status: Int) {
    // Short labels using the same rule of 1 meaning clocked in.
    text = if (status == 1) resources.getString(R.string.clocked_in) else
        resources.getString(R.string.clocked_out)
}

@BindingAdapter(value = ["nameText"])
fun TextView.nameText(user: User?) {
    user?.also {
        // Puts the user's name into the settings_name format resource.
        text = resources.getString(
            R.string.settings_name,
            it.attributes.name
        )
    }
}

@BindingAdapter(value = ["forName"])
fun TextView.forName(name: String?) {
    name?.also {
        // Puts the name into the for_name format resource.
        text = resources.getString(
            R.string.for_name,
            name
        )
    }
}

@BindingAdapter(value = ["forNotes"])
fun TextView.forNotes(note: String?) {
    note?.also {
        val tempNote: String
        // Only a zero-length note counts as missing; a note of spaces only is shown as it is, in
        // the normal color.
        if (it.isEmpty()) {
            // An empty note shows the placeholder text in gray, to set it apart from real notes.
            setTextColor(resources.getColor(R.color.gray_note))
            tempNote = resources.getString(R.string.no_not_to_driver)
        } else {
            setTextColor(resources.getColor(R.color.order_details_color))
            tempNote = it
        }
        text = tempNote
    }
}

@BindingAdapter(value = ["branchName", "branchAddress"])
fun TextView.branch(name: String?, address: String?) {
    // Text is set only when both the name and the address are non-null, as "name: address".
    name?.also { nameValue ->
        address?.also { addressValue ->
            text = "$nameValue: $addressValue"
        }
    }
}

@BindingAdapter(value = ["customerAddress"])
fun TextView.customerAddress(address: String?) {
    address?.also {
        // Appends a literal marker naming ic_copy and stores the text as SPANNABLE so spans can be
        // put on it. Nothing in this function replaces the marker.
        setText(address + " [img src=ic_copy/]", TextView.BufferType.SPANNABLE)
    }
}

@BindingAdapter(value = ["plusCodes"])
fun TextView.plusCodes(code: String?) {
    code?.also {
        // Adds the same copy marker and SPANNABLE buffer as customerAddress.
        setText(code + " [img src=ic_copy/]", TextView.BufferType.SPANNABLE)
    }
}

/**
 * Shows the digits of the text as Arabic-Indic numerals when the language is "ar"; any other
 * language keeps Western digits.
 */
fun tN(text: String, language: String): String =
    if (language == "ar") text.map { if (it in '0'..'9') '٠' + (it - '0') else it }.joinToString("")
    else text
