/*
 * Loads one order by the id from the screen's bundle, reads the signed-in user, and reports
 * results through a single stream of CloseOrderDetailsState values. A successful fetch stores the
 * order and starts plus-code lookups over HTTP for the branch location and, when present, the
 * customer address. Parsed codes go both into public fields and onto the stream.
 * isFirstTimeUiCreate and passContext must run before getOrderDetails, since the fetch needs the
 * id and the lookups need the context.
 */
package com.midenix.driver_android.drivernew.features.detail.close

import android.content.Context
import android.os.Bundle
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class CloseOrderDetailsViewModel @Inject constructor(
        private val orderRepository : OrderRepository,
        private val usersLocalSource: UsersLocalSource)
    : BaseViewModel(){

    var context: Context? = null
    var plusCodeBranch : String = ""
    var plusCodeCustomer : String = ""
    private var queue: RequestQueue? = null
    /**
     * A PublishSubject replays nothing, so an observer that subscribes after an emission misses
     * it; subscribe to state before triggering loads.
     */
    private val _state: PublishSubject<CloseOrderDetailsState> by lazy { PublishSubject.create<CloseOrderDetailsState>() }
    val state: Observable<CloseOrderDetailsState> = _state

    var orderId : String? = null
    var order: FinalOrder? = null

    /**
     * A null bundle or a missing id key leaves orderId null, and then getOrderDetails does
     * nothing.
     */
    override fun isFirstTimeUiCreate(bundle: Bundle?) {
        bundle?.let{
            orderId = it.getString("id")
        }
    }

    /**
     * The returned disposable is not added to disposables, so the caller owns it; a session
     * without a user emits nothing.
     */
    fun getUser() : Disposable = usersLocalSource
            .getSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                    onError = {
                        _state.onNext(CloseOrderDetailsState.GenericError)
                    },
                    onSuccess = {session ->
                        session.user?.let { _state.onNext(CloseOrderDetailsState.GetUser(it)) }
                    }
            )



    /**
     * The doOn hooks run ahead of the subscriber's callbacks, so HideProgressLoading precedes
     * either result state; the included relations supply the coordinates getGooglePlusCode reads.
     */
    fun getOrderDetails(){
        orderId?.let{orderId->
            val fSingle = orderRepository.getOrderDetails(
                    included = "location,customerAddress,items",
                    orderId = orderId
            ).subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .doOnSubscribe { _state.onNext(CloseOrderDetailsState.ShowProgressLoading) }
                    .doOnSuccess { _state.onNext(CloseOrderDetailsState.HideProgressLoading) }
                    .doOnError { _state.onNext(CloseOrderDetailsState.HideProgressLoading) }
            val disposable = fSingle.subscribeBy(
                    onError = {
                        _state.onNext(CloseOrderDetailsState.GenericError)
                    },
                    onSuccess = {result->
                        if (result.isSuccessful) {
                            // The lookups are queued before OrderFetch is emitted, yet Volley
                            // posts their responses to the main thread later, so the plus-code
                            // states reach observers after OrderFetch.
                            order = result.value
                            getGooglePlusCode(order!!)
                            _state.onNext(CloseOrderDetailsState.OrderFetch(result.value))
                        }else{
                            _state.onNext(CloseOrderDetailsState.Error(result.error.detail))
                        }
                    }
            )
            disposables.add(disposable)
        }

    }

    // Looks up the plus codes of the branch location and, if present, the customer address.
    fun getGooglePlusCode (order: FinalOrder) {


        // passContext must run first, because the URLs below dereference context with "!!".
        // order.location must also be non-null. One request queue serves every call; onCleared
        // stops it.
        val queue = this.queue ?: Volley.newRequestQueue(context).also { this.queue = it }

        // The base address comes from the driver.backend.url system property and falls back to the
        // default only when that property is unset.
        val plusCodes = System.getProperty("driver.backend.url") ?: "https://plus.codes/"
        // For a location at 12.5, -3.25 the query becomes address=12.5,-3.25, followed by the key
        // read from resources.
        val url = "${plusCodes}api?address=${order.location!!.attributes.lat},${order.location!!.attributes.lng}&ekey=${context!!.getString(
                R.string.gmaps_apikey)}"


        val stringReq = StringRequest(Request.Method.GET, url,
                Response.Listener { response ->
                    // The response must hold plus_code.global_code. If it does not, or the request
                    // fails, the field stays "".
                    try {
                        val jObject = JSONObject(response)
                        AppLogger.longError(response)

                        // The field is set before the state is emitted, so an observer reading
                        // plusCodeBranch on that emission already sees the new code.
                        plusCodeBranch = (jObject.getJSONObject("plus_code").getString("global_code"))
                        _state.onNext(CloseOrderDetailsState.GooglePlusCodeBranch(jObject.getJSONObject("plus_code").getString("global_code")))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }





                },
                Response.ErrorListener {   }
        )
        // Without a customer address, no second request is made, no customer state is emitted, and
        // plusCodeCustomer keeps whatever an earlier call left there.
        if (order.customerAddress != null){
            val url2 =  "${plusCodes}api?address=${order.customerAddress!!.attributes.lat},${order.customerAddress!!.attributes.lng}&ekey=${context!!.getString(
                    R.string.gmaps_apikey)}"


            val stringReq2 = StringRequest(Request.Method.GET, url2,
                    Response.Listener { response ->
                        try {
                            val jObject = JSONObject(response)
                            AppLogger.longError(response)

                            plusCodeCustomer = (jObject.getJSONObject("plus_code").getString("global_code"))
                            _state.onNext(CloseOrderDetailsState.GooglePlusCodeCustomer(jObject.getJSONObject("plus_code").getString("global_code")))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    },
                    Response.ErrorListener {   }
            )
            // The two requests run on the queue independently, so their responses can arrive in
            // either order.
            queue.add(stringReq2)
        }
        queue.add(stringReq)
    }


    fun passContext(context: Context) {
        this.context = context
    }

    override fun onCleared() {
        super.onCleared()
        // queue stays null until the first lookup, so nothing is stopped if none ran.
        queue?.stop()
    }




}
