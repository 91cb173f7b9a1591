/*
 * Contract for filtering a list of More items per platform.
 */
package com.ralnotra.presentation.more.ulits

import com.ralnotra.presentation.more.models.MoreItem

interface MoreHelper {
    fun filterPlatformSpecificItems(list: List<MoreItem>): List<MoreItem>
}
