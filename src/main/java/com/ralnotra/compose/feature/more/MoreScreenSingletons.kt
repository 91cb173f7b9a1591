/*
 * Holds two composable lambdas created once when the object is first used; the second wraps
 * ComposeLambda5.externalIndicator as a (Modifier, Color) composable and serves as the divider for
 * external rows.
 */
package com.ralnotra.compose.feature.more

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ComposableLambdaInvoker
import com.ComposeLambda5

@Suppress("UNCHECKED_CAST")
internal object MoreScreenSingletons {
    val moreScreenLambdaOne = composableLambdaInstance(
        1637218291, false, ComposableLambdaInvoker(1)
    ) as @Composable BoxScope.() -> Unit
    val moreScreenLambdaTwo = composableLambdaInstance(
        652922833, false, ComposeLambda5.externalIndicator
    ) as @Composable (Modifier, Color) -> Unit
}
