/*
 * Maps ingredient and extra paths to counts and keeps the chosen choice paths.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class ProductPriceCalculatorState(
    val ingredients: Map<CustomizationPath, Int>,
    val extras: Map<CustomizationPath, Int>,
    val choices: Set<CustomizationPath>,
)
