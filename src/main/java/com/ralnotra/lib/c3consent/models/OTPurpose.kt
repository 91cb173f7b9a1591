/*
 * Immutable serializable model of one consent purpose, holding its text, status, version,
 * lifespan, dates, ordering, attribute lists and custom preferences, with every field nullable.
 */
package com.ralnotra.lib.c3consent.models

import kotlinx.serialization.Serializable

/**
 * Only detail has a default, so under default Json settings it is the only field that may be left
 * out of the input.
 */
@Serializable
data class OTPurpose (

    val id: String?,
    val label: String?,
    val description: String?,
    val consentStatus: Int?,
    val version: Int?,
    val consentLifeSpan: Int?,
    val createdDate: String?,
    val lastModifiedDate: String?,
    val detail: String? = null,
    val expiryDateType: String?,
    val order: Int?,
    val attributes: Map<String, List<String>>?,
    val customPreferences: List<CustomPreference>?,
    val reconsent: Boolean?
)
