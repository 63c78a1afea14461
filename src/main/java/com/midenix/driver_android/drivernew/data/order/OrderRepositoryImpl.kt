/*
 * Implements OrderRepository by reading the stored session and then the stored language on each
 * call, then handing both to the remote source. Every request sends the session user's token
 * through bearerToken(), the key of the user's first concept, and the language through
 * properLanguage(). The remote Single's Result is returned unchanged.
 */
package com.midenix.driver_android.drivernew.data.order

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.ext.bearerToken
import com.midenix.driver_android.drivernew.ext.properLanguage
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource

import io.reactivex.Single

import javax.inject.Inject

class OrderRepositoryImpl @Inject constructor(
    private val orderRemoteSource: OrderRemoteSource,
    private val usersLocalSource: UsersLocalSource

) : OrderRepository {
    /**
     * Passes included, from, to and status through unchanged after the token and concept key. Each
     * method below repeats the same session-then-language chain.
     */
    override fun getOrders(included: String, from: String, to: String, status: String): Single<Result<List<FinalOrder>>> {
        return usersLocalSource.getSession().flatMap { session ->
            usersLocalSource.getLanguage().flatMap { language ->
                orderRemoteSource.getOrders(
                    session.user?.attributes!!.token.bearerToken(),
                    session.user?.attributes!!.concepts[0].key, included, from, to, status, language.properLanguage()
                )
            }
        }
    }


    /**
     * Uses the same chain as getOrders, with the order id in place of the date range and status.
     */
    override fun getOrderDetails(included: String, orderId: String): Single<Result<FinalOrder>> {
        return usersLocalSource.getSession().flatMap { session ->
            usersLocalSource.getLanguage().flatMap { language ->
                orderRemoteSource.getOrderDetails(
                    session.user?.attributes!!.token.bearerToken(),
                    session.user?.attributes!!.concepts[0].key, included, orderId, language.properLanguage()
                )
            }
        }
    }

    /**
     * Sends the status code for the order through postOrderStatus, and the Unit Result comes
     * straight from the remote source.
     */
    override fun postUpdateStatus(orderId: String, code: String): Single<Result<Unit>> {
        return usersLocalSource.getSession().flatMap { session ->
            usersLocalSource.getLanguage().flatMap { language ->
                orderRemoteSource.postOrderStatus(
                    session.user?.attributes!!.token.bearerToken(),
                    session.user?.attributes!!.concepts[0].key, orderId, code, language.properLanguage()
                )
            }
        }

    }
}
