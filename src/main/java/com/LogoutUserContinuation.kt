/*
 * Holds the suspended state of logoutUser between suspensions. Resuming stores the delivered
 * value, marks the label and calls logoutUser again with this object, so it continues at the saved
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation state of [AuthenticationRepositoryImpl.logoutUser]; resuming it re-enters that function.
 */
class LogoutUserContinuation(
  val repository: AuthenticationRepositoryImpl,
  resultContinuation: Continuation<Any?>?,
) : ContinuationImpl(resultContinuation) {

  var result: Any? = null

  var stateLabel: Int = 0

  /**
   * Holds the Mutex across a suspension so logoutUser can still reach it after resuming.
   */
  var mutex: Mutex? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Setting the sign bit tells logoutUser that it is resuming, so it reuses this object instead
    // of creating a new continuation.
    this.stateLabel = (this@LogoutUserContinuation.stateLabel or Int.MIN_VALUE)
    return (repository::logoutUser as (Continuation<Any?>) -> Any?)(this)
  }
}
