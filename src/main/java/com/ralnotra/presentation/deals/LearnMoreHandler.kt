/*
 * Adapts a LearnMore event call into DealsViewModel.onLearnMore, passing the same emitter.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class LearnMoreHandler(private val receiver: DealsViewModel) {
    suspend operator fun invoke(learnMore: DealsEvent.LearnMore, emitter: Emitter) =
        receiver.onLearnMore(learnMore, emitter)
}
