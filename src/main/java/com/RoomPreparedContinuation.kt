/*
 * A suspend function object that calls usePrepared on the connection with two null arguments.
 */
package com

import androidx.room.coroutines.d

public class RoomPreparedContinuation(
  private val connection: d
) {
  public suspend operator fun invoke(): Any? = connection.usePrepared(null,null)
  }
