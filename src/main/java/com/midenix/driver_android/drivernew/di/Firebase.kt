package com.midenix.driver_android.drivernew.di

import javax.inject.Qualifier

/**
 * Marks the FCM send stack (OkHttpClient, Gson, Retrofit), kept apart from the backend's.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Firebase
