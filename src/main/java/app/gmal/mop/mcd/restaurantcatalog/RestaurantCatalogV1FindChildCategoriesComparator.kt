/*
 * Orders menu categories ascending by displayOrder; equal values compare as zero, so a stable sort
 * keeps their input order.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal class RestaurantCatalogV1FindChildCategoriesComparator :
  Comparator<MenuCategoriesResponse.Response.Category> {
  override fun compare(
    a: MenuCategoriesResponse.Response.Category,
    b: MenuCategoriesResponse.Response.Category,
  ): Int = compareValues(a.displayOrder, b.displayOrder)
}
