/*
 * Orders market catalog menu types ascending by sequence, for sorting calls that take a
 * Comparator.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal class RestaurantCatalogV1AllMenuTypesComparator :
  Comparator<MarketCatalogsResponse.Response.MenuType> {
  override fun compare(
    a: MarketCatalogsResponse.Response.MenuType,
    b: MarketCatalogsResponse.Response.MenuType,
  ): Int = compareValues(a.sequence, b.sequence)
}
