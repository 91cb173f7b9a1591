/*
 * Holds an optional menu version and group id, both null by default.
 */
package com.ralnotra.repository.c3restaurantmenu.models

data class C3MenuQueryParams(
    val menuVersion: Long? = null,
    val groupId: Long? = null
)
