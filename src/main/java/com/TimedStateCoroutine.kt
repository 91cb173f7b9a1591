package com

import androidx.compose.runtime.MutableState
import com.ralnotra.compose.ui.components.clearAnimationWithDelay
import com.ralnotra.compose.ui.figmacomponents.TimeLeftData
import com.ralnotra.compose.ui.figmacomponents.TimeLeftStatus
import com.ralnotra.compose.ui.figmacomponents.getRedeemTimeLeftData
import com.ralnotra.compose.ui.figmacomponents.setRedeemTimeLeftData
import com.ralnotra.compose.ui.figmacomponents.setSnackbarTimeLeftData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/* Timed state updates: variant 0 clears a card animation, 1 resets a flag after a short delay,
   2 refreshes the redeem card's time left until it times out, any other refreshes the snackbar's time left. */
internal class TimedStateCoroutine(
  private val variant: Int,
  private val s: MutableState<*>,
  private val tickUp: () -> Any?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (variant) {
      0 -> {
        clearAnimationWithDelay(s as MutableState<Boolean?>)
        tickUp()
      }
      1 -> {
        delay(150L)
        (s as MutableState<Boolean>).value = false
        tickUp()
      }
      2 -> {
        // Loops until the stored status reaches TIMED_OUT; every 500 ms tickUp supplies the next
        // value to store.
        while (getRedeemTimeLeftData(s as MutableState<TimeLeftData?>).status != TimeLeftStatus.TIMED_OUT) {
          delay(500L)
          setRedeemTimeLeftData(s as MutableState<TimeLeftData?>, tickUp() as TimeLeftData)
        }
      }
      else -> {
        // This loop has no exit of its own; it runs until the scope is cancelled, which delay
        // observes.
        delay(500L)
        while (true) {
          setSnackbarTimeLeftData(s as MutableState<TimeLeftData?>, tickUp() as TimeLeftData)
          delay(500L)
        }
      }
    }
  }
}
