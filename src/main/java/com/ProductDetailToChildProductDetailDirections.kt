/*
 * Describes one navigation action from product detail to child product detail, carrying ids,
 * display flags and two optional strings. The navigation library reads actionId and the argument
 * bundle. Equals, hashCode and toString all use the same eight values.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

public class ProductDetailToChildProductDetailDirections(
  public val productId: Long,
  public val categoryGroupId: Long,
  public val editProduct: Boolean,
  public val hideQuantity: Boolean,
  public val hideOptions: Boolean,
  public val choiceMode: Boolean,
  public val productUUID: String?,
  public val listItemName: String?,
) : NavDirections {
  override val actionId: Int = R.id.action_productDetailFragment_to_childProductDetailFragment

  override val arguments: Bundle
    get() {
      // A fresh Bundle is built on every read, so changing one returned bundle does not affect
      // later reads.
      val result = Bundle()
      // The keys are the argument names, and the receiving screen has to read the same strings.
      result.putLong("productId", this.productId)
      result.putLong("categoryGroupId", this.categoryGroupId)
      result.putBoolean("editProduct", this.editProduct)
      result.putBoolean("hideQuantity", this.hideQuantity)
      result.putBoolean("hideOptions", this.hideOptions)
      result.putBoolean("choiceMode", this.choiceMode)
      // Null strings are still stored, so the key is present with a null value.
      result.putString("productUUID", this.productUUID)
      result.putString("listItemName", this.listItemName)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing classes instead of using is means an instance of a subclass is never equal to this
    // one.
    if (javaClass != other?.javaClass) return false

    other as ProductDetailToChildProductDetailDirections

    if (productId != other.productId) return false
    if (categoryGroupId != other.categoryGroupId) return false
    if (editProduct != other.editProduct) return false
    if (hideQuantity != other.hideQuantity) return false
    if (hideOptions != other.hideOptions) return false
    if (choiceMode != other.choiceMode) return false
    if (productUUID != other.productUUID) return false
    if (listItemName != other.listItemName) return false

    return true
  }

  override fun hashCode(): Int {
    // Fields are folded in declaration order with the multiply-by-31 scheme, and a null string
    // contributes 0, so equal instances hash alike.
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

  override fun toString(): String {
    // The printed name is the action's name, not the class name.
    return "ActionProductDetailFragmentToChildProductDetailFragment(" +
        "productId=" + productId +
        ", categoryGroupId=" + categoryGroupId +
        ", editProduct=" + editProduct +
        ", hideQuantity=" + hideQuantity +
        ", hideOptions=" + hideOptions +
        ", choiceMode=" + choiceMode +
        ", productUUID=" + productUUID +
        ", listItemName=" + listItemName +
        ")"
  }
}
