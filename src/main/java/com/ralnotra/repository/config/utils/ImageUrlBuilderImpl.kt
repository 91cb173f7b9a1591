/*
 * Builds image URLs from the configured image prefix and tenant id. It clamps the requested sizes
 * and returns a fixed marker when no URL can be formed.
 */
package com.ralnotra.repository.config.utils

import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.repository.config.ConfigRepository

class ImageUrlBuilderImpl constructor(
    private val configRepository: ConfigRepository
) : ImageUrlBuilder {

    override fun constructImageUrl(
        imageName: String?,
        width: Int,
        height: Int
    ): String {
        val offerImagePrefix = configRepository.config.offerImagePrefix
        val tenantId = configRepository.config.tenantId
        if (imageName != null && offerImagePrefix != null) {
            // Sizes clamp to 10..1200, so a 5 by 2000 request gives /xy/10/1200. A null tenantId
            // is written as the text null.
            return "$offerImagePrefix/xy/${width.coerceIn(10, 1200)}/${height.coerceIn(10, 1200)}?" +
                "path=$imageName&tId=$tenantId&imageFormat=jpeg"
        }
        return NO_IMAGE
    }

    companion object {
        const val NO_IMAGE = "noimage"
    }
}
