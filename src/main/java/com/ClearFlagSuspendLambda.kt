package com

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is ignored. Only started is read and written.
 */
class TimedState1SuspendLambda(
  @JvmField val started: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

  // Resets the flag once if it is still set.
  override suspend fun invoke(scope: CoroutineScope) {
    if (started.value) {
      started.value = false
    }
  }
}
