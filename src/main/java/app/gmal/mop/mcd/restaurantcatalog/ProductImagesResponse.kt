/*
 * Serializable model of an image response: products and categories each carry a URL prefix and a
 * map from key to two image strings.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductImagesResponse(
    @SerialName("products") val products: ImageGroup,
    @SerialName("categories") val categories: ImageGroup,
) {
    @Serializable
    data class ImageGroup(
        val urlPrefix: String,
        val images: Map<String, Images>,
    ) {
        /**
         * The JSON keys pdp and thb fill these two properties.
         */
        @Serializable
        data class Images(
            @SerialName("pdp") val productDetailPage: String,
            @SerialName("thb") val productThumbnail: String,
        )
    }
}
