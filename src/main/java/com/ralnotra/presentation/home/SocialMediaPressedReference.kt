/*
 * Binds one HomeViewModel to its social-media press handler, forwarding the event and emitter and
 * returning its result.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter

class SocialMediaPressedReference(private val `receiver`: HomeViewModel) {
   public suspend fun invoke(pressed: HomeEvent.SocialMediaPressed, emitter: Emitter): Any? {
      return this.`receiver`.onSocialMediaPressed(pressed, emitter);
   }
}
