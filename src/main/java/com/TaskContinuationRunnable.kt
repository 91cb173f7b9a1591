/*
 * Runs a Bolts continuation on a task and settles the completion source: cancelled if the token
 * requests it or the continuation throws CancellationException, an error for other exceptions,
 * otherwise a result. Variant 0 expects a returned task and hands completion on to it; other
 * variants use the returned value as the result.
 */
package com

import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Continuation
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import java.util.concurrent.CancellationException

public class TaskContinuationRunnable(
  cancellationToken: CancellationToken?,
  taskCompletionSource: TaskCompletionSource<Any?>,
  continuation: Continuation<Any?, Any?>,
  task: Task<Any?>,
  variant: Int,
) : Runnable {
  private val cancellationToken: CancellationToken?

  private val taskCompletionSource: TaskCompletionSource<Any?>

  private val continuation: Continuation<Any?, Any?>

  private val task: Task<Any?>

  // 0: the continuation returns a task whose outcome completes the source; otherwise its value is the result
  private val variant: Int

  init {
    this.cancellationToken = cancellationToken
    this.taskCompletionSource = taskCompletionSource
    this.continuation = continuation
    this.task = task
    this.variant = variant
  }

  public override fun run() {
    when (variant) {
      0 -> {
        // The token is checked before the continuation runs, so a cancelled chain never calls it;
        // a null token means no cancellation.
        if (cancellationToken?.isCancellationRequested ?: false) {
          taskCompletionSource.setCancelled()
        } else {
          try {
            @Suppress("UNCHECKED_CAST")
            val continuationResult = continuation.then(task) as Task<Any?>?
            if (continuationResult == null) {
              taskCompletionSource.setResult(null)
            } else {
              // The returned task, with the same token and source, goes to ContinueWithAdapter, so
              // this run does not settle the source itself.
              continuationResult.continueWith(ContinueWithAdapter(
                  cancellationToken, taskCompletionSource, 2))
            }
          } catch (cancellationException: CancellationException) {
            // CancellationException must be caught before Exception, which it extends, or
            // cancellation would be recorded as an error.
            taskCompletionSource.setCancelled()
          } catch (exception: Exception) {
            taskCompletionSource.setError(exception)
          }
        }
      }
      else -> {
        if (cancellationToken?.isCancellationRequested ?: false) {
          taskCompletionSource.setCancelled()
        } else {
          try {
            taskCompletionSource.setResult(continuation.then(task))
          } catch (cancellationException: CancellationException) {
            taskCompletionSource.setCancelled()
          } catch (exception: Exception) {
            taskCompletionSource.setError(exception)
          }
        }
      }
    }
  }
}
