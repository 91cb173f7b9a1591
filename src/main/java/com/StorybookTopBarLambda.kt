/*
 * Supplies composable bodies for a detail screen's top bar, choosing the body by kind.
 * Constructing with (uiState, viewModel, onBackClick) gives kind 0, the settings menu column. The
 * order (viewModel, uiState, onBackClick) gives kind 1, a Box holding a menu icon button and a
 * dropdown. The kind-1 body creates a kind-0 instance as the dropdown's content, so one nests the
 * other. Both bodies follow the composer's skip, trace and remember protocol.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.ralnotra.storybook.ui.detail.`ComposableSingletons$StorybookDetailScreenKt`
import com.ralnotra.storybook.ui.detail.DetailUiState
import com.ralnotra.storybook.ui.detail.StorybookDetailScreenKt
import com.ralnotra.storybook.ui.detail.StorybookDetailViewModel

/**
 * kind can only be set through the two public constructors, which differ in parameter order alone.
 */
class StorybookTopBarLambda private constructor(
    val kind: Int,
    val uiState: DetailUiState,
    val viewModel: StorybookDetailViewModel,
    val onBackClick: () -> Unit
) : Function3<Any, Composer, Int, Unit> {

    constructor(
        uiState: DetailUiState,
        viewModel: StorybookDetailViewModel,
        onBackClick: () -> Unit
    ) : this(0, uiState, viewModel, onBackClick)

    constructor(
        viewModel: StorybookDetailViewModel,
        uiState: DetailUiState,
        onBackClick: () -> Unit
    ) : this(1, uiState, viewModel, onBackClick)

    /**
     * The scope is cast to the receiver the chosen body expects. A kind-0 instance invoked with a
     * non-ColumnScope would throw ClassCastException.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> dropdownMenuContent(scope as ColumnScope, composer, changed)
            else -> topAppBarContent(scope as RowScope, composer, changed)
        }
    }

    private fun dropdownMenuContent(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The body runs when shouldExecute allows it. For example, changed = 17 passes true with
        // bit 1, while changed = 16 passes false with bit 0. Otherwise the else branch must skip
        // to the group end to keep the composer in step.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The trace start and end are guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1777154313,
                    changed,
                    -1,
                    "com.ralnotra.storybook.ui.detail.StorybookTopBar.<anonymous>.<anonymous>.<anonymous> (StorybookDetailScreen.kt:129)"
                )
            }
            // (0 shl 6) and 896 evaluates to 0, which is passed as SettingsMenu's changed flags.
            StorybookDetailScreenKt.SettingsMenu(uiState, viewModel, onBackClick, composer, (0 shl 6) and 896)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun topAppBarContent(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1292590156,
                    changed,
                    -1,
                    "com.ralnotra.storybook.ui.detail.StorybookTopBar.<anonymous> (StorybookDetailScreen.kt:117)"
                )
            }
            // These values build an inline Box node: top-start alignment, an unmodified Modifier,
            // the composite key hash and the current composition locals.
            val modifier = Modifier.Companion
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            // The node can only be emitted when the composer has an applier.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // This must be matched by endNode below. It creates a fresh node while inserting and
            // reuses the existing one on recomposition.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The updater writes the measure policy, locals, materialized modifier and key hash
            // onto the node.
            val updater = Updater.constructor_impl(composer)
            ComposeUiNodeUpdates.setMeasurePolicyAndLocals(
                nodeCompanion,
                updater,
                measurePolicy,
                updater,
                compositionLocalMap
            )
            Updater.set_impl_2(
                updater,
                materializedModifier,
                CompositeKeyHashUpdates.applyKeyHash(nodeCompanion, updater, compositeKeyHash, updater)
            )

            val viewModel = viewModel
            val viewModelChanged = composer.changedInstance(viewModel)
            // Composer.Empty marks an unfilled slot. The click lambda is rebuilt only then or when
            // the viewModel instance changed, so recompositions keep the same instance.
            var onMenuClick = composer.rememberedValue()
            if (viewModelChanged || onMenuClick === Composer.Empty) {
                onMenuClick = StorybookDetailMenuLambda(viewModel, 0)
                composer.updateRememberedValue(onMenuClick)
            }
            // The icon button's content is a shared singleton lambda, while onMenuClick is the
            // remembered kind-0 menu lambda.
            IconButtonKt.IconButton(
                onMenuClick as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                `ComposableSingletons$StorybookDetailScreenKt`.detailLambdaOne,
                composer,
                1572864,
                62
            )

            val uiState = uiState
            // showMenu is read from uiState on every run of this body and drives whether the
            // dropdown is expanded.
            val showMenu = uiState.showMenu
            val viewModelChangedForDismiss = composer.changedInstance(viewModel)
            // Remembered slots are consumed in call order, so this second rememberedValue must
            // stay after the first.
            var onDismiss = composer.rememberedValue()
            if (viewModelChangedForDismiss || onDismiss === Composer.Empty) {
                onDismiss = StorybookDetailMenuLambda(viewModel, 1)
                composer.updateRememberedValue(onDismiss)
            }
            // The dropdown's content is a remembered composable lambda wrapping a kind-0 instance
            // of this class. Its key matches the trace key used in dropdownMenuContent.
            AndroidMenu_androidKt.DropdownMenu_IlH_yew(
                showMenu,
                onDismiss as () -> Unit,
                null,
                0L,
                null,
                null,
                null,
                0L,
                0.0f,
                0.0f,
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    -1777154313,
                    true,
                    StorybookTopBarLambda(
                        uiState,
                        viewModel,
                        onBackClick
                    ),
                    composer,
                    54
                ) as Function3<ColumnScope, Composer, Int, Unit>,
                composer,
                0,
                48,
                2044
            )
            // endNode closes the Box node opened by startReusableNode.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipped, the whole group, including the Box and both remembered lambdas, is
            // left as it was.
            composer.skipToGroupEnd()
        }
    }
}
