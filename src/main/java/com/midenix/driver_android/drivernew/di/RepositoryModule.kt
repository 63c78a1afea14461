/*
 * Binds each repository interface to its implementation by wiring in the remote and local sources
 * it needs.
 */
package com.midenix.driver_android.drivernew.di

import com.midenix.driver_android.drivernew.data.concept.ConceptRepository
import com.midenix.driver_android.drivernew.data.concept.ConceptRepositoryImpl
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepositoryImpl
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.data.order.OrderRepositoryImpl
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import com.midenix.driver_android.drivernew.data.user.AuthRepositoryImpl
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    /**
     * None of these methods is scoped, so each injection point gets a new repository object.
     */
    @Provides
    fun providesAuthRepository(
        authRemoteSource: AuthRemoteSource,
        usersLocalSource: UsersLocalSource
    ): AuthRepository = AuthRepositoryImpl(authRemoteSource, usersLocalSource)

    @Provides
    fun providesConceptRepository(conceptRemoteSource: ConceptRemoteSource): ConceptRepository =
        ConceptRepositoryImpl(conceptRemoteSource)

    @Provides
    fun providesOrderRepository(
        orderRemoteSource: OrderRemoteSource,
        usersLocalSource: UsersLocalSource
    ): OrderRepository = OrderRepositoryImpl(orderRemoteSource, usersLocalSource)

    /**
     * FirebaseRemoteSource needs a binding somewhere in the graph, or the graph fails to build.
     */
    @Provides
    fun providesFirebaseRepository(
        firebaseRemoteSource: FirebaseRemoteSource,
        usersLocalSource: UsersLocalSource
    ): FirebaseRepository = FirebaseRepositoryImpl(firebaseRemoteSource, usersLocalSource)
}
