package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A full list of product images
 */
@Serializable
data class ProductImagesResponse(
    val products: ImageGroup,
    val categories: ImageGroup,
) {
    /**
     * Wrapper for product and category images
     */
    @Serializable
    data class ImageGroup(
        val urlPrefix: String,
        val images: Map<String, Images>,
    ) {
        /**
         * Image urls
         */
        @Serializable
        data class Images(
            /** Product detail page */
            @SerialName("pdp") val productDetailPage: String,
            /** Product thumbnail */
            @SerialName("thb") val productThumbnail: String,
            /** Alternative text strings */
            @SerialName("altText") val altTextStrings: Map<String, String> = emptyMap(),
        )
    }
}
