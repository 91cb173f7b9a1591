/*
 * Orders root menu categories ascending by displayOrder, the same rule the child-category
 * comparator applies.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal class RestaurantCatalogV1FindRootCategoriesComparator :
  Comparator<MenuCategoriesResponse.Response.Category> {
  override fun compare(
    a: MenuCategoriesResponse.Response.Category,
    b: MenuCategoriesResponse.Response.Category,
  ): Int = compareValues(a.displayOrder, b.displayOrder)
}
