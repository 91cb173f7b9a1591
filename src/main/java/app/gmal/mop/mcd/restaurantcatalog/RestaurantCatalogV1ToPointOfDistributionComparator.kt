/*
 * Orders a restaurant's points of distribution ascending by their pod value, via compareValues,
 * for sorting calls that take a Comparator.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal class RestaurantCatalogV1ToPointOfDistributionComparator :
  Comparator<RestaurantInformationResponse.Response.Restaurant.PointOfDistribution> {
  override fun compare(
    a: RestaurantInformationResponse.Response.Restaurant.PointOfDistribution,
    b: RestaurantInformationResponse.Response.Restaurant.PointOfDistribution,
  ): Int = compareValues(a.pod, b.pod)
}
