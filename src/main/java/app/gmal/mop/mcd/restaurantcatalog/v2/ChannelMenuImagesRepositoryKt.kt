/*
 * Builds an image URL by joining a group's urlPrefix with the detail or thumbnail value of a named
 * image entry.
 */
@file:JvmName("ChannelMenuImagesRepositoryKt")

package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.ProductImagesResponse.ImageGroup

private fun ImageGroup.Images.ofType(type: ChannelMenuImageType) = when (type) {
    ChannelMenuImageType.DETAIL -> productDetailPage
    ChannelMenuImageType.THUMBNAIL -> productThumbnail
}

private const val DEFAULT_IMAGE_NAME = "default-img.png"

/**
 * A null or blank name falls back to DEFAULT_IMAGE_NAME, so "" looks up "default-img.png". If the
 * group has no entry under the chosen name, the result is null.
 */
internal fun ImageGroup.imageUrl(imageName: String?, type: ChannelMenuImageType) =
    (if (imageName == null || imageName.isBlank()) DEFAULT_IMAGE_NAME else imageName)
        .let(images::get)
        ?.let {
            urlPrefix + it.ofType(type)
        }
