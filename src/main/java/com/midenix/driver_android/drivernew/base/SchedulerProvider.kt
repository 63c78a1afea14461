/*
 * Supplies RxJava schedulers, plus transformers that move a stream's subscription to the io
 * scheduler and its results to the Android main thread.
 */
package com.midenix.driver_android.drivernew.base

import io.reactivex.CompletableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work runs on the io pool and results come back on the Android main thread.
 */
class SchedulerProvider : BaseSchedulerProvider {
    /**
     * None of the three transformers below uses this scheduler.
     */
    override fun computation(): Scheduler = Schedulers.computation()

    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * subscribeOn starts the upstream work on io. observeOn then delivers each emission and the
     * final event on the main thread.
     */
    override fun <T> applySchedulers(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(io()).observeOn(ui()) }

    override fun applyCompletableSchedulers(): CompletableTransformer =
        CompletableTransformer { it.subscribeOn(io()).observeOn(ui()) }

    override fun <T> applyMaybeSchedulers(): MaybeTransformer<T, T> =
        MaybeTransformer { it.subscribeOn(io()).observeOn(ui()) }
}
