/*
 * Navigation action from the product detail screen to product customization, carrying a product
 * UUID and a child product index. A navigation controller reads actionId and arguments to
 * navigate, and equals and hashCode cover both carried values.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

class ProductDetailToCustomizeDirections(public val productUUID: String, public val indexOfChildProduct: Int) : NavDirections {
  public override val actionId: Int = R.id.action_productDetailFragment_to_productCustomizeFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("productUUID", this.productUUID)
      // The index goes under the key indexOfChildProductToCustomize, not the property name, so the
      // destination must read that key.
      result.putInt("indexOfChildProductToCustomize", this.indexOfChildProduct)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same class, so a subclass instance never compares equal.
    if (other == null || this::class != other::class) return false

    other as ProductDetailToCustomizeDirections

    if (this.productUUID != other.productUUID) return false
    if (this.indexOfChildProduct != other.indexOfChildProduct) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = productUUID.hashCode()
    result = 31 * result + indexOfChildProduct.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionProductDetailFragmentToProductCustomizeFragment(productUUID=${this.productUUID}, indexOfChildProductToCustomize=${this.indexOfChildProduct})"
}
