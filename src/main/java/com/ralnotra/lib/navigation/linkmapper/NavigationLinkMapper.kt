package com.ralnotra.lib.navigation.linkmapper

import com.ralnotra.core.navigation.models.RouteInstance

/**
 * A null result means no route could be produced for the link.
 */
interface NavigationLinkMapper {

    /**
     * Takes in the string with a supported link schema
     * and converts it into a proper [RouteInstance],
     * which can be used anywhere in KMM.
     */
    fun translateLinkToKmmRoute(link: String): RouteInstance<*>?

}
