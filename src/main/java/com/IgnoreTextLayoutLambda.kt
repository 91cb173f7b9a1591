/*
 * A single shared text-layout callback that ignores every TextLayoutResult it receives.
 */
package com

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

// kotlin.jvm.functions.Function1<androidx.compose.ui.text.TextLayoutResult, kotlin.Unit>
object IgnoreTextLayoutLambda : Lambda<Unit>(1), (TextLayoutResult) -> Unit {

    override operator fun invoke(layoutResult: TextLayoutResult) {
    }
}
