package com.ralnotra.lib.navigation.linkmapper

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance

class ExternalLinkMapper : LinkSchemaMapper {

    // Any link that does not start with one of the listed schemes is treated as external.
    override fun supports(link: String): Boolean = listOf(LinkPrefixes.GMAL_LINK).all {
        // The prefix match is case-sensitive.
        !link.startsWith(it)
    }

    override fun translateLinkToKmmRoute(link: String): RouteInstance<*> {
        // Throws IllegalArgumentException for links that start with a listed scheme, so check
        // supports first.
        require(supports(link)) { "ExternalLinkMapper does not support the link: $link" }
        return RouteInstance.from(Route.ExternalUrl, link)
    }
}
