/*
 * Runs a delayed click for one double-tap location key. It waits the minimum double-tap time,
 * flags that key's state entry if one exists, then waits out the rest of the timeout and runs
 * onClick.
 */
package com

import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.delay

internal class DoubleTapTimeoutLambda(
    private val clickSourceNode: ClickSourceNode,
    private val clocationKey: Long
) {
    suspend fun doubleTapTimeout() {
        val viewConfiguration: ViewConfiguration = this.clickSourceNode.currentValueOf(LocalViewConfiguration)
        val doubleTapMinTime = viewConfiguration.doubleTapMinTimeMillis
        val doubleTapTimeout = viewConfiguration.doubleTapTimeoutMillis
        delay(doubleTapMinTime)
        // The entry may have been removed during the first delay, and in that case no flag is set.
        val doubleClickState = this.clickSourceNode.doubleKeyClickStates[this.clocationKey]
        if (doubleClickState != null) {
            doubleClickState.doubleTapMinTimeMillisElapsed = true
        }
        // Wait out the rest of the double-tap window before running the click.
        val remainingTime = doubleTapTimeout - doubleTapMinTime
        // For example, with a minimum of 40 ms and a timeout of 300 ms this waits 260 ms more, 300
        // ms in all.
        delay(remainingTime)
        this.clickSourceNode.onClick.invoke()
    }
}
