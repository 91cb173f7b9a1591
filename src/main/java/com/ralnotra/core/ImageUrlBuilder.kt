package com.ralnotra.core

/**
 * Builds the full URL for an image, given its name and optional size.
 */
interface ImageUrlBuilder {
    /**
     * @param imageName The name of the image.
     * @param width The desired width of the resulting image. Default is 1200px.
     * @param height The desired height of the resulting image. Default is 1200px.
     */
    fun constructImageUrl(
        imageName: String?,
        width: Int = 1200,
        height: Int = 1200,
    ): String
}
