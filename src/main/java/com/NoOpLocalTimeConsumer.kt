/*
 * Shared callback that accepts any LocalTime and does nothing with it.
 */
package com

import java.time.LocalTime

object NoOpLocalTimeConsumer : (LocalTime) -> Unit {
  override fun invoke(time: LocalTime) {}
}
