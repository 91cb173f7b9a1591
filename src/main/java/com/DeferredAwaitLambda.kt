/*
 * Awaits the deferred; mode 0 returns Unit and discards the value, while any other mode returns
 * the value.
 */
package com

import kotlinx.coroutines.CompletableDeferred

class DeferredAwaitLambda(val deferred: CompletableDeferred<out Any?>, val mode: Int) {
    suspend operator fun invoke() : Any? = if(mode==0) deferred.await().let {  } else deferred.await()
}
