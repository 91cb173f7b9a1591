/*
 * Gathers every value a Flow emits into a caller-supplied collection by delegating to
 * toCollection, and returns that same collection.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toCollection

public suspend fun <T: Any?, C: MutableCollection<in T>> Flow<T>.toCollectionOf(destination: C): C {
    return toCollection(destination)
}
