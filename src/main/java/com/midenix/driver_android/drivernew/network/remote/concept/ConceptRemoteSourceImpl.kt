/*
 * Implements the concept fetch over ApiServices, turning the response into a domain Concept and
 * folding each failure path into Result.error, so subscribers get a Result instead of a Single
 * error for request or mapping failures.
 */
package com.midenix.driver_android.drivernew.network.remote.concept

import com.midenix.driver_android.drivernew.domain.core.Error
import com.midenix.driver_android.drivernew.domain.core.ErrorHandler
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.network.api.ApiServices
import com.midenix.driver_android.drivernew.network.base.BaseRemoteSource
import com.midenix.driver_android.drivernew.network.features.concept.models.ConceptDTO
import com.midenix.driver_android.drivernew.network.features.concept.response.ConceptDataResponse
import io.reactivex.Single
import javax.inject.Inject

class ConceptRemoteSourceImpl @Inject constructor(private val apiServices: ApiServices) :
    BaseRemoteSource(), ConceptRemoteSource {

    override fun concept(conceptId: String, lang: String): Single<Result<Concept>> {
        return apiServices.getConcept(conceptId, conceptId)
            .map { response: ConceptDataResponse ->
                if (response.data != null) {
                    Result.success(ConceptDTO.toDomain(response.data))
                } else {
                    // The error text depends only on lang, not on anything carried in the
                    // response.
                    Result.error(
                        Error(
                            ErrorHandler.tryAgainError(lang),
                        )
                    )
                }
            }
            .onErrorReturn { e ->
                Result.error(ErrorHandler.handleError(e, lang))
            }
    }

}
