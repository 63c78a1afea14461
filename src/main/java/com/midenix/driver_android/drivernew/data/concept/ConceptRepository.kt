/*
 * Declares the contract for loading one concept by its id in a given language, with the outcome
 * wrapped in Result.
 */
package com.midenix.driver_android.drivernew.data.concept

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.concept.Concept

import io.reactivex.Single

interface ConceptRepository {

    fun concept(conceptId: String, lang: String):
            Single<Result<Concept>>
}
