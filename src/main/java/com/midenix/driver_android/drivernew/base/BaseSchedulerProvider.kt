/*
 * Supplies schedulers for computation, I/O and UI work, plus transformers that apply them to
 * Single, Completable and Maybe streams in one compose call.
 */
package com.midenix.driver_android.drivernew.base

import io.reactivex.CompletableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer

interface BaseSchedulerProvider {
    fun computation(): Scheduler

    fun io(): Scheduler

    fun ui(): Scheduler

    fun <T> applySchedulers(): SingleTransformer<T, T>

    fun applyCompletableSchedulers(): CompletableTransformer

    fun <T> applyMaybeSchedulers(): MaybeTransformer<T, T>
}
