/*
 * Mutable notification title and body, both of which start as empty strings.
 */
package com.midenix.driver_android.drivernew.network.features.firebase.models

class Notification {
    var title  : String = ""
    var body    : String = ""
}
