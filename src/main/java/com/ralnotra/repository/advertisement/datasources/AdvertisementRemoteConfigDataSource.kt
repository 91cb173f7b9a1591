/*
 * Declares the remote configuration values that advertisement code reads synchronously. They cover
 * points-expiry and user-review flags, the geofence switch and a news limit. They also include
 * social media and shortcut item lists and the settings of a news countdown. The countdown
 * timestamp is nullable, so it may be absent.
 */
package com.ralnotra.repository.advertisement.datasources

import com.ralnotra.repository.advertisement.datasources.models.AdvertismentShortcutResponseItem
import com.ralnotra.repository.advertisement.datasources.models.AdvertismentSocialMediaResponseItem

import kotlin.time.Instant

interface AdvertisementRemoteConfigDataSource {
    fun getExpirePointsHideActionCard(): Boolean
    fun getExpirePointsShowNextInDays(): Int
    fun getShowUserReview(): Boolean
    fun getGeofenceEnabled(): Boolean
    fun getNewsLimit(): Int
    fun getSocialMediaCards(): List<AdvertismentSocialMediaResponseItem>
    fun getNewsShortcuts(): List<AdvertismentShortcutResponseItem>

    fun getNewsCountdownColor(): String
    fun getNewsCountdownShowDays(): Boolean
    fun getNewsCountdownShowHours(): Boolean
    fun getNewsCountdownShowMinutes(): Boolean
    fun getNewsCountdownShowSeconds(): Boolean
    fun getNewsCountdownTimeStamp(): Instant?
}
