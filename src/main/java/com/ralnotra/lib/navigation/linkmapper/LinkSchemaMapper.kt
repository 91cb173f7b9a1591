package com.ralnotra.lib.navigation.linkmapper

import com.ralnotra.core.navigation.models.RouteInstance

/**
 * A mapper, used to parse different schemas
 * of strings, creating a [RouteInstance].
 */
interface LinkSchemaMapper {

    /**
     * NavigationLinkMapperImpl translates a link only through the first mapper for which this
     * returns true.
     */
    fun supports(link: String): Boolean

    /**
     * Takes in the string with a supported link schema
     * and converts it into a proper [RouteInstance],
     * which can be used anywhere in KMM.
     */
    fun translateLinkToKmmRoute(link: String): RouteInstance<*>?

}
