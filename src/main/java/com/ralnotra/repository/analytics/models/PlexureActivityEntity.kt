/*
 * Holds one activity record decoded from JSON, where several alternative source keys feed the same
 * generic field, so differently keyed inputs land in one shape.
 */
package com.ralnotra.repository.analytics.models

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding fails when id, either timestamp or the offset is missing, while other absent fields
 * become null. Alternative names apply only when decoding, so encoding writes the property names.
 */
@Serializable
data class PlexureActivityEntity(
    @JsonNames("ad_id", "offer_id", "loyalty_card_id") val itemId: Int? = null,
    @JsonNames("item_code") val itemCode: String? = null,
    @JsonNames("action_type_code") val actionTypeCode: Int? = null,
    @JsonNames("action_code", "placement_code") val actionCode: String? = null,
    @JsonNames("offer_type", "channel_code") val actionValue1: String? = null,
    val id: String,
    val sourceActivityTime: Instant,
    val sourceActivityTimeZoneOffset: String,
    val creationDate: Instant,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationSource: String? = null,
    val locationAccuracy: Double? = null,
    val merchantId: Int? = null,
    val venueId: Int? = null,
    val actionValue2: String? = null,
    val actionValue3: String? = null
)
