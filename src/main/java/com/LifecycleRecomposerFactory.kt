/*
 * Gives Compose a recomposer for a window's root view by delegating to
 * createLifecycleAwareWindowRecomposer, which ties recomposition to that view's lifecycle.
 */
package com

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer

@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
class LifecycleRecomposerFactory : WindowRecomposerFactory {
    override fun createRecomposer(windowRootView: View): Recomposer {
        return windowRootView.createLifecycleAwareWindowRecomposer()
    }
}
