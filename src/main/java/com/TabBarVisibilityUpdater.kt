/*
 * Writes the fixed show flag into the delegate's showTabBar value each time it is invoked.
 */
package com

import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate

internal class TabBarVisibilityUpdater(
    private val kind: Int,
    private val delegate: TabBarDelegate,
    private val show: Boolean,
) {
    suspend fun invoke(scope: CoroutineScope) {
        delegate.showTabBar.value = show
    }
}
