/*
 * Builds a social media card from a response item, mapping its url into a navigation route with
 * the given NavigationLinkMapper.
 */
package com.ralnotra.repository.advertisement.models

import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.repository.advertisement.datasources.models.AdvertismentSocialMediaResponseItem

data class AdvertisementSocialMediaCard(
    val id: String,
    val name: String,
    val logo: String,
    val analyticsRoute: String,
    val clickThroughRoute: RouteInstance<*>
) {
    companion object {
        /**
         * The analytics value is the whole url, unchanged, unlike the host-only value the shortcut
         * card stores.
         */
        internal fun from(
            card: AdvertismentSocialMediaResponseItem,
            linkMapper: NavigationLinkMapper
        ) = AdvertisementSocialMediaCard(
            id = card.id,
            name = card.name,
            logo = card.logo,
            analyticsRoute = card.url,
            clickThroughRoute = linkMapper.translateLinkToKmmRoute(card.url).let {
                when (it) {
                    // A null translation aborts the conversion with ContentConfigurationException,
                    // so the route property is never null.
                    null -> throw ContentConfigurationException("${card.url} is not a parsable KmmRoute")
                    else -> it
                }
            }
        )
    }
}
