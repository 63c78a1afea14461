/*
 * Registers dagger-android injectors for two services, the Firebase messaging service and the chat
 * service.
 */
package com.midenix.driver_android.drivernew.di.builders

import com.midenix.driver_android.drivernew.features.chat.ChatService
import com.midenix.driver_android.drivernew.firebase.MyFirebaseMessagingService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceBuilder {

    /**
     * No scope annotation is given here, unlike the activities, so these subcomponents hold no
     * scoped instances of their own.
     */
    @ContributesAndroidInjector
    abstract fun contributesMyFirebaseMessagingService(): MyFirebaseMessagingService

    @ContributesAndroidInjector
    abstract fun contributesChatService(): ChatService
}
