/*
 * Implements ConceptRepository by passing the concept id and language straight to the injected
 * remote source. It adds no caching, no session data and no error mapping of its own.
 */
package com.midenix.driver_android.drivernew.data.concept

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource

import io.reactivex.Single

import javax.inject.Inject

class ConceptRepositoryImpl @Inject constructor(
    private val conceptRemoteSource: ConceptRemoteSource
) : ConceptRepository {

    override fun concept(conceptId: String, lang: String):
            Single<Result<Concept>> =
        conceptRemoteSource.concept(conceptId, lang)
}
