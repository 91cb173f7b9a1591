/*
 * Suspends until every Job in the collection has completed, by delegating to joinAll.
 */
package com

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

private suspend fun Collection<Job>.joinAllContinuation2() = joinAll()
