/*
 * Decodes loyalty program entries from JSON with kotlinx.serialization, where the value of the
 * "type" key picks the concrete subclass. Both subclasses override the same shared fields, and
 * each adds its own starting counts.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class DealsLoyaltyProgramResponseItem {

    abstract val contentTags: List<String>
    abstract val title: String
    abstract val subtitle: String
    abstract val description: String?
    abstract val instructions: String?
    abstract val termsAndConditions: String?
    abstract val programImage: ProgramImage?
    abstract val id: Int
    /**
     * Both subclasses default this to an empty list, so JSON that omits "rewards" still decodes.
     */
    abstract val rewards: List<DealsLoyaltyRewardResponseItem>

    /**
     * Adds a starting stamp count and a required stamp count.
     */
    @Serializable
    @SerialName("StampProgram")
    data class StampProgram(
        override val contentTags: List<String>,
        override val title: String,
        override val subtitle: String,
        override val description: String?,
        override val instructions: String?,
        override val termsAndConditions: String?,
        override val programImage: ProgramImage?,
        override val id: Int,
        override val rewards: List<DealsLoyaltyRewardResponseItem> = emptyList(),
        val initialStampCount: Int,
        val requiredStampCount: Int,
    ) : DealsLoyaltyProgramResponseItem()

    /**
     * Adds only a starting point balance.
     */
    @Serializable
    @SerialName("PointsProgram")
    data class PointsProgram(
        override val contentTags: List<String>,
        override val title: String,
        override val subtitle: String,
        override val description: String?,
        override val instructions: String?,
        override val termsAndConditions: String?,
        override val programImage: ProgramImage?,
        override val id: Int,
        override val rewards: List<DealsLoyaltyRewardResponseItem> = emptyList(),
        val initialPoints: Int
    ) : DealsLoyaltyProgramResponseItem()

    /**
     * Declared inside the sealed class but does not extend it, so it takes no discriminator.
     */
    @Serializable
    data class ProgramImage(
        val description: String?,
        val image: String?,
    )
}
