/*
 * Declares locally kept user state as get/set pairs wrapped in RxJava Singles: tokens, server key,
 * order statuses, session, language, onboarding flags and latest order. Each setter emits a
 * Boolean, and clearSession is the only method that resets a value.
 */
package com.midenix.driver_android.drivernew.local.users

import com.midenix.driver_android.drivernew.domain.models.session.Session
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import io.reactivex.Single

interface UsersLocalSource {
  fun getFirebaseToken(): Single<String>
  fun setFirebaseToken(firebaseToken: String): Single<Boolean>
  fun getServerKey(): Single<String>
  fun setServerKey(serverKey: String): Single<Boolean>
  fun getStatuses(): Single<List<OrderStatus>>
  /**
   * Takes raw text while getStatuses returns parsed OrderStatus objects, so the caller supplies
   * the serialized form.
   */
  fun setStatuses(statuses: String): Single<Boolean>
  fun getSession(): Single<Session>
  fun setSession(user: Session): Single<Boolean>
  fun clearSession(): Single<Boolean>
  fun getLanguage(): Single<String>
  fun setLanguage(language: String): Single<Boolean>
  fun getOnboardingDone(): Single<Boolean>
  fun setOnboardingDone(isDone: Boolean): Single<Boolean>
  fun getPreLanguageChangeDone(): Single<Boolean>
  fun setPreLanguageChangeDone(isDone: Boolean): Single<Boolean>
  fun setLatestOrder(latestOrder: String): Single<Boolean>
  fun getLatestOrder(): Single<String>
}
