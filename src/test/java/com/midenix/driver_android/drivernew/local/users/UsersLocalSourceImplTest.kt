/*
 * Round-trips a Session through UsersLocalSourceImpl over the app's SharedPreferences and Gson
 * from the DI modules. Each step builds a new source over the same preferences. What is read back
 * therefore comes from storage, not from one instance's memory. Empty storage gives a session
 * whose user is null, not an error.
 */
package com.midenix.driver_android.drivernew.local.users

import com.midenix.driver_android.drivernew.di.NetworkModule
import com.midenix.driver_android.drivernew.di.StorageModule
import com.midenix.driver_android.drivernew.domain.models.session.Session
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.domain.models.user.UserAttributes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UsersLocalSourceImplTest {

    private val preferences = StorageModule().providesSharedPreferences(RuntimeEnvironment.getApplication())
    private fun source() = UsersLocalSourceImpl(preferences, NetworkModule().providesGson())

    @Test
    fun sessionIsKeptReadAndCleared() {
        val user = User("users", "5", UserAttributes(token = "Bearer abc", ordersCount = 0, isDriverAppActive = true))
        assertNull(source().getSession().blockingGet().user)

        // setSession and clearSession report success as a Single that emits true.
        assertTrue(source().setSession(Session(user, registerDeviceId = "device-1")).blockingGet())
        val kept = source().getSession().blockingGet()
        assertEquals("device-1", kept.registerDeviceId)
        assertEquals("Bearer abc", kept.user!!.attributes.token)

        assertTrue(source().clearSession().blockingGet())
        assertNull(source().getSession().blockingGet().user)
    }
}
