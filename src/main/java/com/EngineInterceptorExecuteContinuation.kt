/*
 * A suspend function object that forwards its four arguments unchanged to the interceptor's
 * execute and returns its result. The suppressions let this file reach members that are not
 * normally visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import coil.EventListener
import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import coil.request.Options

public class EngineInterceptorExecuteContinuation(
  private val interceptor: EngineInterceptor) {
  public suspend operator fun invoke(
    request: ImageRequest,
    mappedData: Any,
    options: Options,
    eventListener: EventListener): Any? = interceptor.execute(request, mappedData, options, eventListener)
  }
