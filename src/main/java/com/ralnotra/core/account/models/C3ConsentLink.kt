/*
 * Immutable link that pairs display text with a route of any type; footerText may be null.
 */
package com.ralnotra.core.account.models

import com.ralnotra.core.navigation.models.RouteInstance

data class C3ConsentLink(
    val text: String,
    val footerText: String?,
    val isExternal: Boolean,
    val accessibilityText: String,
    val route: RouteInstance<*>,
    val type: LinkType
)
