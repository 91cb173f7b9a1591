/*
 * Binds a RevolverErrorHandler so invoke passes any Throwable and the emitter to handleError,
 * returning its result.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler

class AddErrorHandlerHandleError1(private val `receiver`: RevolverErrorHandler) {
   public suspend fun invoke(e: Throwable, emitter: Emitter): Any? {
      return this.`receiver`.handleError(e, emitter);
   }
}
