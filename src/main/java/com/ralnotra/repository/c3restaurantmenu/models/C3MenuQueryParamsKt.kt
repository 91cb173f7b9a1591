/*
 * Copies menuVersion and groupId field for field between the domain C3MenuQueryParams and the API
 * MenuQueryParamsV1, in both directions.
 */
@file:JvmName("C3MenuQueryParamsKt")

package com.ralnotra.repository.c3restaurantmenu.models

import app.renridex.api.menubff.v1.models.MenuQueryParamsV1

fun C3MenuQueryParams.toApi(): MenuQueryParamsV1 {
    return MenuQueryParamsV1(
        menuVersion = menuVersion,
        groupId = groupId
    )
}

fun MenuQueryParamsV1.toDomain(): C3MenuQueryParams {
    return C3MenuQueryParams(
        menuVersion = menuVersion,
        groupId = groupId
    )
}
