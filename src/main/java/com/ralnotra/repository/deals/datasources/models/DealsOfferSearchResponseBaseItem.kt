/*
 * Describes one deal search result from the API as a sealed, serializable base type whose concrete
 * subclasses supply every abstract field. From those fields it computes an offer key and three
 * flags that mark a reward instance the user already holds. It also nests the payload types for
 * category, carts, codes, reservations and images. The three enums each route encoding and
 * decoding through an EnumWithDefaultSerializer built with one chosen default entry.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import com.ralnotra.repository.deals.models.DealsOfferCodeType
import com.ralnotra.repository.deals.utils.isHiddenLoyaltyCardReward
import kotlin.time.Instant
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
sealed class DealsOfferSearchResponseBaseItem {

    /**
     * Must hold a decimal Int string, because offerKey parses it with toInt().
     */
    abstract val id: String
    abstract val offerInstanceId: String?
    abstract val offerReservation: OfferReservation?
    abstract val contentTags: List<String>
    abstract val category: Category?
    abstract val endDate: Instant
    abstract val codeType: DealsOfferCodeType
    abstract val daysOfWeek: List<DayOfWeek>?
    abstract val dailyEndTime: LocalTime?
    abstract val remainingRedemptions: Int?
    abstract val startDate: Instant
    abstract val images: List<ImageResponseItem>
    abstract val activeCarts: List<ActiveCart>
    abstract val contentUrl: String?
    abstract val activeCode: ActiveCode?
    abstract val dailyStartTime: LocalTime?
    abstract val codeExpiryInMinutes: Int?
    abstract val offerState: OfferState
    abstract val offerType: OfferType
    abstract val title: String

    /**
     * Recomputed on every access, and toInt() throws NumberFormatException for a non-numeric id.
     * For example, id "123" with offerInstanceId "a1" gives DealsOfferKey(123, "a1").
     */
    val offerKey: DealsOfferKey
        get() = DealsOfferKey(this.id.toInt(), this.offerInstanceId)

    /**
     * True only for an instanced reward that is in the Active state and whose contentTags do not
     * pass the isHiddenLoyaltyCardReward check.
     */
    val isEdgeCase: Boolean
        get() = offerType == OfferType.Reward && offerInstanceId != null && offerState == OfferState.Active && !contentTags.isHiddenLoyaltyCardReward

    /**
     * Builds a new list on each read. An instanced reward in Renewable gives true, while the same
     * reward in InCart, InMopCart, RedeemedNotBurnt or Active gives false.
     */
    val isReturnUnburned: Boolean
        get() = offerType == OfferType.Reward && offerInstanceId != null && offerState in listOf(
            OfferState.Respawning,
            OfferState.Renewable,
            OfferState.NotInDayWindow,
            OfferState.NotInTimeWindow
        )

    /**
     * The two flags never hold at once, because isEdgeCase needs Active and isReturnUnburned
     * excludes it.
     */
    val isAlreadyPurchasedReward: Boolean
        get() = isReturnUnburned || isEdgeCase

    @Serializable
    data class Category(
        val id: Int,
        val name: String?
    )

    @Serializable
    data class ActiveCart(
        val cartId: String,
        val cartApplication: ApplicationType
    )

    @Serializable
    data class ActiveCode(
        val code: String,
        val expiration: Instant?,
        val whenRedeemed: Instant
    )

    @Serializable
    data class OfferReservation(
        val id: String,
        val expiryTimeUtc: Instant?,
        val reservedUtc: Instant?
    )

    @Serializable(with = ImageType.Serializer::class)
    enum class ImageType(override val serialName: String) : GmalApiResponseEnum {
        Default("Default"),
        Alternative("Alternative");

        /**
         * Forwards the descriptor, serialize and deserialize calls to one shared
         * EnumWithDefaultSerializer that is given Default as its default entry.
         */
        object Serializer : KSerializer<ImageType> {
            private val enumSerializer = EnumWithDefaultSerializer("ImageType", Default, ImageType.entries)

            override val descriptor: SerialDescriptor
                get() = enumSerializer.descriptor

            override fun serialize(encoder: Encoder, value: ImageType) =
                enumSerializer.serialize(encoder, value)

            override fun deserialize(decoder: Decoder): ImageType =
                enumSerializer.deserialize(decoder)
        }
    }

    @Serializable
    data class ImageResponseItem(
        val type: ImageType,
        val file: String,
        val description: String
    )

    /**
     * Prefers the first Default image and otherwise takes the first Alternative one. ImageType has
     * only these two entries, so the result is null only when images is empty.
     */
    fun offerImage(): ImageResponseItem? {
        return images.firstOrNull { it.type == ImageType.Default }
            ?: images.firstOrNull { it.type == ImageType.Alternative }
    }

    @Serializable(with = OfferType.Serializer::class)
    enum class OfferType(override val serialName: String) : GmalApiResponseEnum {
        Offer("Offer"),
        Reward("Reward");

        object Serializer : KSerializer<OfferType> {
            /**
             * Offer is the default entry here, not Reward, so the reward-only flags above stay
             * false for that value.
             */
            private val enumSerializer = EnumWithDefaultSerializer("OfferType", Offer, OfferType.entries)

            override val descriptor: SerialDescriptor
                get() = enumSerializer.descriptor

            override fun serialize(encoder: Encoder, value: OfferType) =
                enumSerializer.serialize(encoder, value)

            override fun deserialize(decoder: Decoder): OfferType =
                enumSerializer.deserialize(decoder)
        }
    }

    @Serializable(with = OfferState.Serializer::class)
    enum class OfferState(override val serialName: String) : GmalApiResponseEnum {
        Active("Active"),
        NotInDayWindow("NotInDayWindow"),
        NotInTimeWindow("NotInTimeWindow"),
        RedeemedNotBurnt("RedeemedNotBurnt"),
        Renewable("Renewable"),
        Respawning("Respawning"),
        InCart("InCart"),
        InMopCart("InMopCart");

        object Serializer : KSerializer<OfferState> {
            /**
             * Active is passed as the default entry, and Active is the state that isEdgeCase tests
             * for.
             */
            private val enumSerializer = EnumWithDefaultSerializer("OfferState", Active, OfferState.entries)

            override val descriptor: SerialDescriptor
                get() = enumSerializer.descriptor

            override fun serialize(encoder: Encoder, value: OfferState) =
                enumSerializer.serialize(encoder, value)

            override fun deserialize(decoder: Decoder): OfferState =
                enumSerializer.deserialize(decoder)
        }
    }
}
