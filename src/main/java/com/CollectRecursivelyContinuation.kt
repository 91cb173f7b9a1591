/*
 * Exposes okio's internal collectRecursively as a suspending no-argument function, passing null
 * and false for each parameter and returning its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import okio.internal.collectRecursively

internal class CollectRecursivelyContinuation : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    return collectRecursively(null, null, null, null, false, false)
  }
}
