/*
 * Binds one HomeViewModel to its social-media-in-view handler, forwarding the event and emitter
 * and returning its result.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter

class SocialMediaComesIntoViewReference(private val `receiver`: HomeViewModel) {
   public suspend fun invoke(view: HomeEvent.SocialMediaComesIntoView, emitter: Emitter): Any? {
      return this.`receiver`.onSocialMediaComesIntoView(view, emitter);
   }
}
