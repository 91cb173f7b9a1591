package com

import app.gmal.mop.mcd.order.internalmodels.api.CartValidationResult
import app.gmal.mop.mcd.order.yieldProductErrors
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.emptyCustomizationPath

internal fun cartValidationSequence(
  item: RestaurantCatalogItem,
  productError: CartValidationResult.ProductError,
  product: BagProduct
) = sequence {
  // Lazy: errors are produced only as the caller iterates, starting from the empty customization
  // path.
  yieldProductErrors(item, productError, product.state, emptyCustomizationPath, 0)
}
