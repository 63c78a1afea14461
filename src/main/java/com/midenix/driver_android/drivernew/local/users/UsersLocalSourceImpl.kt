/*
 * Persists user state in one SharedPreferences store, one key per value, and exposes each read or
 * write as a Single. Writes go through a fresh editor that is committed synchronously, and the
 * commit result is the emitted Boolean. Reads and writes both run as soon as a method is called,
 * because Single.just takes an already computed value, so subscribing later neither repeats nor
 * delays them. Sessions are stored as Gson JSON and statuses as caller-supplied JSON, and an empty
 * string stands for no value.
 */
package com.midenix.driver_android.drivernew.local.users

import android.content.SharedPreferences
import com.google.gson.Gson
import com.midenix.driver_android.drivernew.domain.models.session.Session
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderDataStatus
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import io.reactivex.Single
import javax.inject.Inject

class UsersLocalSourceImpl @Inject constructor(
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson
) : UsersLocalSource {

  override fun setFirebaseToken(firebaseToken: String): Single<Boolean> {
    val editor = sharedPreferences.edit()
    editor.putString(FIREBASE_TOKEN, firebaseToken)
    // The flatMap re-wraps the same value, so the Single emits exactly what commit() returned:
    // true once the edit is written, false if the write failed.
    return Single.just(editor.commit()).flatMap { Single.just(it) }
  }

  override fun getFirebaseToken(): Single<String> {
    return Single.just(sharedPreferences.getString(FIREBASE_TOKEN, "")!!).flatMap { Single.just(it) }
  }

  override fun setServerKey(serverKey: String): Single<Boolean> {
    val editor = sharedPreferences.edit()
    editor.putString(SERVER_KEY, serverKey)
    return Single.just(editor.commit()).flatMap { Single.just(it) }
  }

  override fun getServerKey(): Single<String> {
    return Single.just(sharedPreferences.getString(SERVER_KEY, "")!!).flatMap { Single.just(it) }
  }

  override fun setStatuses(statuses: String): Single<Boolean> {
    val editor = sharedPreferences.edit()
    editor.putString(STATUSES_KEY, statuses)
    return Single.just(editor.commit()).flatMap { Single.just(it) }
  }

  override fun getStatuses(): Single<List<OrderStatus>> {
    return Single.just(sharedPreferences.getString(STATUSES_KEY, "")!!)
            .flatMap {
              // An empty string, whether never stored or stored empty, yields an empty list.
              // Otherwise the JSON must match OrderDataStatus, and only its data list is emitted.
              // A parse failure thrown inside flatMap reaches the subscriber as an error.
              if (it.isNotEmpty()) Single.just(gson.fromJson(it, OrderDataStatus::class.java).data)
              else Single.just(emptyList())
            }
  }

  override fun setSession(user: Session): Single<Boolean> {
    val editor = sharedPreferences.edit()
    editor.putString(SESSION_KEY, gson.toJson(user))
    return Single.just(editor.commit()).flatMap { Single.just(it) }
  }

  override fun getSession(): Single<Session> {
    return Single.just(sharedPreferences.getString(SESSION_KEY, "")!!)
            .flatMap {
              if (it.isNotEmpty()) Single.just(gson.fromJson(it, Session::class.java))
              else Single.just(Session())
            }
  }

  override fun clearSession(): Single<Boolean> {
    val editor = sharedPreferences.edit()
    // Writes an empty string rather than removing the key, and getSession treats that the same as
    // a missing key, emitting a default Session().
    editor.putString(SESSION_KEY, "")
    return Single.just(editor.commit()).flatMap { Single.just(it) }
  }

  override fun setLanguage(language: String): Single<Boolean> {
    val editor = sharedPreferences.edit()
    editor.putString(LANGUAGE_KEY, language)
    return Single.just(editor.commit()).flatMap { Single.just(it) }
  }

  override fun getLanguage(): Single<String> {
    // Falls back to "ar" when no language has been stored yet.
    return Single.just(sharedPreferences.getString(LANGUAGE_KEY, "ar")!!).flatMap { Single.just(it) }
  }

  override fun setOnboardingDone(isDone: Boolean): Single<Boolean> {
    val editor = sharedPreferences.edit()
    editor.putBoolean(ONBOARDING_KEY, isDone)
    return Single.just(editor.commit()).flatMap { Single.just(it) }
  }

  override fun getOnboardingDone(): Single<Boolean> {
    // Reads false until setOnboardingDone stores a value.
    return Single.just(sharedPreferences.getBoolean(ONBOARDING_KEY, false))
            .flatMap { Single.just(it) }
  }

  override fun setPreLanguageChangeDone(isDone: Boolean): Single<Boolean> {
    val editor = sharedPreferences.edit()
    editor.putBoolean(PRE_LANGUAGE_KEY, isDone)
    return Single.just(editor.commit()).flatMap { Single.just(it) }
  }

  override fun getPreLanguageChangeDone(): Single<Boolean> {
    return Single.just(sharedPreferences.getBoolean(PRE_LANGUAGE_KEY, false))
            .flatMap { Single.just(it) }
  }

  override fun setLatestOrder(latestOrder: String): Single<Boolean> {
    val editor = sharedPreferences.edit()
    editor.putString(LATEST_ORDER, latestOrder)
    return Single.just(editor.commit()).flatMap { Single.just(it) }
  }

  override fun getLatestOrder(): Single<String> {
    return Single.just(sharedPreferences.getString(LATEST_ORDER, "")!!)
            .flatMap { Single.just(it) }
  }

  /**
   * Key names under which each value is kept; renaming one leaves data already stored under the
   * old name unreachable.
   */
  companion object {
    const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
    const val SESSION_KEY = "SESSION_KEY"
    const val LANGUAGE_KEY = "LANGUAGE_KEY"
    const val ONBOARDING_KEY = "ONBOARDING_KEY"
    const val PRE_LANGUAGE_KEY = "PRE_LANGUAGE_KEY"
    const val SERVER_KEY = "SERVER_KEY"
    const val STATUSES_KEY = "STATUSES_KEY"
    const val LATEST_ORDER = "LATEST_ORDER"
  }
}
