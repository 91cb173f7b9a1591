/*
 * Declares quantity rules as member extension functions on menu product choices and
 * customizations: default, minimum and maximum for choices, and minimum and maximum for
 * customizations. Callers can only use them with an implementation in scope.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse

internal interface QuantityRepository {
    fun RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.ProductChoice.calculateDefaultQuantity(): Int
    fun RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.Customization.calculateMaxQuantity(): Int
    fun RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.ProductChoice.calculateMaxQuantity(): Int
    fun RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.Customization.calculateMinQuantity(): Int
    fun RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.ProductChoice.calculateMinQuantity(): Int
}
