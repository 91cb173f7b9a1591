/*
 * Describes a divider's optional margin resources. With no arguments, comparisonId yields
 * "Core.DividerItemnullnull", because a null margin concatenates as "null".
 */
package com.ralnotra.core.delegates

import androidx.annotation.DimenRes
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DividerItem(@DimenRes val horizontalMargin: Int? = null,
                  @DimenRes val verticalMargin: Int? = null): AdapterDelegateItem {
    override fun comparisonId(): String {
        return "Core.DividerItem" + horizontalMargin + verticalMargin
    }
}
