/*
 * Defines a display-order spacing constant and an isEvm check based on product type.
 */
package app.gmal.mop.mcd.restaurantcatalog

const val mixedTargetCategoriesDisplayOrderSeparation = 10000

val RestaurantCatalogResponse.Store.Product.isEvm
    get() = productType == 2
