/*
 * Immutable data for one headline row; comparisonId joins text and description, so "A" and "B"
 * give "HeadlineAndDescriptionItemAB", whatever the gravity.
 */
package com.ralnotra.mds.delegates

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class HeadlineAndDescriptionItem(
    val text: String,
    val description: String,
    val gravity: Int = Gravity.START
) : AdapterDelegateItem {
    override fun comparisonId(): String = "HeadlineAndDescriptionItem${text}${description}"
}
