/*
 * Yields an option's surcharge as text: option price minus item price, passed through round, then
 * formatted by the repository's options currency formatter on each call.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal class RestaurantCatalogV1RepositoryOptionPriceLambda(
  private val optionPriceCalculator: ProductPriceCalculatorV1,
  private val itemPriceCalculator: ProductPriceCalculatorV1,
  private val repository: RestaurantCatalogV1Repository,
) : () -> String {
  override fun invoke(): String = repository.optionsCurrencyFormatter.format(
    round(optionPriceCalculator.price() - itemPriceCalculator.price()),
  )
}
