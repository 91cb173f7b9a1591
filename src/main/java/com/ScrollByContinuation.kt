/*
 * Scrolls by the given distance and stores the distance actually consumed in the shared float
 * reference.
 */
package com

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

internal suspend fun ScrollScope.scrollByAndStore(
    scrolled: Ref.FloatRef,
    distance: Float,
) {
    scrolled.element = scrollBy(distance)
}
