/*
 * Loads the signed-in user's session and today's closed orders on the io scheduler, and reports
 * each outcome as a ClosedOrdersState pushed through one subject that the screen reads via state.
 * getOrders wraps its request in show and hide progress events when showProgress is true, then
 * emits an empty-orders state, the order list or a generic error. The subject is a PublishSubject,
 * so it replays nothing: the screen must subscribe to state before calling getUser or getOrders,
 * or those states are lost.
 */
package com.midenix.driver_android.drivernew.features.corders

import android.os.Bundle
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.ext.todaysMaxDate
import com.midenix.driver_android.drivernew.ext.todaysMinDate
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ClosedOrdersViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val usersLocalSource: UsersLocalSource
) : BaseViewModel() {

    override fun isFirstTimeUiCreate(bundle: Bundle?) {
    }

    private val stateSubject by lazy {
        PublishSubject.create<ClosedOrdersState>()
    }

    /**
     * Exposed as a plain Observable so observers cannot emit; reading the lazy subject here
     * creates it as soon as the view model is constructed.
     */
    val state: Observable<ClosedOrdersState> = stateSubject

    /**
     * Emits GetUser only when the session holds a non-null user; with no user, nothing is emitted.
     * Returns the Disposable from subscribeBy.
     */
    fun getUser() =
        usersLocalSource.getSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    it.user?.apply {
                        stateSubject.onNext(ClosedOrdersState.GetUser(this))
                    }
                }
            )

    @JvmOverloads
    fun getOrders(showProgress: Boolean = true) {
        val onlyReq = "location,customerAddress"
        // Requests orders with status "closed" between the start and end bounds of today, both
        // passed as strings.
        val disposable = orderRepository.getOrders(
            onlyReq,
            todaysMinDate.toString(),
            todaysMaxDate.toString(),
            "closed"
        ).subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                // doOnSubscribe fires before the request runs, and doOnSuccess and doOnError fire
                // before the subscribeBy callbacks, so hide-progress always arrives before the
                // list or error state.
                if (showProgress) {
                    stateSubject.onNext(ClosedOrdersState.ShowProgressLoading)
                }
            }
            .doOnSuccess {
                if (showProgress) {
                    stateSubject.onNext(ClosedOrdersState.HideProgressLoading)
                }
            }
            .doOnError {
                if (showProgress) {
                    stateSubject.onNext(ClosedOrdersState.HideProgressLoading)
                }
            }
            .subscribeBy(
                onError = {
                    if (showProgress) {
                        // With showProgress false, a failed silent refresh emits nothing, and the
                        // screen keeps its current state.
                        stateSubject.onNext(ClosedOrdersState.GenericError)
                    }
                },
                onSuccess = { result ->
                    if (result.isSuccessful) {
                        // A successful result with no orders maps to EmptyOrders rather than an
                        // empty OrderList.
                        if (result.value().isEmpty()) {
                            stateSubject.onNext(ClosedOrdersState.EmptyOrders)
                        } else {
                            stateSubject.onNext(ClosedOrdersState.OrderList(result.value()))
                        }
                    } else {
                        // An unsuccessful response is treated like a thrown error, and it is
                        // likewise reported only when showProgress is true.
                        if (showProgress) {
                            stateSubject.onNext(ClosedOrdersState.GenericError)
                        }
                    }
                }
            )
        // Kept in the inherited disposables container, because the caller gets no handle to cancel
        // the request.
        disposables.add(disposable)
    }
}
