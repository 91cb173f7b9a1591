/*
 * Pairs a size code id with the weight ProductDimensionSorter uses to order dimensions.
 */
package app.gmal.mop.mcd.restaurantcatalog

interface ProductDimensionWeight {
    val sizeCodeId: Int
    val weight: Int
}
