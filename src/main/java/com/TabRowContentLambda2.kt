/*
 * Composable body of a tab row. It creates one remembered indicator scope, turns the two content
 * slots and the indicator into virtual layouts, and measures all three in a single Layout with a
 * TabRowMeasurePolicy bound to that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.combineAsVirtualLayouts
import androidx.compose.ui.layout.createMeasurePolicy

internal class TabRowContentLambda2(
    private val firstContent: @Composable () -> Unit,
    private val secondContent: @Composable () -> Unit,
    private val indicatorContent: @Composable `TabRowKt$TabRowImpl$1$scope$1$1`.() -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val animationSpec = MotionSchemeKeyTokens.DefaultSpatial.value<Float>()
        // Remembered without keys, so the scope keeps the animation spec read on the first
        // composition; a later spec change is not picked up.
        val tabRowScope = remember { `TabRowKt$TabRowImpl$1$scope$1$1`(animationSpec) }
        val modifier = Modifier.fillMaxWidth()
        val internalIndicatorContent: @Composable () -> Unit = {
            indicatorContent.invoke(tabRowScope)
        }
        // The order matters because the measure policy receives one measurable group per entry:
        // first content, second content, then the indicator.
        val contentList = listOf(firstContent, secondContent, internalIndicatorContent)
        // This remember also has no keys, so the policy stays tied to the first tabRowScope
        // instance.
        val measurePolicy = remember { TabRowMeasurePolicy(tabRowScope) }
        Layout(
            content = contentList.combineAsVirtualLayouts(),
            measurePolicy =
                remember { measurePolicy.createMeasurePolicy() },
            modifier = modifier,
        )
    }
}
