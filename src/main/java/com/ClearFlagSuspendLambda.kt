package com

import androidx.compose.runtime.MutableState

import com.ralnotra.compose.feature.onetimepassword.oneTimePasswordScreenContentLambda2
import com.ralnotra.compose.feature.onetimepassword.setOneTimePasswordScreenContentLambda3

import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is ignored. Only started is read and written.
 */
class TimedState1SuspendLambda(
  @JvmField val started: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

  // Resets the flag once if it is still set.
  override suspend fun invoke(scope: CoroutineScope) {
    if (oneTimePasswordScreenContentLambda2(started)) {
      setOneTimePasswordScreenContentLambda3(started, false)
    }
  }
}
