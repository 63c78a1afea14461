package com.midenix.driver_android.drivernew.network.features.firebase.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * One chat message document. id is the document id, set after reading; created is filled in by
 * the server when the message is added.
 */
class Message {
    var id        : String? = null
    var content   : String? = null
    var senderId  : String? = null
    var seen      : Date? = null
    @ServerTimestamp
    var created   : Date? = null
}
