package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.toBagProduct

/** Creates a list of BagProducts from the items of a recent order that are currently available in the current menu. Items that are not in the current menu, or are not active, are excluded. */
fun validatedCartWithRecentOrder(recentOrder: Order, repository: RestaurantCatalogRepository, scheduleTime: String? = null): List<BagProduct> {
  // Without a menu type for the schedule time no item can be validated, so the whole recent order
  // yields an empty cart.
  val brandedMenu = repository.currentMenuType(scheduleTime) ?: return emptyList()
  val brandedMenuItems = repository.findAllItemIdsByMenuType(brandedMenu.id).toList()
  return recentOrder.orderRequest.items.mapNotNull { item ->
    val validatedProduct = item.takeIf { it.reference.source == "MENU" && brandedMenuItems.contains(it.id) }?.let { item ->
      repository.findItemById(item.id)?.takeIf(repository::isProductActive)?.let {
        // Product state is built from the catalog item found for this id, and the quantity is
        // carried over from the recent order.
        it.toBagProduct(item.toBagProductState(it), item.quantity)
      }
    }
    validatedProduct
  }
}
