/*
 * Wraps coroutine delay in suspend lambdas of three shapes; the first two fix the pause, while the
 * last takes it per call.
 */
package com

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

fun delayFor(timeToPause: Long): suspend (Any?) -> Unit = { delay(timeToPause) }

fun delayInCollector(timeToPause: Long): suspend FlowCollector<Any?>.() -> Unit = { delay(timeToPause) }

val delayLoop: suspend (Long) -> Unit = { timeToPause -> delay(timeToPause) }
