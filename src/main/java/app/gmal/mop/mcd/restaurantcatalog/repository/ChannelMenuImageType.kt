/*
 * Selects whether an image entry's detail-page path or its thumbnail path is used when a URL is
 * built.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

enum class ChannelMenuImageType {
    DETAIL,
    THUMBNAIL
}
