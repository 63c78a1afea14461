/*
 * Builds the app's Retrofit stack from NetworkModule and ApiServiceModule, pointed at a
 * MockWebServer through the BACKEND_URL_PROPERTY system property. It then checks that getOrders
 * turns a 401 with a JSON:API errors body into an unsuccessful result carrying the error's detail.
 * The token passed in must reach the server as the Authorization header.
 */
package com.midenix.driver_android.drivernew.network.remote.order

import com.midenix.driver_android.drivernew.di.ApiServiceModule
import com.midenix.driver_android.drivernew.di.BACKEND_URL_PROPERTY
import com.midenix.driver_android.drivernew.di.NetworkModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class OrderRemoteSourceImplTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Clears the property so later tests in the same JVM do not aim at this server, which is
        // shut down next.
        System.clearProperty(BACKEND_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun backendErrorBecomesResultErrorWithItsDetail() {
        server.enqueue(MockResponse().setResponseCode(401)
            .setBody("""{"errors": [{"status": "401", "title": "Unauthorized", "detail": "Session expired"}]}"""))
        // Set before any module builds the client, so the Retrofit made below targets the mock
        // server.
        System.setProperty(BACKEND_URL_PROPERTY, server.url("/").toString())
        val network = NetworkModule()
        val retrofit = network.providesRetrofit(
            network.providesOkHttpClient(network.providesCustomHeaderInterceptor()), network.providesGson())
        val source = OrderRemoteSourceImpl(ApiServiceModule().providesApiServices(retrofit))

        val result = source.getOrders("Bearer abc", "1", "customer-address", "from", "to", "ready", "en-us").blockingGet()

        assertFalse(result.isSuccessful)
        assertEquals("Session expired", result.error.detail)
        // takeRequest returns the request the server recorded for the enqueued response.
        assertEquals("Bearer abc", server.takeRequest().getHeader("Authorization"))
    }
}
