/*
 * Holds separate product and category image groups and sends each URL lookup to the matching
 * group's imageUrl, so either lookup can return null.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.ProductImagesResponse.ImageGroup

class ChannelMenuImagesRepository(
    private val products: ImageGroup,
    private val categories: ImageGroup
) {

    fun categoryUrl(imageName: String?, type: ChannelMenuImageType) =
        categories.imageUrl(imageName, type)

    fun productUrl(imageName: String?, type: ChannelMenuImageType) =
        products.imageUrl(imageName, type)

}
