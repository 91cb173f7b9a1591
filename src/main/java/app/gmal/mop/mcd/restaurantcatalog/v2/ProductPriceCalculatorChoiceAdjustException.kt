/*
 * Reports a failed choice adjustment in product price calculation as an IllegalArgumentException.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.javascript.JavascriptException

class ProductPriceCalculatorChoiceAdjustException: IllegalArgumentException {
    constructor(message: String, e: JavascriptException?) : super(message, e) {}
    /**
     * Unlike the first constructor, this one accepts a null message and any Throwable as the
     * cause.
     */
    constructor(message: String?, e: Throwable?) : super(message, e) {}
}
