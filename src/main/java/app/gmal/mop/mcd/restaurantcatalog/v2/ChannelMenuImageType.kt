/*
 * Names the two image variants that an image URL lookup chooses between.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

enum class ChannelMenuImageType {
    DETAIL,
    THUMBNAIL
}
