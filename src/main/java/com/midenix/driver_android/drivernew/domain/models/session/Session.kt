/*
 * Holds the current user, concept and registered device id as mutable fields, all null until
 * assigned.
 */
package com.midenix.driver_android.drivernew.domain.models.session

import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.domain.models.user.User

class Session(
    var user: User? = null,
    var concept: Concept? = null,
    var registerDeviceId: String? = null,
)
