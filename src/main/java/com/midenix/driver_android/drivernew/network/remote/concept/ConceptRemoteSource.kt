/*
 * Declares the contract for fetching one concept by id as an Rx Single wrapping a Result.
 */
package com.midenix.driver_android.drivernew.network.remote.concept

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import io.reactivex.Single

interface ConceptRemoteSource {
    fun concept(conceptId:String,lang:String): Single<Result<Concept>>
}
