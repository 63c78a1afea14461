/*
 * Extension helpers for a driver app's screens: dialogs that render HTML bodies, timestamp
 * conversion and formatting, straight-line distance between two LatLng points in kilometres, and
 * Google Maps MarkerOptions whose icons are rasterized from drawables or inflated layouts. The
 * date helpers parse server times in UTC with the fixed pattern "yyyy-MM-dd HH:mm:ss" and print
 * them in the device's default zone. The marker builders depend on bitmapDescriptor or
 * createDrawableFromView, and the second needs an Activity. A language code is passed into time
 * formatting, distance text, locale switching and animation choice. The only function that changes
 * shared state is updateLanguage, which alters the process default Locale and this context's
 * resources.
 */
package com.midenix.driver_android.drivernew.ext

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Nothing is shown when the body is empty.
fun Context.showAlertDialog(title: String?, body: String, okButton: String? = null, dialogInterface: (DialogInterface, Int) -> Unit) {
    if (body.isEmpty()) return
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY))
    // When okButton is null the platform's localized OK text labels the button, and its click is
    // forwarded unchanged to the caller's lambda.
    builder.setPositiveButton(okButton ?: getString(android.R.string.ok)
    ) { dialog, id -> dialogInterface(dialog, id) }
    // Back press and outside taps cannot close the dialog, so the positive button is the only way
    // out.
    builder.setCancelable(false)
    builder.create().show()
}

fun getUTCTimeZone() = TimeZone.getTimeZone("UTC")

/**
 * The device default zone is looked up on each call, and the converters below treat it as local
 * time.
 */
fun getTimeZone() = TimeZone.getDefault()

/**
 * Start and end of the current local day as UTC "yyyy-MM-dd HH:mm:ss", the API's date format;
 * computed on each read.
 */
val todaysMinDate: String get() = todayAt(0, 0, 0)

val todaysMaxDate: String get() = todayAt(23, 59, 59)

/**
 * Today's fields are set in the default zone, with milliseconds left as they are, and that instant
 * is printed in UTC. At UTC+3, todayAt(0, 0, 0) yields the previous calendar day at "21:00:00".
 */
private fun todayAt(hour: Int, minute: Int, second: Int): String {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, second)
    val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    utcFormat.timeZone = getUTCTimeZone()
    return utcFormat.format(calendar.time)
}

// Converts a UTC timestamp to local time; falls back to the current time if it cannot be parsed.
fun Context.getProperDate(time: String): Date {
    return try {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        utcFormat.timeZone = getUTCTimeZone()
        // Replacing 'T' with a space lets ISO-style timestamps match the pattern. parse reads from
        // the start and ignores any text after the seconds, such as fractions or a zone suffix.
        val date = utcFormat.parse(time.replace('T', ' '))
        utcFormat.timeZone = getTimeZone()
        val tzFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        tzFormat.parse(utcFormat.format(date))
    } catch (e: ParseException) {
        val c = Calendar.getInstance()
        c.time
    }
}

/**
 * Returns a 12-hour clock time in the device zone, with the AM/PM marker taken from the given
 * language. On ParseException the input string comes back unchanged.
 */
fun Context.getProperTimeOnly(time: String, language: String): String {
    return try {
        val local = Locale(language)
        val from = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", local)
        // The output formatter keeps the device default zone, and that is what makes the printed
        // time local.
        val to = SimpleDateFormat("hh.mm aa", local)
        from.timeZone = getUTCTimeZone()
        val date = from.parse(time.replace('T', ' '))
        from.timeZone = getTimeZone()
        to.format(date)
    } catch (e: ParseException) {
        time
    }
}

/**
 * Does the same conversion as getProperTimeOnly, and adds the abbreviated month name and two-digit
 * day after a comma.
 */
fun Context.getProperTime(time: String, language: String): String {
    return try {
        val local = Locale(language)
        val from = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", local)
        val to = SimpleDateFormat("hh.mm aa, MMM dd", local)
        from.timeZone = getUTCTimeZone()
        val date = from.parse(time.replace('T', ' '))
        from.timeZone = getTimeZone()
        to.format(date)
    } catch (e: ParseException) {
        time
    }
}


/**
 * Distances come from distanceTo in metres. For example, 1534.6 m becomes 1.5346 km, which is
 * formatted as "1.53" and parsed back to 1.53.
 */
fun getActualKM(latLngDriver: LatLng, latLngCustomer: LatLng ): Double {
        val locationA = Location("")
        locationA.latitude = latLngDriver.latitude
        locationA.longitude = latLngDriver.longitude

        val locationB = Location("")
        locationB.latitude = latLngCustomer.latitude
        locationB.longitude = latLngCustomer.longitude

        val distance: Float = locationA.distanceTo(locationB) / 1000

        // Locale.US gives a '.' decimal separator regardless of the device language, before rn()
        // is applied. Any failure in the conversion yields 0.0.
        val value = String.format(Locale.US, "%.2f", distance).rn()
        return try {
            value.toDouble()
        } catch (e: Exception) {
            0.0
        }
        }

/**
 * Builds the km_away resource text from the same two-decimal kilometre figure as getActualKM, then
 * applies tN(language). Any exception is printed and an empty string is returned.
 */
