/*
 * A list entry for an alert with optional button text, click action and icon resource.
 */
package com.ralnotra.ordering.delegates

import androidx.compose.runtime.internal.StabilityInferred
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 0)
class AlertItem(
    val text: String,
    val buttonText: String? = null,
    val actionAdapterDelegateAction: AdapterDelegateAction? = null,
    val drawableId: Int? = null,
) : AdapterDelegateItem {

    /**
     * Null parts are appended as "null", so text "Closed" alone gives "Closednullnull"; the action
     * is not in the id.
     */
    override fun comparisonId(): String = text + buttonText + drawableId
}
