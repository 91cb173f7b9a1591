/*
 * Draws the content of a search view inside a box. It builds a centered, full-width modifier,
 * keeps a measurer, a constraint layout scope and a Boolean state across recompositions, and hands
 * all search parameters to a constraint layout content lambda. A skip path leaves the group
 * unchanged when nothing relevant changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import com.ralnotra.compose.ui.figmacomponents.`SearchKt$SearchView$lambda$2$$inlined$ConstraintLayout$1`
import com.ralnotra.compose.ui.figmacomponents.`SearchKt$SearchView$lambda$2$$inlined$ConstraintLayout$2`

class SearchBarContent2(
    val testTag: String,
    val isEnabled: Boolean,
    val onClear: () -> Unit,
    val placeholder: String,
    val expandedState: MutableState<Boolean>,
    val label: String?,
    val focusRequester: FocusRequester,
    val contentDescription: String,
    val interactionSource: MutableInteractionSource,
    val trailingText: String?
) : (BoxScope, Composer, Int) -> Unit {

    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        var mergedSemantics: Int = changed
        // When the bits in mask 6 are clear, the composer is asked whether boxScope changed. The
        // answer sets 4 if it did and 2 if not. With changed = 0 and an unchanged scope,
        // mergedSemantics becomes 2.
        if ((changed and 6) == 0) {
            mergedSemantics = changed or if (composer.changed(boxScope)) 4 else 2
        }
        // With mergedSemantics = 2, the value masked by 19 is 2, not 18, so the body runs. With
        // changed = 16 and an unchanged scope, the value becomes 18 and the first argument is
        // false.
        if (composer.shouldExecute((mergedSemantics and 19) != 18, mergedSemantics and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -950805229,
                    mergedSemantics,
                    -1,
                    "com.ralnotra.compose.ui.figmacomponents.SearchView.<anonymous> (Search.kt:102)"
                )
            }
            // The modifier is built inside boxScope so that align is available. It sets the test
            // tag, wraps the height, fills the full width, and centers the search bar in the box.
            val modifier: Modifier = with(boxScope) {
                Modifier
                    .testTag(tag = testTag)
                    .wrapContentHeight()
                    .fillMaxWidth(1.0f)
                    .align(Alignment.Center)
            }
            // This group stays open until the endReplaceableGroup after MultiMeasureLayout. Each
            // nested group opened below is closed before the next one opens.
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            // The three remembered slots are read in a fixed order, because the composer matches
            // them by position. Reordering or removing one would hand later reads the wrong stored
            // value.
            var measurer: Any? = composer.rememberedValue()
            if (measurer === Composer.Empty) {
                measurer = SharedHelpers.rememberMeasurer(composer)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-3687241)
            var rememberConstraintLayoutScope: Any? = composer.rememberedValue()
            if (rememberConstraintLayoutScope === Composer.Empty) {
                rememberConstraintLayoutScope = SharedHelpers.rememberConstraintLayoutScope(composer)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-3687241)
            var mutableState: Any? = composer.rememberedValue()
            if (mutableState === Composer.Empty) {
                // The flag starts false and is stored back into its slot, so the same state object
                // survives recompositions.
                mutableState = mutableStateOf(false)
                composer.updateRememberedValue(mutableState)
            }
            composer.endReplaceableGroup()
            // The result is a pair. Its first part is the measure policy given to
            // MultiMeasureLayout. Its second part goes into the content lambda together with the
            // shared scope.
            val measurePolicyPair = rememberConstraintLayoutMeasurePolicy(
                257,
                rememberConstraintLayoutScope as ConstraintLayoutScope,
                mutableState as MutableState<Boolean>,
                measurer as Measurer,
                composer,
                4544
            )
            // The semantics block gets the measurer, and the content lambda captures every search
            // parameter. A change to any of them therefore reaches the drawn content on the next
            // recomposition.
            MultiMeasureLayout(
                modifier.semantics(
                    properties = `SearchKt$SearchView$lambda$2$$inlined$ConstraintLayout$1`(measurer)
                ),
                composableLambda(
                    composer,
                    -819894182,
                    true,
                    `SearchKt$SearchView$lambda$2$$inlined$ConstraintLayout$2`(
                        rememberConstraintLayoutScope,
                        0,
                        measurePolicyPair.component2(),
                        isEnabled,
                        onClear,
                        placeholder,
                        testTag,
                        expandedState,
                        label,
                        focusRequester,
                        contentDescription,
                        interactionSource,
                        trailingText
                    )
                ) as Function2<Composer, Int, Unit>,
                measurePolicyPair.component1(),
                composer,
                48,
                0
            )
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The skipped path leaves everything this group emitted earlier in place.
            composer.skipToGroupEnd()
        }
    }
}
