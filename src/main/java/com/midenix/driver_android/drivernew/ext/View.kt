/*
 * Extension functions on View set visibility and layout direction and throttle clicks; two are
 * data-binding adapters that layout XML attributes call.
 */
package com.midenix.driver_android.drivernew.ext

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.midenix.driver_android.drivernew.domain.models.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import vn.luongvo.widget.iosswitchview.SwitchView

// Click handler that ignores repeated taps within 400 ms
fun View.safeTap(onNext : (View) -> Unit) = this.clicks().throttleFirst(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                    onNext(this)
})

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}


/**
 * A null type leaves visibility unchanged; 1 shows the view, and any other value, such as 0,
 * removes it.
 */
@BindingAdapter("hideViaType")
fun View.hideViaType(type: Int?) {
    type?.let {
        if (type == 1) this.visible() else this.gone()
    }
}


/**
 * Only the exact string "ar" gives right-to-left; "AR" or "ar-SA" give left-to-right.
 */
fun View.translate(language: String) {
    if (language == "ar")
        ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_RTL)
    else ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
}


/**
 * A null user leaves the switch unchanged; otherwise it is checked only when toStatusInt returns
 * 1.
 */
@BindingAdapter("checkViaUser")
fun SwitchView.checkViaUser(user: User?) {
    user?.let { this.isChecked = toStatusInt(it.attributes.status) == 1 }
}
