/*
 * Wraps the recursive product-error walk in a lazy sequence of path and status pairs, starting
 * from the bag product's state, an empty customization path and a final argument of 0.
 */
package com

import app.gmal.mop.mcd.order.internalmodels.api.CartValidationResult
import app.gmal.mop.mcd.order.yieldAllProductErrors
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatus
import app.gmal.mop.mcd.restaurantcatalog.emptyCustomizationPath

internal fun cartValidationSequence(
  item: RestaurantCatalogItem,
  productError: CartValidationResult.ProductError,
  product: BagProduct
) = sequence<Pair<CustomizationPath, ValidationStatus>> {
  // Nothing runs until the sequence is iterated, and each step resumes the walk where it last
  // yielded.
  yieldAllProductErrors(item, productError, product.state, emptyCustomizationPath, 0)
}
