/*
 * Declares the contract for filtering the "more" menu items by platform.
 */
package com.ralnotra.presentation.c3moremenu.ulits

import com.ralnotra.presentation.c3moremenu.models.C3MoreItem

interface MoreHelper {
    fun filterPlatformSpecificItems(list: List<C3MoreItem>): List<C3MoreItem>
}
