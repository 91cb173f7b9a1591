/*
 * Carries the eight values for the navigation action from the product choice screen to the child
 * product detail screen, and packs them into a Bundle whenever the navigation component reads
 * arguments. Instances compare and hash by all eight values, so two actions built from the same
 * inputs are interchangeable.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

    class ActionProductChoiceToChildDetail(
        val productId: Long,
        val categoryGroupId: Long,
        val editProduct: Boolean,
        val hideQuantity: Boolean,
        val hideOptions: Boolean,
        val choiceMode: Boolean,
        val productUUID: String?,
        val listItemName: String?
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_productChoiceFragment_to_childProductDetailFragment

        /**
         * The getter builds a new Bundle on every read, so editing the returned Bundle never
         * changes this object. Keys match the property names, and null strings are stored as null
         * entries.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("productId", this@ActionProductChoiceToChildDetail.productId)
                putLong("categoryGroupId", this@ActionProductChoiceToChildDetail.categoryGroupId)
                putBoolean("editProduct", this@ActionProductChoiceToChildDetail.editProduct)
                putBoolean("hideQuantity", this@ActionProductChoiceToChildDetail.hideQuantity)
                putBoolean("hideOptions", this@ActionProductChoiceToChildDetail.hideOptions)
                putBoolean("choiceMode", this@ActionProductChoiceToChildDetail.choiceMode)
                putString("productUUID", this@ActionProductChoiceToChildDetail.productUUID)
                putString("listItemName", this@ActionProductChoiceToChildDetail.listItemName)
            }

        /**
         * Fields are compared in declaration order, and the first difference returns false. A null
         * string and a non-null string count as different.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionProductChoiceToChildDetail) return false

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
            // Folds the same fields that equals compares using the usual multiplier of 31, so
            // equal actions always hash equally. For example, productId 1 and categoryGroupId 2
            // give 31*1+2 = 33 before the flags are mixed in.
            var result = productId.hashCode()
            result = 31 * result + categoryGroupId.hashCode()
            result = 31 * result + editProduct.hashCode()
            result = 31 * result + hideQuantity.hashCode()
            result = 31 * result + hideOptions.hashCode()
            result = 31 * result + choiceMode.hashCode()
            // A null string adds 0 at its step.
            result = 31 * result + (productUUID?.hashCode() ?: 0)
            result = 31 * result + (listItemName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionProductChoiceFragmentToChildProductDetailFragment(productId=$productId, categoryGroupId=$categoryGroupId, editProduct=$editProduct, hideQuantity=$hideQuantity, hideOptions=$hideOptions, choiceMode=$choiceMode, productUUID=$productUUID, listItemName=$listItemName)"
        }
    }
