/*
 * Reads advertisement settings from a RemoteConfig instance and returns them as typed values
 * through the AdvertisementRemoteConfigDataSource interface. Each getter maps one key from the
 * nested Keys object to one RemoteConfig lookup. Where a lookup can yield null, it falls back to a
 * default color string for the countdown color and to an empty list for the two JSON-decoded
 * lists. The geofence flag reads no key and returns a constant. No state is held, so every call
 * goes back to RemoteConfig.
 */
package com.ralnotra.repository.advertisement.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.advertisement.datasources.models.AdvertismentShortcutResponseItem
import com.ralnotra.repository.advertisement.datasources.models.AdvertismentSocialMediaResponseItem
import kotlinx.serialization.builtins.ListSerializer
import kotlin.time.Instant

class AdvertisementRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : AdvertisementRemoteConfigDataSource {

    // Points Expiration
    override fun getExpirePointsHideActionCard(): Boolean =
        remoteConfig.getBoolean(Keys.LOYALTY_EXPIRE_POINTS_HIDE_ACTION_CARD)

    /**
     * RemoteConfig yields a Long, and toInt keeps only its low 32 bits, so values outside the Int
     * range do not come through unchanged; the news limit below is read the same way.
     */
    override fun getExpirePointsShowNextInDays(): Int =
        remoteConfig.getLong(Keys.LOYALTY_EXPIRE_POINTS_SHOW_IN_NEXT_DAYS).toInt()

    // Geofence
    override fun getGeofenceEnabled(): Boolean =
        false

    // News
    override fun getNewsCountdownColor(): String =
        remoteConfig.getStringOrNull(Keys.NEWS_COUNTDOWN_COLOR_KEY) ?: Keys.DEFAULT_NEWS_COUNTDOWN_COLOR

    override fun getNewsCountdownShowDays(): Boolean =
        remoteConfig.getBoolean(Keys.NEWS_SHOW_DAYS_KEY)

    override fun getNewsCountdownShowHours(): Boolean =
        remoteConfig.getBoolean(Keys.NEWS_SHOW_HOURS_KEY)

    override fun getNewsCountdownShowMinutes(): Boolean =
        remoteConfig.getBoolean(Keys.NEWS_SHOW_MINUTES_KEY)

    override fun getNewsCountdownShowSeconds(): Boolean =
        remoteConfig.getBoolean(Keys.NEWS_SHOW_SECONDS_KEY)

    override fun getNewsCountdownTimeStamp(): Instant? =
        remoteConfig.getDateOrNull(Keys.NEWS_COUNTDOWN_TIMESTAMP_KEY)

    override fun getNewsLimit(): Int =
        remoteConfig.getLong(Keys.NEWS_LIMIT_KEY).toInt()

    /**
     * getJsonOrNull decodes with the serializer carried by the JsonKey, and a null result becomes
     * an empty list, so callers always get a list.
     */
    override fun getNewsShortcuts(): List<AdvertismentShortcutResponseItem> =
        remoteConfig.getJsonOrNull(Keys.NEWS_SHORTCUTS) ?: listOf()

    // User Review
    override fun getShowUserReview(): Boolean =
        remoteConfig.getBoolean(Keys.HOME_SHOW_USER_REVIEW)

    override fun getSocialMediaCards(): List<AdvertismentSocialMediaResponseItem> =
        remoteConfig.getJsonOrNull(Keys.NEWS_SOCIAL_MEDIA_CARDS_KEY) ?: listOf()

    /**
     * The JsonKey entries pair a key name with the list serializer used to decode it. The string
     * constants are keys for the plain typed getters, except DEFAULT_NEWS_COUNTDOWN_COLOR, which
     * is the fallback value returned when the color key yields null.
     */
    object Keys {
        val NEWS_SOCIAL_MEDIA_CARDS_KEY = JsonKey(
            key = "news_social_media_cards",
            serializer = ListSerializer(
                AdvertismentSocialMediaResponseItem.serializer()
            )
        )
        val NEWS_SHORTCUTS = JsonKey(
            key = "news_shortcuts",
            serializer = ListSerializer(
                AdvertismentShortcutResponseItem.serializer()
            )
        )

        const val HOME_SHOW_USER_REVIEW = "home_show_user_review_v2"

        const val DEFAULT_NEWS_COUNTDOWN_COLOR = "000000"
        const val LOYALTY_EXPIRE_POINTS_HIDE_ACTION_CARD = "loyalty_expirePoints_hideActionCard"
        const val LOYALTY_EXPIRE_POINTS_SHOW_IN_NEXT_DAYS = "loyalty_expirePoints_showNextInDays"
        const val NEWS_COUNTDOWN_COLOR_KEY = "news_countdown_fontColor"
        const val NEWS_COUNTDOWN_TIMESTAMP_KEY = "news_countdown_timestamp"
        const val NEWS_LIMIT_KEY = "news_maximumNewsItemsLoadingLimit"
        const val NEWS_SHOW_DAYS_KEY = "news_countdown_showDays"
        const val NEWS_SHOW_HOURS_KEY = "news_countdown_showHours"
        const val NEWS_SHOW_MINUTES_KEY = "news_countdown_showMinutes"
        const val NEWS_SHOW_SECONDS_KEY = "news_countdown_showSeconds"
    }
}
