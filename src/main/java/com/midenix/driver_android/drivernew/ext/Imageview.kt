package com.midenix.driver_android.drivernew.ext

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.midenix.driver_android.R

/**
 * Mirrors direction-bound icons (arrows, phone, chat ticks) for Arabic; every other language, and
 * null, shows them as drawn.
 */
@BindingAdapter(value = ["imageRotation"])
fun ImageView.imageRotation(language: String?) {
    rotationY = if (language == "ar") 180f else 0f
}

/**
 * Type 1 is the page background image; other types leave the view as it is.
 */
@BindingAdapter(value = ["pageBackground"])
fun ImageView.pageBackground(type: Int) {
    if (type == 1) setImageResource(R.drawable.bg_page)
}

/**
 * Status 1 (clocked in) shows the clocked-in icon; any other value the clocked-out one.
 */
@BindingAdapter(value = ["imageViaStatus"])
fun ImageView.imageViaStatus(status: Int) {
    setImageResource(if (status == 1) R.drawable.ic_clocked_in else R.drawable.ic_clocked_out)
}

/**
 * Shown only while the status is 1 (clocked in); otherwise gone, keeping no space.
 */
@BindingAdapter(value = ["hideViaStatus"])
fun ImageView.hideViaStatus(status: Int) {
    visibility = if (status == 1) View.VISIBLE else View.GONE
}
