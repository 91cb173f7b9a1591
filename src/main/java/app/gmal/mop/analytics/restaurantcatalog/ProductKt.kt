/*
 * Converts catalogue and bag products into AnalyticsValues. A Product yields a flow mapped from
 * its aggregated values, while bag products are converted once, either singly or as a list.
 */
@file:JvmName("ProductKt")

package app.gmal.mop.analytics.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.round
import app.gmal.mop.util.asPFlow
import com.ralnotra.core.utils.PFlow
import kotlinx.coroutines.flow.map

fun Product.analyticsValues(): PFlow<AnalyticsValues> {
    // The price here is the aggregated total, not a per-unit value, rounded.
    return aggregateValues().map { values ->
        AnalyticsValues(
            id = item.id,
            name = item.longName,
            price = values.totalPrice.round(),
            quantity = values.quantity,
            promotionName = promotionName,
            promotionId = promotionId?.toString(),
            groupId = item.groupId?.toString(),
            groupName = item.groupName
        )
    }.asPFlow()
}

/**
 * Price is reported per unit: a line priced 9.0 with quantity 3 reports 3.0 before rounding.
 */
fun BagProduct.analyticsValues(): AnalyticsValues {
    return AnalyticsValues(
        id = productCode,
        name = name,
        price = (price / quantity).round(),
        quantity = quantity,
        groupId = groupId?.toString(),
        groupName = groupName,
        promotionId = promotionId?.toString(),
        promotionName = promotionName
    )
}

fun List<BagProduct>.analyticsValues(): List<AnalyticsValues> =
    map { it.analyticsValues() }
