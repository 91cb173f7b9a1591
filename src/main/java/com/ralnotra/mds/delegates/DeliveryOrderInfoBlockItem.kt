/*
 * Holds one info block row's display data. The comparison id joins all four fields, with null
 * written as "null", so a change in any field changes the id.
 */
package com.ralnotra.mds.delegates

import androidx.annotation.DrawableRes
import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusType
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class DeliveryOrderInfoBlockItem(
    val title: String?,
    val text: String?,
    @DrawableRes
    val icon: Int? = null,
    val status: DeliveryStatusType?
) : AdapterDelegateItem {

    override fun comparisonId(): String =
        "InfoBlockItem${title}${text}${icon}${status}"
}
