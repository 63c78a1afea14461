/*
 * Holds one concept record: a type, an id and its attribute details. Both strings are nullable and
 * default to empty.
 */
package com.midenix.driver_android.drivernew.domain.models.concept

class Concept(
    val type: String? = "",
    val id: String? = "",
    val attributes: ConceptAttributes
){

}
