/*
 * Builds a shortcut card from a response item. The companion's from() derives two values from one
 * url: an analytics string and a navigation route obtained from the supplied NavigationLinkMapper.
 * A url the mapper cannot translate fails the whole conversion.
 */
package com.ralnotra.repository.advertisement.models

import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.repository.advertisement.datasources.models.AdvertismentShortcutResponseItem
import io.ktor.http.Url
import io.ktor.http.protocolWithAuthority

data class AdvertisementShortcutCard(
    val id: String,
    val name: String,
    val image: String,
    val analyticsRoute: String,
    val clickThroughRoute: RouteInstance<*>
) {
    companion object {
        internal fun from(
            card: AdvertismentShortcutResponseItem,
            linkMapper: NavigationLinkMapper
        ): AdvertisementShortcutCard {
            return AdvertisementShortcutCard(
                id = card.id,
                name = card.name,
                image = card.image,
                analyticsRoute = Url(card.url).protocolWithAuthority,
                clickThroughRoute = linkMapper.translateLinkToKmmRoute(card.url).let {
                    when (it) {
                        // A card never exists without a route: an untranslatable url throws
                        // ContentConfigurationException instead of being skipped.
                        null -> throw ContentConfigurationException("${card.url} is not a parsable KmmRoute")
                        else -> it
                    }
                }
            )
        }
    }
}
