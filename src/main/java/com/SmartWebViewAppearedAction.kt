/*
 * Suspending action that emits a ViewAppeared event carrying screenName to the view model each
 * time it is invoked.
 */
package com

import com.ralnotra.presentation.smartwebview.SmartWebViewEvent
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel

public class SmartWebViewAppearedAction(
    private val viewModel: SmartWebViewViewModel,
    private val screenName: String
) {
    public suspend operator fun invoke() {
        viewModel.emit(SmartWebViewEvent.ViewAppeared(screenName))
    }
}
