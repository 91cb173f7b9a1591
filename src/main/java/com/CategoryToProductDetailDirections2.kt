/*
 * Describes one navigation from the category screen to product detail, carrying eight values:
 * navigation reads actionId to pick the action and arguments to fill the destination's Bundle.
 * Equality and hashing cover all eight fields, so two instances with the same values are
 * interchangeable.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

public class CategoryToProductDetailDirections2(
  public val productId: Long,
  public val categoryGroupId: Long,
  public val editProduct: Boolean,
  public val hideQuantity: Boolean,
  public val hideOptions: Boolean,
  public val choiceMode: Boolean,
  public val productUUID: String?,
  public val listItemName: String?,
) : NavDirections {
  /**
   * Resource id of the navigation action; it must name an action reachable from the current
   * destination, or the navigate call throws.
   */
  public override val actionId: Int = R.id.action_categoryFragment_to_productDetailFragment

  public override val arguments: Bundle
    get() {
      // A new Bundle is built on each read, so changing it does not affect this object; the key
      // strings must match the argument names the destination reads.
      val result = Bundle()
      result.putLong("productId", this.productId)
      result.putLong("categoryGroupId", this.categoryGroupId)
      result.putBoolean("editProduct", this.editProduct)
      result.putBoolean("hideQuantity", this.hideQuantity)
      result.putBoolean("hideOptions", this.hideOptions)
      result.putBoolean("choiceMode", this.choiceMode)
      // A null UUID or list item name is stored as a key with a null value, not left out.
      result.putString("productUUID", this.productUUID)
      result.putString("listItemName", this.listItemName)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CategoryToProductDetailDirections2) return false
    if (this.productId != other.productId) return false
    if (this.categoryGroupId != other.categoryGroupId) return false
    if (this.editProduct != other.editProduct) return false
    if (this.hideQuantity != other.hideQuantity) return false
    if (this.hideOptions != other.hideOptions) return false
    if (this.choiceMode != other.choiceMode) return false
    if (this.productUUID != other.productUUID) return false
    if (this.listItemName != other.listItemName) return false
    return true
  }

  public override fun hashCode(): Int {
    // Combines fields with the usual 31 multiplier and null strings count as 0, so equal objects
    // always produce equal hashes, as equals requires.
    var result = productId.hashCode()
    result = 31 * result + categoryGroupId.hashCode()
    result = 31 * result + editProduct.hashCode()
    result = 31 * result + hideQuantity.hashCode()
    result = 31 * result + hideOptions.hashCode()
    result = 31 * result + choiceMode.hashCode()
    result = 31 * result + (productUUID?.hashCode() ?: 0)
    result = 31 * result + (listItemName?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    var result = StringBuilder()
    result.append("ActionCategoryFragmentToProductDetailFragment(")
    result.append("productId=")
    result.append(this.productId)
    result.append(", ")
    result.append("categoryGroupId=")
    result.append(this.categoryGroupId)
    result.append(", ")
    result.append("editProduct=")
    result.append(this.editProduct)
    result.append(", ")
    result.append("hideQuantity=")
    result.append(this.hideQuantity)
    result.append(", ")
    result.append("hideOptions=")
    result.append(this.hideOptions)
    result.append(", ")
    result.append("choiceMode=")
    result.append(this.choiceMode)
    result.append(", ")
    result.append("productUUID=")
    result.append(this.productUUID)
    result.append(", ")
    result.append("listItemName=")
    result.append(this.listItemName)
    result.append(")")
    return result.toString()
  }
}
