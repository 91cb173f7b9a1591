/*
 * Orders products by each product's display order within the single display category given by id,
 * so that category's products list in sequence.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal class RestaurantCatalogV1FindProductsComparator(
  private val id: Long,
) : Comparator<RestaurantCatalogResponse.Store.Product> {
  override fun compare(
    a: RestaurantCatalogResponse.Store.Product,
    b: RestaurantCatalogResponse.Store.Product,
  ): Int {
    val aDisplayOrder =
      a.categories
        ?.find { category -> category.displayCategoryId == id }
        ?.displayOrder

    val bDisplayOrder =
      b.categories
        ?.find { category -> category.displayCategoryId == id }
        ?.displayOrder

    // A product with no categories, or no entry for id, yields null here, and compareValues ranks
    // null before any value, so such products sort first.
    return compareValues(aDisplayOrder, bDisplayOrder)
  }
}
