/*
 * Binds one HomeViewModel to its action-card-in-view handler, forwarding the event and emitter and
 * returning the handler's result.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter

class ActionCardComesIntoViewReference(private val `receiver`: HomeViewModel) {
   public suspend fun invoke(view: HomeEvent.ActionCardComesIntoView, emitter: Emitter): Any? {
      return this.`receiver`.onActionCardComesIntoView(view, emitter);
   }
}
