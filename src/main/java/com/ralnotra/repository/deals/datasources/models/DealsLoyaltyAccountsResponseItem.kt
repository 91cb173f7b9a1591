/*
 * Models loyalty account entries from a JSON response as a sealed hierarchy, where
 * kotlinx.serialization reads the "type" field to choose a points or stamp account, each carrying
 * the shared id and programId.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "type" value must match a subclass SerialName, and with no default deserializer registered,
 * any other value makes decoding fail.
 */
@Serializable
@JsonClassDiscriminator("type")
public sealed class DealsLoyaltyAccountsResponseItem {
    public abstract val id: String

    public abstract val programId: Int

    /**
     * Decoded when "type" is "PointsAccount", adding pointsBalance.
     */
    @Serializable
    @SerialName("PointsAccount")
    public data class PointsAccount(
            override val id: String,
            override val programId: Int,
            public val pointsBalance: Int,
    ) : DealsLoyaltyAccountsResponseItem()

    /**
     * Decoded when "type" is "StampAccount", adding stampCount instead of a balance.
     */
    @Serializable
    @SerialName("StampAccount")
    public data class StampAccount(
            override val id: String,
            override val programId: Int,
            public val stampCount: Int,
    ) : DealsLoyaltyAccountsResponseItem()
}
