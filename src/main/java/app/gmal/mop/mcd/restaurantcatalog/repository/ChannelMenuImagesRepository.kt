/*
 * Builds image URLs and alt texts for products and categories, each from its own image group. URL
 * lookups use the default image key when the name is null or blank. They then pick the detail or
 * thumbnail path by type and prepend the group's urlPrefix. Alt-text lookups take the entry's
 * string for the fixed languageCountryCode.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse

/**
 * Key used for null or blank names. If the group's map lacks it, such names yield null.
 */
private const val DEFAULT_IMG = "default-img.png"

class ChannelMenuImagesRepository(
        private val products: ProductImagesResponse.ImageGroup,
        private val categories: ProductImagesResponse.ImageGroup,
        private val languageCountryCode: String
) {

    fun productUrl(imageName: String?, type: ChannelMenuImageType): String? {
        // A non-blank name that is missing from the map returns null and does not fall back to
        // DEFAULT_IMG.
        val image = products.images[if (imageName.isNullOrBlank()) {
            DEFAULT_IMG
        } else {
            imageName
        }] ?: return null
        val concatUrl = when (type) {
            ChannelMenuImageType.DETAIL -> image.productDetailPage
            ChannelMenuImageType.THUMBNAIL -> image.productThumbnail
        }
        // Plain concatenation with no separator: prefix "p/" and path "a.png" give "p/a.png".
        return "${products.urlPrefix}$concatUrl"
    }

    fun categoryUrl(imageName: String?, type: ChannelMenuImageType): String? {
        // Same flow as productUrl, but over the categories group, still reading the
        // productDetailPage and productThumbnail fields.
        val image = categories.images[if (imageName.isNullOrBlank()) {
            DEFAULT_IMG
        } else {
            imageName
        }] ?: return null
        val concatUrl = when (type) {
            ChannelMenuImageType.DETAIL -> image.productDetailPage
            ChannelMenuImageType.THUMBNAIL -> image.productThumbnail
        }
        return "${categories.urlPrefix}$concatUrl"
    }

    fun productAccessibilityString(imageName: String?): String? {
        // Unlike the URL lookups, a blank name gets no default image here. A missing image or a
        // missing language entry also gives null.
        if (imageName.isNullOrBlank()) {
            return null
        }
        return products.images[imageName]?.let {
            it.altTextStrings[languageCountryCode]
        }
    }

    fun categoryAccessibilityString(imageName: String?): String? {
        if (imageName.isNullOrBlank()) {
            return null
        }
        return categories.images[imageName]?.let {
            it.altTextStrings[languageCountryCode]
        }
    }
}
