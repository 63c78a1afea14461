package com.midenix.driver_android.drivernew.features.chat

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date

/** J29: the chat badge on home and the order's details, and the automatic messages of a delivery. */
@RunWith(RobolectricTestRunner::class)
class AutomaticMessagesTest {

    @Test
    fun withoutAServerKeyTheChatStaysOff() {
        val config = File.createTempFile("remote-config", ".json").apply { writeText("""{"server_keys": {}}""") }
        System.setProperty("driver.remoteconfig.file", config.path)
        try {
            val home = ChatRun.signIn()
            AppRun.settle(2000)
            assertEquals(View.GONE, home.findViewById<View>(R.id.chatCard).visibility)
            assertNull(shadowOf(AppRun.app).nextStartedService)
            assertNull(ChatRun.channel().androidDriverFcmToken)
            assertTrue(ChatRun.messages().isEmpty())
            assertTrue(BackendServer.pushes.isEmpty())
        } finally {
            System.clearProperty("driver.remoteconfig.file")
            config.delete()
        }
    }

    /** Picks [label] in the details' status dialog and confirms, as the driver does. */
    private fun updateStatus(details: Activity, label: String) {
        details.findViewById<View>(R.id.statusUpdate).performClick()
        AppRun.settle()
        val dialog = (details as FragmentActivity).supportFragmentManager.findFragmentByTag("StatusUpdateDialog") as DialogFragment
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerList)
        AppRun.until { rows.childCount > 0 }
        (0 until rows.childCount).map(rows::getChildAt).first { label in AppRun.texts(it) }.performClick()
        dialog.requireView().findViewById<View>(R.id.updateNow).performClick()
        AppRun.settle()
    }
}
