/*
 * Provides the app's SharedPreferences and the UsersLocalSource built on it, both as singletons.
 * The encrypted store is tried first. UsersLocalSource then serializes with Gson into whichever
 * store was returned.
 */
package com.midenix.driver_android.drivernew.di

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.local.users.UsersLocalSourceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StorageModule {
    /**
     * The same store ChatBroadcastReceiver opens: the encrypted packageName + "_preferences" file,
     * or the plain default preferences when the encrypted store can't be created.
     */
    @Provides
    @Singleton
    fun providesSharedPreferences(application: Application): SharedPreferences {
        return try {
            // getOrCreate returns the alias of an AES-256-GCM master key held in the Android
            // Keystore, creating the key the first time and reusing it afterwards.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            EncryptedSharedPreferences.create(
                application.packageName + "_preferences",
                masterKeyAlias,
                application,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Catching Exception covers keystore and file failures alike. Callers always get a
            // SharedPreferences and cannot tell which store they received.
            PreferenceManager.getDefaultSharedPreferences(application)
        }
    }

    @Provides
    @Singleton
    fun provideUserLocalSource(sharedPreferences: SharedPreferences, gson: Gson): UsersLocalSource =
        UsersLocalSourceImpl(sharedPreferences, gson)
}
