/*
 * Models a points-history payload for kotlinx.serialization: the response holds a list of items,
 * each recording a request time, requested and allocated points, card and venue identifiers, and
 * an optional transaction type and subtype. Subtype decoding goes through a custom serializer,
 * while the type uses the default enum encoding.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
data class DealsPointsHistoryResponse(
    val pointsRequests: List<DealsPointsHistoryResponseItem>
) {
    /**
     * The two type fields default to null, so a payload that omits those keys still decodes.
     */
    @Serializable
    data class DealsPointsHistoryResponseItem(
        val dateRequested: Instant,
        val extendedData: String?,
        val note: String?,
        val loyaltyCardId: Int,
        val loyaltyCardInstance: String?,
        val pointsAllocated: Int,
        val pointsRequested: Int,
        val transactionId: String,
        val activatedOfferId: Int?,
        val isPointsExpiry: Boolean,
        val isInitialPointsAllocation: Boolean,
        val venueId: Int?,
        val externalVenueId: Int?,
        val transactionType: TransactionType? = null,
        val transactionSubType: TransactionSubType? = null
    )

    @Serializable(with = TransactionSubType.Serializer::class)
    enum class TransactionSubType(override val serialName: String) : GmalApiResponseEnum {
        InitialPoints("InitialPoints"),
        Reversal("Reversal"),
        Return("Return"),
        ManualAdjustment("ManualAdjustment"),
        Unknown("Unknown");

        // Unrecognised values decode as Unknown
        object Serializer : KSerializer<TransactionSubType> by EnumWithDefaultSerializer(
            "TransactionSubType",
            Unknown,
            entries
        )

    }

    /**
     * Uses plain enum serialization with no fallback, so an unlisted string fails decoding instead
     * of mapping to a default entry.
     */
    @Serializable
    enum class TransactionType {
        EarnPoints,
        SpendPoints,
        ExpirePoints
    }
}
