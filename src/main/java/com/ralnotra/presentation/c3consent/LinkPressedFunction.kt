/*
 * Lets a link-press event be dispatched by calling this object, which delegates it to the view
 * model.
 */
package com.ralnotra.presentation.c3consent

import com.telnevel.revolver.Emitter

internal class LinkPressedFunction(private val receiver: C3ConsentViewModel) {
    suspend operator fun invoke(event: C3ConsentEvent.LinkPressed, emitter: Emitter) = receiver.onLinkPressed(event, emitter)
}
