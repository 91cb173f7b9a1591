/*
 * Groups the three lists of parsed advertisement content that travel together.
 */
package com.ralnotra.repository.advertisement.models

data class AdvertisementApiContent(
    val newsContent: List<AdvertisementNewsContent>,
    val actionCards: List<AdvertisementActionCard>,
    val bonusBanners: List<AdvertisementBonusBanner>,
)
