/*
 * An IllegalArgumentException that forwards its message and any optional Throwable cause
 * unchanged.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.utils

class ProductPriceCalculatorChoiceAdjustException(
    message: String,
    e: Throwable?,
) : IllegalArgumentException(message, e)
