/*
 * Creates each API interface from its own Retrofit instance, once per component.
 */
package com.midenix.driver_android.drivernew.di

import com.midenix.driver_android.drivernew.network.api.ApiServices
import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiServiceModule {

    /**
     * Takes the unqualified Retrofit, so this interface uses NetworkModule's base URL, client and
     * Gson.
     */
    @Provides
    @Singleton
    fun providesApiServices(retrofit: Retrofit): ApiServices = retrofit.create(ApiServices::class.java)

    @Provides
    @Singleton
    fun providesFirebaseApiServices(@Firebase retrofit: Retrofit): FirebaseApiServices =
        retrofit.create(FirebaseApiServices::class.java)
}
