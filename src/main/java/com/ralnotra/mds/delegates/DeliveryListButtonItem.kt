/*
 * Carries one delivery detail row's data. Its comparison id concatenates every field as text, and
 * null fields are written as "null".
 */
package com.ralnotra.mds.delegates

import androidx.annotation.DrawableRes

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DeliveryListButtonItem(
    val name: String?,
    val description: String?,
    val hint: String? = null,
    @DrawableRes val drawableResId: Int,
    @DrawableRes val errorResId: Int? = null,
    val type: Type
) : AdapterDelegateItem {

    override fun comparisonId(): String =
        name + description + hint + drawableResId + type.name + errorResId + type.name
}
