package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse

import kotlin.math.max

/**
 * The customization max is the option count minus one, floored at 0, so an empty list gives 0
 * rather than -1.
 */
internal class QuantityRepositoryImpl : QuantityRepository {
    /**
     * Calculates the max quantity from the amount of customizations.
     */
    override fun RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.Customization.calculateMaxQuantity(): Int {
        // Use as default 0, as it will be the min selectable quantity
        return max(0, options.size - 1)
    }

    /**
     * Counts the leading options that are null.
     */
    override fun RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.Customization.calculateMinQuantity(): Int {
        // Counting stops at the first non-null option. For example, [null, null, x, null] gives 2.
        return options.takeWhile { it == null }.size
    }

    override fun RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.ProductChoice.calculateMaxQuantity(): Int {
        // The max is the number of default entries, whatever their values.
        return defaults.size
    }

    /**
     * Null defaults count as non-zero. For example, [0, null, 2] gives 2. The default quantity
     * uses the same count.
     */
    override fun RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.ProductChoice.calculateMinQuantity(): Int {
        // Defaults that are not zero
        return defaults.count { it == null || it != 0L }
    }

    override fun RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.ProductChoice.calculateDefaultQuantity(): Int {
        // Defaults that are not zero
        return defaults.count { it == null || it != 0L }
    }
}
