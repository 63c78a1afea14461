/*
 * Builds the Retrofit stack for the FCM endpoint, with each part qualified @Firebase, and wraps
 * FirebaseApiServices in a FirebaseRemoteSource. The client, Gson and Retrofit are single
 * instances per component.
 */
package com.midenix.driver_android.drivernew.di

import com.google.gson.Gson
import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSourceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The FCM send stack. It shares no client, Gson or Retrofit with the backend's (NetworkModule).
 */
@Module
class FirebaseModule {

    /**
     * A plain client with no interceptors, so NetworkModule's Accept header is not added to these
     * calls.
     */
    @Provides
    @Singleton
    @Firebase
    fun providesOkHttpClient(): OkHttpClient = OkHttpClient()

    @Provides
    @Singleton
    @Firebase
    fun providesGson(): Gson = Gson()

    /**
     * The base URL is the BACKEND_URL_PROPERTY value when that property is set, and the FCM host
     * otherwise. Bodies are converted with the plain Gson above, and calls are returned as RxJava
     * 2 types.
     */
    @Provides
    @Singleton
    @Firebase
    fun providesRetrofit(@Firebase okHttpClient: OkHttpClient, @Firebase gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty(BACKEND_URL_PROPERTY) ?: "https://fcm.googleapis.com/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Not scoped, so each injection gets a new FirebaseRemoteSourceImpl over the single
     * FirebaseApiServices.
     */
    @Provides
    fun providesFirebaseRemoteSource(firebaseApiServices: FirebaseApiServices): FirebaseRemoteSource =
        FirebaseRemoteSourceImpl(firebaseApiServices)
}
