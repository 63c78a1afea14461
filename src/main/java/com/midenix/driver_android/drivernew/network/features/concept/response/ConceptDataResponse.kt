/*
 * Response wrapper whose data holds a single ConceptDTO that may be null, alongside the errors
 * list inherited from BaseResponse.
 */
package com.midenix.driver_android.drivernew.network.features.concept.response

import com.midenix.driver_android.drivernew.network.base.BaseResponse
import com.midenix.driver_android.drivernew.network.features.concept.models.ConceptDTO

data class ConceptDataResponse (
    val data: ConceptDTO?
) : BaseResponse()
