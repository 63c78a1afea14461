/*
 * Robolectric test that sends ACTION_BOOT_COMPLETED twice. With no driver signed in, no service
 * starts. After ChatRun.signIn with order 1001 in delivery, the chat service starts with its own
 * class name as the action.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.content.Intent
import com.midenix.driver_android.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Device boot restarts the chat service. */
@RunWith(RobolectricTestRunner::class)
class ChatBroadcastReceiverTest {

    @Test
    fun bootStartsTheChatServiceOnlyForASignedInDriverWithADelivery() {
        AppRun.backend()
        AppRun.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppRun.settle()
        assertNull(shadowOf(AppRun.app).nextStartedService)

        ChatRun.signIn()
        AppRun.settle()
        // Clears services started during sign-in, so only the start caused by the boot broadcast
        // is checked.
        shadowOf(AppRun.app).clearStartedServices()
        AppRun.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppRun.settle()
        val start = shadowOf(AppRun.app).nextStartedService
        assertEquals(ChatService::class.java.name to ChatService::class.java.name, start.component!!.className to start.action)
    }
}
