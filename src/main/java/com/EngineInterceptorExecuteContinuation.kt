@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import coil.intercept.EngineInterceptor

public class EngineInterceptorExecuteContinuation(
  private val interceptor: EngineInterceptor) {
  /**
   * Suspends until execute completes and returns its result unchanged.
   */
  public suspend operator fun invoke(): Any? = interceptor.execute(null, null, null, null)
  }
