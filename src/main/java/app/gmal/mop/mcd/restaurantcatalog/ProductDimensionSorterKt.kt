/*
 * Names a function type that supplies product dimension weights when called.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal typealias ProductDimensionWeightProvider = () -> List<ProductDimensionWeight>
