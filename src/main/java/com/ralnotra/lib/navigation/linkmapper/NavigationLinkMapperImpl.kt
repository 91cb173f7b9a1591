/*
 * Resolves a link through the first injected LinkSchemaMapper that reports support for it, so the
 * order of the list sets priority.
 */
package com.ralnotra.lib.navigation.linkmapper

import com.ralnotra.core.navigation.models.RouteInstance

class NavigationLinkMapperImpl(
    private val linkSchemaMappers: List<LinkSchemaMapper>,
) : NavigationLinkMapper {

    override fun translateLinkToKmmRoute(link: String): RouteInstance<*>? {
        // Only that one mapper translates the link. A null from it, no supporting mapper, or an
        // empty list all give null.
        return linkSchemaMappers
            .firstOrNull { it.supports(link) }
            ?.translateLinkToKmmRoute(link)
    }

}
