/*
 * Models one advertisement as the API returns it and turns its content tag codes into display
 * flags for the UI. kotlinx.serialization decodes the JSON into the data class. The placement code
 * is decoded through a custom serializer that delegates to a shared EnumWithDefaultSerializer
 * built with Unknown as its default entry. The boolean flags and the animation overlay are read
 * from contentTagReferenceCodes, so an advert with no tags gets every flag false and no overlay.
 */
package com.ralnotra.repository.advertisement.datasources.models

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import com.ralnotra.core.models.Animation
import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
data class AdvertisementApiResponse(
    val id: Int,
    val clickThroughUrl: String? = null,
    val contentTagReferenceCodes: List<String> = emptyList(),
    val description: String? = null,
    val endDate: Instant? = null,
    val image: String? = null,
    val imageDescription: String? = null,
    val placementCode: PlacementCode,
    val title: String? = null,
    val channelCode: String? = null,
    val contentUrl: String? = null
) {
    // Flags derived from the content tags unless sent explicitly
    val isVideo: Boolean = contentTagReferenceCodes.contains(Tags.SHOW_VIDEO_COMPONENT)
    /**
     * Each flag is an exact, case-sensitive string match against one Tags constant, and the order
     * of tags in the list does not matter.
     */
    val isVideoLooped: Boolean = contentTagReferenceCodes.contains(Tags.VIDEO_SHOULD_LOOP)
    val isVideoAutoStart: Boolean = contentTagReferenceCodes.contains(Tags.VIDEO_AUTO_START)
    val isRestaurantMap: Boolean = contentTagReferenceCodes.contains(Tags.USE_NEARBY_RESTAURANTS)
    val isHalfSplashScreen: Boolean = contentTagReferenceCodes.contains(Tags.SPLASH_HALFSCREEN)
    val isFullSplashScreen: Boolean = contentTagReferenceCodes.contains(Tags.SPLASH_FULLSCREEN)

    /**
     * This is a getter with no backing field, so it is recomputed on every access and is not part
     * of the serialized form. If several tags match, the first Animation entry in declaration
     * order wins, not the first tag in the list.
     */
    val animationOverlay: Animation?
        get() = Animation.entries.firstOrNull { contentTagReferenceCodes.contains(it.contentTag) }

    /**
     * These wire strings are compared verbatim with entries of contentTagReferenceCodes, so
     * renaming one changes which adverts match it.
     */
    object Tags {
        const val ACTION_CARD_PLACEMENT_HOME = "action_card_placement_home"
        const val ACTION_CARD_PLACEMENT_DEALS = "action_card_placement_deal"
        const val ACTION_CARD_DEALS = "action_card_deals"
        const val ACTION_CARD_NOTIFICATION = "action_card_notification"
        const val ACTION_CARD_LOCATION = "action_card_location"
        const val ACTION_CARD_CONSENT = "action_card_consent"
        const val COLORIZE = "card_colorize"
        const val HIDE_TITLE = "hide_title"
        const val HIDE_BODY = "hide_body"
        const val HIDE_READ_MORE = "hide_read_more"
        const val SHOW_COUNTDOWN_TIMER = "show_countdown_timer"
        const val SHOW_VIDEO_COMPONENT = "show_video_component"
        const val VIDEO_SHOULD_LOOP = "video_should_loop"
        const val VIDEO_AUTO_START = "video_auto_start"
        const val USE_NEARBY_RESTAURANTS = "use_nearby_restaurants"
        const val SPLASH_HALFSCREEN = "splash_halfscreen"
        const val SPLASH_FULLSCREEN = "splash_fullscreen"
    }

    /**
     * serialName is the short code sent by the API, for example "CD" maps to NewsStory and "FS" to
     * Feature.
     */
    @Serializable(with = PlacementCodeSerializer::class)
    enum class PlacementCode(override val serialName: String) : GmalApiResponseEnum {
        ActionCard("B"),
        NewsStory("CD"),
        BonusBanner("NAV"),
        Feature("FS"),
        Unknown("-Unknown-");

        companion object {
            /**
             * Groups the two placements handled as news content, so callers can test membership
             * instead of comparing against each code.
             */
            val newsPlacementCodes: List<PlacementCode> = listOf(NewsStory, Feature)
        }
    }

    /**
     * All three overrides go to one private enumSerializer instance, so the descriptor, decoding
     * and encoding always agree on names and on the Unknown default.
     */
    object PlacementCodeSerializer : KSerializer<PlacementCode> {
        private val enumSerializer = EnumWithDefaultSerializer(
            "PlacementCode",
            PlacementCode.Unknown,
            PlacementCode.entries
        )

        override val descriptor: SerialDescriptor
            get() = enumSerializer.descriptor

        override fun deserialize(decoder: Decoder): PlacementCode {
            return enumSerializer.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: PlacementCode) {
            enumSerializer.serialize(encoder, value)
        }
    }

    @Serializable(with = VideoOrientationSerializer::class)
    enum class VideoOrientation(override val serialName: String) : GmalApiResponseEnum {
        Portrait("Portrait"),
        Landscape("Landscape"),
        Both("Both"),
        Unknown("-Unknown-")
    }

    /**
     * Mirrors PlacementCodeSerializer, except that the wire names here equal the entry names and
     * Unknown is passed as the default entry.
     */
    object VideoOrientationSerializer : KSerializer<VideoOrientation> {
        private val enumSerializer = EnumWithDefaultSerializer(
            "VideoOrientation",
            VideoOrientation.Unknown,
            VideoOrientation.entries
        )

        override val descriptor: SerialDescriptor
            get() = enumSerializer.descriptor

        override fun deserialize(decoder: Decoder): VideoOrientation {
            return enumSerializer.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: VideoOrientation) {
            enumSerializer.serialize(encoder, value)
        }
    }
}
