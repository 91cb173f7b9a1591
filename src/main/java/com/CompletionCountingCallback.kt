/*
 * Wraps a Graph API callback so that each response still reaches the delegate first, then bumps a
 * counter shared with other wrappers and runs the token refresh task when that counter reaches
 * two.
 */
package com

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import java.util.concurrent.atomic.AtomicInteger

class CompletionCountingCallback(
  private val delegate: GraphRequest.Callback,
  private val completedCount: AtomicInteger,
  private val onAllCompleted: TokenRefreshTask,
  // 0: permissions request callback, otherwise: extend token callback
  private val kind: Int
) : GraphRequest.Callback {
  override fun onCompleted(response: GraphResponse) {
    if (kind != 0) {
      delegate.onCompleted(response)
      val count = completedCount.incrementAndGet()
      // Only the completion that brings the shared count to exactly 2 runs the task, so two
      // wrappers sharing one counter trigger it once, and any later completion does not rerun it.
      if (count == 2) {
        onAllCompleted.run()
      }
    } else {
      delegate.onCompleted(response)
      val count = completedCount.incrementAndGet()
      if (count == 2) {
        onAllCompleted.run()
      }
    }
  }
}
