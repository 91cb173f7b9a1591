/*
 * Holds one social media entry that kotlinx serialization can read and write.
 */
package com.ralnotra.repository.advertisement.datasources.models

import kotlinx.serialization.Serializable

/**
 * Unlike the shortcut item, id must be supplied and is not derived from name.
 */
@Serializable
data class AdvertismentSocialMediaResponseItem(
    val id: String,
    val name: String,
    val logo: String,
    val url: String
)
