/*
 * Holds one recorded activity as a serializable record: an id, source time with its offset text,
 * integer action type and creation instant, plus optional action, location, merchant, venue and
 * item fields.
 */
package com.ralnotra.repository.activity.models

import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * The first five fields have no default and must appear in decoded input, while every later field
 * defaults to null and may be omitted.
 */
@Serializable
data class ActivityEntity(
    val id: String,
    val sourceActivityTime: Instant,
    val sourceActivityTimeZoneOffset: String,
    val actionTypeCode: Int,
    val creationDate: Instant,
    val actionCode: String? = null,
    val actionValue1: String? = null,
    val actionValue2: String? = null,
    val actionValue3: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationSource: String? = null,
    val locationAccuracy: Double? = null,
    val merchantId: Int? = null,
    val venueId: Int? = null,
    val itemId: Int? = null,
    val itemCode: String? = null
)
