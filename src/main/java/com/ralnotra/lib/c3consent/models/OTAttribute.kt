/*
 * Immutable record of seven nullable strings, serializable through kotlinx.serialization.
 */
package com.ralnotra.lib.c3consent.models

import kotlinx.serialization.Serializable

/**
 * The generated serializer keys each property by its declared name.
 */
@Serializable
data class OTAttribute(
    val market: String?,
    val purposeType: String?,
    val subscriptionId: String?,
    val categoryId: String?,
    val icon: String?,
    val title: String?,
    val link: String?
)
