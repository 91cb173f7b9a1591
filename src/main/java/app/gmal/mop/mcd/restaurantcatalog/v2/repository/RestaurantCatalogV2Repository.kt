/*
 * Groups two IllegalArgumentException subclasses that pass message and cause straight to the
 * superclass. The first takes only a JavascriptException cause; the second takes any Throwable and
 * a nullable message.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.repository

import app.gmal.mop.javascript.JavascriptException

class RestaurantCatalogV2Repository {

    class BagFeeIsActiveOrApplicableException(
        message: String,
        e: JavascriptException?,
    ) : IllegalArgumentException(message, e)

    class BagFeeQuantityOrAmountException(
        message: String?,
        e: Throwable?,
    ) : IllegalArgumentException(message, e)
}
