/*
 * Scrolls the fragment's category list back to its first item when run, and does nothing if the
 * view binding is currently null.
 */
package com.ralnotra.ordering.orderwall

internal class CategoryListScrollRunnable internal constructor(private val fragment: OrderWallFragment) : Runnable {
    override fun run() {
        fragment.orderWallBinding?.categoryListRecyclerView?.scrollToPosition(0)
    }
}