fun Context.getKmAway(language: String, latLngDriver: LatLng, latLngCustomer: LatLng): String {
    try {
        val locationA = Location("")
        locationA.latitude = latLngDriver.latitude
        locationA.longitude = latLngDriver.longitude

        val locationB = Location("")
        locationB.latitude = latLngCustomer.latitude
        locationB.longitude = latLngCustomer.longitude

        val distance: Float = locationA.distanceTo(locationB) / 1000

        return resources.getString(R.string.km_away, String.format(Locale.US, "%.2f", distance)).tN(language)
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * Draws the drawable at its intrinsic pixel size into an ARGB bitmap to use as a map icon. The !!
 * throws if the resource cannot be loaded.
 */
fun Context.bitmapDescriptor(@DrawableRes vectorResId: Int): BitmapDescriptor {
    val drawable = ContextCompat.getDrawable(this, vectorResId)
    // Bounds must be set before drawing, because a drawable's default bounds are empty and the
    // bitmap would stay blank.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

// Renders the view at screen size into a bitmap; the context must be an Activity.
fun  Context.createDrawableFromView(view: View): Bitmap {
    val displayMetrics = DisplayMetrics()
    (this as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
    // A view inflated with a null parent has no layout params, so WRAP_CONTENT params are attached
    // before measuring.
    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
    view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    view.buildDrawingCache()
    // The bitmap takes the view's measured size, not the screen size passed to layout.
    val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    view.draw(canvas)

    return bitmap
}


fun Context.showAlertDialog(body: String) {
    // Single-button variant with no title, whose button just dismisses the dialog.
    showAlertDialog(null, body) { d: DialogInterface, _: Int -> d.dismiss() }
}

/**
 * Neither back press nor outside taps close this dialog, so it ends through one of the two
 * buttons. Unlike showAlertDialog, an empty body is still shown. The listeners receive the dialog
 * and the button id, typed as Any.
 */
fun Context.showConfirmDialog(title: String?, body: String, positiveButtonText: String, negativeButtonText: String, positiveClickListener: (Any, Any) -> Unit, negativeClickListener: (Any, Any) -> Unit) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY))
    builder.setPositiveButton(positiveButtonText) { dialog, id -> positiveClickListener(dialog, id) }
    builder.setNegativeButton(negativeButtonText) { dialog, id -> negativeClickListener(dialog, id)}
    builder.setCancelable(false)
    builder.create().show()
}

fun Context.setDriverMarker(location: Location): MarkerOptions {
    val markerOptions = MarkerOptions()
    markerOptions.position(LatLng(location.latitude, location.longitude))
    // A (0.5, 0.5) anchor centres the icon on the position, rather than using the default
    // bottom-centre anchor.
    markerOptions.anchor(0.5f, 0.5f)
    markerOptions.icon(bitmapDescriptor(R.drawable.ic_driver_icon))
    return markerOptions
}

/**
 * Builds the same marker as the Location overload, but from a LatLng.
 */
fun Context.setDriverMarker(latLang: LatLng): MarkerOptions {
    val markerOptions = MarkerOptions()
    markerOptions.position(LatLng(latLang.latitude, latLang.longitude))
    markerOptions.anchor(0.5f, 0.5f)
    markerOptions.icon(bitmapDescriptor(R.drawable.ic_driver_icon))
    return markerOptions
}

/**
 * The layout is inflated with no parent and rasterized through createDrawableFromView, so this
 * context must be an Activity. The !! throws NullPointerException when the customer address, its
 * attributes, lat or lng is null.
 */
fun Context.setCustomerMarker(order: FinalOrder, layout: Int): MarkerOptions {
    val markerOptions = MarkerOptions()
    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(layout, null)
    markerOptions.position(LatLng(order.customerAddress?.attributes?.lat!!.toDouble(), order.customerAddress?.attributes?.lng!!.toDouble()))
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(view)))
    return markerOptions
}

/**
 * Works like setCustomerMarker but is positioned at order.location, with the same null and
 * Activity requirements.
 */
fun Context.setLocationMarker(order: FinalOrder, layout: Int): MarkerOptions {
    val markerOptions = MarkerOptions()
    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(layout, null)
    markerOptions.position(LatLng(order.location?.attributes?.lat!!.toDouble(), order.location?.attributes?.lng!!.toDouble()))
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(view)))
    return markerOptions
}



/**
 * Resolves the dimension to whole pixels, truncating any fraction.
 */
fun Context.getDimen(@DimenRes resId: Int) = resources.getDimensionPixelOffset(resId)

/**
 * Converts dp to px by display density and truncates the result, so 10 at density 2.75 gives 27.
 */
fun Int.toPx(context: Context) = (this * context.resources.displayMetrics.density).toInt()

/**
 * Changes the process-wide default Locale, which also affects formatters created without an
 * explicit locale. It also changes this context's resource configuration, so later getString calls
 * use the new language; the configuration is copied before it is edited.
 */
fun Context.updateLanguage(language: String) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val config = resources.configuration
    val newConfig = Configuration(config)
    newConfig.locale = locale
    resources.updateConfiguration(newConfig, resources.displayMetrics)
}


// Slide animations are mirrored for Arabic (right-to-left).
fun inF(language: String) =
        if (language == "ar")
            /**
             * Only the exact code "ar" mirrors the animations, so "AR" or "ar-EG" get the default
             * ones.
             */
            R.anim.slide_out_right
        else
            R.anim.slide_in_left


fun inS(language: String) =
        if (language == "ar")
            /**
             * In the mirrored case inS returns the slide-in animation and inF the slide-out one,
             * which is the reverse of their default roles.
             */
            R.anim.slide_in_right
        else
            R.anim.slide_out_left


fun outF(language: String) =
        if (language == "ar")
            /**
             * outF and outS swap in the same way under "ar".
             */
            R.anim.slide_in_left
        else
            R.anim.slide_out_right



fun outS(language: String) =
        if (language == "ar")
            /**
             * Under "ar", outS returns the same resource that inS returns for every other
             * language.
             */
            R.anim.slide_out_left
        else
            R.anim.slide_in_right
