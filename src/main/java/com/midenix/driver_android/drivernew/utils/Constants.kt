/*
 * Holds app-wide constants: the log tag, permission request codes, map zoom levels, order status
 * and payment method values sent to or compared with the API, include lists for order requests,
 * language codes and driver status strings.
 */
package com.midenix.driver_android.drivernew.utils

const val APPLOGGER_TAG = "SOLOAPP"
/**************************** GENERAL PURPOSES  **************************/
const val LOCATION_PERMISSION = 1
const val PERMISSION_CALL_PHONE = 103
const val DEFAULT_INTERVAL = 60
const val MAP_ZOOM = 16f
const val MAP_ZOOM_ADDRESS = 17f
/***************************** API_HARD_CODED_VALUES  ****************************/
/**ORDER_STATUS**/
const val OPEN_ORDERS = "open"
const val CLOSE_ORDERS = "closed"
/**
 * An Int status code, unlike the string order filters above it.
 */
const val DELIVERY_IN_PROGRESS = 7
/**PAYMENT_METHOD**/
const val PM_CASH = "cash"
const val PM_COD = "card-on-delivery"
const val PM_COP = "card-on-pickup"
const val PM_CARD = "card"
const val PM_LOY = "loyalty"
/**PAYMENT_STATUS**/
const val DOP= 7
const val DEL= 9
const val AAC= 8
/**ORDER_INCLUDED**/
const val ORDER_INCLUDED ="location,customerAddress"
const val ORDER_INCLUDED_ITEMS ="location,customerAddress,items"

/**Language codes**/
const val EN ="en"
const val EN_US ="en-us"
const val AR_SA ="ar-sa"
const val AR ="ar"

/**Active Driver Status**/
const val STATUS_ACTIVE ="active"
const val STATUS_INACTIVE ="inactive"

const val PLAYSTORE_URL ="https://play.google.com/store/apps/details?id=com.midenix.driver_android"
