package com.ralnotra.repository.c3restaurantmenu.datasources

import app.renridex.api.menubff.v1.models.MenuQueryParamsV1
import io.ktor.http.Parameters
import io.ktor.http.parameters

/**
 * The query of the menu calls; a null field is left out.
 */
internal fun MenuQueryParamsV1.toParameters(): Parameters = parameters {
    menuVersion?.let { append("menuVersion", "$it") }
    groupId?.let { append("groupId", "$it") }
}
