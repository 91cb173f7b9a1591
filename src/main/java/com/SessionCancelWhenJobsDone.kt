@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.websocket.DefaultWebSocketSessionImpl
import kotlinx.coroutines.Job

class SessionCancelWhenJobsDone(
  private val firstJob: Job,
  private val secondJob: Job,
  private val session: DefaultWebSocketSessionImpl
) {
  /**
   * Joins in order and returns only after both jobs have completed, normally or by cancellation.
   */
  suspend fun run() {
    firstJob.join()
    secondJob.join()
    // Both jobs are done, so the session's own job is cancelled
    session.c.cancel()
  }
}
