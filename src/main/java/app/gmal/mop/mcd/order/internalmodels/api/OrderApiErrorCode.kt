package app.gmal.mop.mcd.order.internalmodels.api

/**
 * Codes outside every inclusive range, such as 20000, fall back to Unknown.
 */
val OrderApiErrorCode.category: OrderApiErrorCodeCategory
    get() = OrderApiErrorCodeCategory.values().firstOrNull {
        numericCode in it.range.first..it.range.last
    } ?: OrderApiErrorCodeCategory.Unknown
