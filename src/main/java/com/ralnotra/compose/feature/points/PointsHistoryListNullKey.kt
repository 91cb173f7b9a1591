/*
 * A single shared function that ignores its argument and returns null for every item.
 */
package com.ralnotra.compose.feature.points

object PointsHistoryListNullKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
