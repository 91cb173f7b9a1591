/*
 * Calls retry as a suspending no-argument function, passing 0 and null through an unchecked cast,
 * and returns its result.
 */
package com

import app.gmal.mop.mcd.order.retry

internal class RetryContinuation : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    val retry: suspend (Int, suspend (Int) -> Any?) -> Any? = ::retry
    return (retry as suspend (Int, Any?) -> Any?)(0, null)
  }
}
