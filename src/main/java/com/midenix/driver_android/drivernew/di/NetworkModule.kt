/*
 * Builds the main backend stack: a Gson with a custom Boolean adapter, an OkHttpClient that adds
 * an Accept header, and a Retrofit over both. It then wraps ApiServices in three remote sources.
 * The client, Gson, interceptor and Retrofit are single instances per component. The remote
 * sources are built anew for each injection.
 */
package com.midenix.driver_android.drivernew.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.midenix.driver_android.BuildConfig
import com.midenix.driver_android.drivernew.gson.BooleanTypeAdapter
import com.midenix.driver_android.drivernew.network.api.ApiServices
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSourceImpl
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSourceImpl
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSourceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * JVM system property that points the app at another backend (base URL with a trailing slash).
 */
const val BACKEND_URL_PROPERTY = "driver.backend.url"

@Module
class NetworkModule {

    /**
     * The backend sends flags as true/false, 1/0 or null; BooleanTypeAdapter reads all of them,
     * for both Boolean and Boolean? fields.
     */
    @Provides
    @Singleton
    fun providesGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
        .create()

    /**
     * header replaces any Accept value the request already carries instead of adding a second one.
     * Every call through this client therefore asks for JSON.
     */
    @Provides
    @Singleton
    fun providesCustomHeaderInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
    }

    /**
     * The interceptor is added as an application interceptor. It runs once per call, before
     * OkHttp's own retry and redirect handling.
     */
    @Provides
    @Singleton
    fun providesOkHttpClient(interceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(interceptor).build()

    /**
     * BuildConfig.BASE_URL is used unless BACKEND_URL_PROPERTY is set. Retrofit's baseUrl throws
     * IllegalArgumentException when the URL's path does not end with a slash, so a bad value fails
     * when Retrofit is first built.
     */
    @Provides
    @Singleton
    fun providesRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BACKEND_URL_PROPERTY) ?: BuildConfig.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * This provider and the next two are unscoped, and all of them share the single ApiServices.
     */
    @Provides
    fun providesAuthRemoteSource(apiServices: ApiServices): AuthRemoteSource =
        AuthRemoteSourceImpl(apiServices)

    @Provides
    fun providesConceptRemoteSource(apiServices: ApiServices): ConceptRemoteSource =
        ConceptRemoteSourceImpl(apiServices)

    @Provides
    fun providesOrderRemoteSource(apiServices: ApiServices): OrderRemoteSource =
        OrderRemoteSourceImpl(apiServices)
}
