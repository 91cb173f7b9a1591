/*
 * Wraps a price calculator as a no-argument function that returns its item price on each call.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal class RestaurantCatalogV1RepositoryItemPriceLambda(
  private val itemPriceCalculator: ProductPriceCalculatorV1,
) : () -> Double {
  override fun invoke(): Double = itemPriceCalculator.price()
}
