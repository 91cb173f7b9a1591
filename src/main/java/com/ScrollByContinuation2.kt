/*
 * Scrolls by distance and writes the amount actually consumed into scrolledAmount for the caller
 * to read after resuming.
 */
package com

import androidx.compose.foundation.gestures.Scroll2DScope

import kotlin.jvm.internal.Ref

suspend fun Scroll2DScope.scrollByContinuation2(distance: Long, scrolledAmount: Ref.LongRef) {
    val travelled = scrollBy_MK_Hz9U(distance)
    scrolledAmount.element = travelled
}
