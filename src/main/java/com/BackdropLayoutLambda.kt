/*
 * Runs one of three bodies depending on variant. Variants 0 and 1 are layout measure blocks: they
 * measure the child with the incoming constraints, size the layout to the child, and pass the
 * placeable plus a progress value to PlacementLambda. Any other variant is composable content that
 * passes padding and fields of a DetailUiState to DetailContent. The same state is read on every
 * call, so it must hold a Number for variants 0 and 1 and a DetailUiState otherwise.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

import com.ralnotra.storybook.ui.detail.DetailUiState
import com.ralnotra.storybook.ui.detail.StorybookDetailScreenKt

import kotlin.Unit
import kotlin.jvm.functions.Function3

/**
 * Variants 0 and 1 measure a backdrop layer and place it with a progress clamped to 0..1
 * (inverted for variant 0); variant 2 is the storybook detail screen content.
 */
class ComposeLambda8(state: State<*>, variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction; 0 and 1 take the layout branches and every other value takes the
     * composable branch.
     */
    @JvmField
    val variant: Int = variant
    /**
     * Read inside invoke rather than at construction, so each measure pass or recomposition sees
     * the current value.
     */
    @JvmField
    val state: State<*> = state

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val variant = this.variant
        val upperBound = 1.0f
        var clamped = 0.0f
        val defaultExecute = false
        val state = this.state
        when (variant) {
            0 -> {
                val scope = o as MeasureScope
                val measurable = o1 as Measurable
                val constraints = o2 as Constraints
                @Suppress("UNUSED_VARIABLE")
                val backdropValue = BackdropScaffoldKt.a
                // clamped starts at 0, so a negative fraction stays 0: state 0.3 gives 0.7, while
                // state 1.4 gives -0.4 and so 0.
                val fraction = 1 - (state.value as Number).toFloat()
                if (!(fraction < 0.0f)) {
                    clamped = fraction
                }
                // Caps the value at 1: state -0.5 gives fraction 1.5 and progress 1.
                val progress = if (!(clamped > 1.0f)) clamped else upperBound
                val placeable: Placeable = measurable.measure_BRTryo0(constraints.unbox_impl())
                // The layout takes the placeable's own size; mask 4 leaves the null
                // alignment-lines argument at its default.
                return MeasureScope.`layout$default`(
                    scope, placeable.width, placeable.height, null,
                    PlacementLambda(placeable, progress, 0), 4, null
                )
            }

            1 -> {
                val scope = o as MeasureScope
                val measurable = o1 as Measurable
                val constraints = o2 as Constraints
                @Suppress("UNUSED_VARIABLE")
                val backdropValue = BackdropScaffoldKt.a
                // Same clamp as variant 0 without the inversion: state 1.25 gives 0.25, state 0.6
                // gives 0, state 2.5 gives 1.
                val fraction = (state.value as Number).toFloat() - 1
                if (!(fraction < 0.0f)) {
                    clamped = fraction
                }
                val progress = if (!(clamped > 1.0f)) clamped else upperBound
                val placeable: Placeable = measurable.measure_BRTryo0(constraints.unbox_impl())
                return MeasureScope.`layout$default`(
                    scope, placeable.width, placeable.height, null,
                    PlacementLambda(placeable, progress, 1), 4, null
                )
            }

            else -> {
                val padding = o as PaddingValues
                val composer = o1 as Composer
                var flags = o2 as Int
                // Zero in bits 1 and 2 means the caller did not report whether padding changed, so
                // the composer is asked: 4 marks it changed and 2 marks it unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                // The body runs unless the masked bits equal 18, which is the case where padding
                // is known unchanged; bit 0 is passed on as well.
                if (composer.shouldExecute(if ((flags and 0x13) != 18) true else defaultExecute, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            905484949, flags, -1,
                            "com.ralnotra.storybook.ui.detail.StorybookDetailScreen.<anonymous> (StorybookDetailScreen.kt:74)"
                        )
                    }
                    // Shifting by 9 moves padding's change bits (1 to 3) into bits 10 to 12, the
                    // slot of DetailContent's fourth argument, which is padding.
                    StorybookDetailScreenKt.DetailContent(
                        (state.value as DetailUiState).isDarkMode,
                        (state.value as DetailUiState).isRtl,
                        (state.value as DetailUiState).fontScale,
                        padding,
                        (state.value as DetailUiState).story.content,
                        composer,
                        (flags shl 9) and 0x1c00
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipped, the content composed earlier is kept unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
