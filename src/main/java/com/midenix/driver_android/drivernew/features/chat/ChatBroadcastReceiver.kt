/*
 * Starts the chat service on any broadcast, but only when a stored session holds a user and a
 * latest order is recorded. onReceive first opens the preferences store, because getUser and
 * getLatestOrder both read the field it sets. Both values are read from the encrypted store named
 * after the package with the suffix _preferences. If that store cannot be created, they are read
 * from the default preferences instead.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.midenix.driver_android.drivernew.domain.models.session.Session
import com.midenix.driver_android.drivernew.domain.models.user.User

class ChatBroadcastReceiver : BroadcastReceiver() {

    private var user: User? = null
    private var sharedPreferences: SharedPreferences? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // This must run before getUser and getLatestOrder, which dereference sharedPreferences
        // with !!.
        sharedPreferences = getSharedPreferences(context!!)
        getUser()
        // If either check fails, the broadcast is ignored and no service is started.
        if (user != null && getLatestOrder().isNotEmpty()) {
            val startServiceIntent = Intent(context, ChatService::class.java)
            startServiceIntent.action = ChatService::class.java.name
            context.startService(startServiceIntent)
        }
    }

    /**
     * Builds encrypted preferences under the AES256 GCM master key, with SIV-encrypted keys and
     * GCM-encrypted values. Any exception thrown while creating them falls back to the application
     * context's default preferences.
     */
    private fun getSharedPreferences(mContext: Context): SharedPreferences {
        return try {
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            EncryptedSharedPreferences.create(
                mContext.packageName + "_preferences",
                masterKeyAlias,
                mContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            PreferenceManager.getDefaultSharedPreferences(mContext.applicationContext)
        }
    }

    fun getUser() {
        // An absent key returns the default "", so the !! holds. An empty value means no session.
        val userData = sharedPreferences!!.getString("SESSION_KEY", "")!!
        user = if (userData.isNotEmpty()) {
            // Parses the stored session JSON and keeps its user. Each call replaces the previous
            // user, possibly with null.
            val session = Gson().fromJson(userData, Session::class.java)
            session.user
        } else {
            null
        }
    }

    private fun getLatestOrder(): String {
        return sharedPreferences!!.getString("LATEST_ORDER", "")!!
    }
}
