package com.ralnotra.repository.advertisement.datasources.models

import kotlinx.serialization.Serializable
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Items with the same name get the same Base64 id, so duplicate names give duplicate ids.
 */
@Serializable
data class AdvertismentShortcutResponseItem(
    val name: String,
    val image: String,
    val url: String
) {
    // Serialized, but left out of equals, hashCode, toString and copy; defaults to the Base64 of the name
    @OptIn(ExperimentalEncodingApi::class)
    val id: String = Base64.encode(name.encodeToByteArray())
}
