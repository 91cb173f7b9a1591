/*
 * Implements MoreHelper by returning the given list unchanged, so no items are removed.
 */
package com.ralnotra.presentation.c3moremenu.ulits

import com.ralnotra.presentation.c3moremenu.models.C3MoreItem

class MoreHelperImpl : MoreHelper {

    override fun filterPlatformSpecificItems(list: List<C3MoreItem>): List<C3MoreItem> {
        return list
    }

}
