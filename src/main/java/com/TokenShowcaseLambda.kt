/*
 * Puts three composable bodies behind one Function3, and variant picks which one runs. Variant 0
 * adds a cached drawing step to a Modifier using the current selection handle color. The other
 * variants place an IconButton in a top bar row, and its content is a UiContentLambda built from
 * enabled. All three share the enabled flag and onClick given at construction, and emit trace
 * events only while a trace is running.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache

public final class TokenShowcaseLambda(
    val enabled: Boolean,
    val variant: Int,
    val onClick: Function0<Unit>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped and are cast in each branch: receiver must be a Modifier for
     * variant 0 and a RowScope otherwise, composer a Composer, and changed any Number. Any other
     * type throws ClassCastException.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        return when (variant) {
            0 -> invoke(
                receiver as Modifier,
                composer as Composer,
                (changed as Number).toInt()
            )

            1 -> menuTopBarAction(
                receiver as RowScope,
                composer as Composer,
                (changed as Number).toInt()
            )

            else -> detailsTopBarAction(
                receiver as RowScope,
                composer as Composer,
                (changed as Number).toInt()
            )
        }
    }

    public operator fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        // The group opened here is closed by endReplaceGroup below on every path, since nothing
        // returns between them.
        composer.startReplaceGroup(-196777734)
        if (isTraceInProgress()) {
            traceEventStart(
                -196777734,
                changed,
                -1,
                "androidx.compose.foundation.text.selection.drawSelectionHandle.<anonymous> (AndroidSelectionHandles.android.kt:129)"
            )
        }

        val handleColor = composer.consume(LocalTextSelectionColors).handleColor
        // Rebuild the drawer only when one of its inputs changed
        val inputsChanged = composer.changed(handleColor.value.toLong()) or
                // Uses or rather than || so all three changed calls run on every pass. Skipping
                // one would leave that input's recorded value out of step.
                composer.changed(onClick) or
                composer.changed(enabled)
        // On first composition rememberedValue returns Composer.Empty, so a drawer is built even
        // when no input has changed.
        var drawer = composer.rememberedValue()
        if (inputsChanged || drawer == Composer.Empty) {
            drawer = SelectionHandleDrawer(handleColor, onClick, enabled)
            composer.updateRememberedValue(drawer)
        }

        // Passing the remembered instance gives drawWithCache the same drawer object across
        // recompositions until handleColor, onClick or enabled changes.
        val modified = modifier.drawWithCache(drawer as Function1<CacheDrawScope, DrawResult>)
        if (isTraceInProgress()) {
            traceEventEnd()
        }

        composer.endReplaceGroup()
        return modified
    }

    public fun menuTopBarAction(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ): Unit {
        // shouldExecute decides from the changed bits whether the body must run. Otherwise
        // skipToGroupEnd keeps what was composed before.
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    456412323,
                    changed,
                    -1,
                    "com.galsavik.figma.tokens.android.tokens.showcase.DesignTokensMenuScreen.<anonymous>.<anonymous> (TokenShowcaseView.kt:149)"
                )
            }
            // scope is unused here. The button gets onClick directly and, as content, a remembered
            // composable wrapping UiContentLambda with enabled and code 4.
            IconButton(
                onClick,
                null,
                false,
                null,
                null,
                null,
                rememberComposableLambda(
                    1319532613,
                    true,
                    UiContentLambda(enabled, 4),
                    composer,
                    54
                ) as Function2<Composer?, Int, Unit>,
                composer,
                1572864,
                62
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same shape as menuTopBarAction, differing only in the trace key and label, the remember key,
     * and code 5 for UiContentLambda.
     */
    public fun detailsTopBarAction(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1369771154,
                    changed,
                    -1,
                    "com.galsavik.figma.tokens.android.tokens.showcase.TokenDetailsScreen.<anonymous>.<anonymous> (TokenShowcaseView.kt:351)"
                )
            }
            IconButton(
                onClick,
                null,
                false,
                null,
                null,
                null,
                rememberComposableLambda(
                    22451636,
                    true,
                    UiContentLambda(enabled, 5),
                    composer,
                    54
                ) as Function2<Composer?, Int, Unit>,
                composer,
                1572864,
                62
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
