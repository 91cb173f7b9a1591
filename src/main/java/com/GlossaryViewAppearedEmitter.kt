/*
 * Wraps the stored screen name in a ViewAppeared event and suspends while handing it to the
 * glossary view model's emit, so each run reports the same screen.
 */
package com

import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryEvent
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryViewModel

public class GlossaryViewAppearedEmitter(public val viewModel: DealsMyPointsGlossaryViewModel, public val screenName: String) {
    public suspend fun emit() {
        val dealsMyPointsGlossaryEvent: DealsMyPointsGlossaryEvent.ViewAppeared = DealsMyPointsGlossaryEvent.ViewAppeared(this.screenName)
        this.viewModel.emit(dealsMyPointsGlossaryEvent)
    }
}
