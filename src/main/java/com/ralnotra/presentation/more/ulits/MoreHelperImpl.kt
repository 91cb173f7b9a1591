/*
 * Implements the filter by returning the given list unchanged, so no item is removed.
 */
package com.ralnotra.presentation.more.ulits

import com.ralnotra.presentation.more.models.MoreItem

class MoreHelperImpl: MoreHelper {
    override fun filterPlatformSpecificItems(list: List<MoreItem>) = list
}
