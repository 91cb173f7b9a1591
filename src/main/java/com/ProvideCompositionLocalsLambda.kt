/*
 * Implements the nested content blocks of a composition-locals provider as one lambda object whose
 * variant picks the block. Variant 1 is the outer block: with media query integration on, it
 * builds a UI media scope from the AndroidComposeView's context, view and window info, provides it
 * through LocalUiMediaScope, and nests a remembered variant 0 instance. With the flag off, it
 * calls ProvideCommonCompositionLocals directly. Variant 0 calls ProvideCommonCompositionLocals
 * with the view context's uriHandler. Any other variant serves a WrappedCompositionHolder: it
 * launches two remembered effects keyed on the holder's view, then delegates to
 * viewContext.ProvideCompositionLocals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.ComposeUiFlags
import androidx.compose.ui.LocalUiMediaScope
import androidx.compose.ui.adaptive.obtainUiMediaScope
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeViewContext
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope

/**
 * The owner's runtime type must match the variant, because each branch casts it:
 * AndroidComposeView for 0 and 1, WrappedCompositionHolder otherwise.
 */
class ProvideCompositionLocalsLambda(
    private val owner: LifecycleObserver, // AndroidComposeView / WrappedCompositionHolder
    private val viewContext: ComposeViewContext,
    private val content: Function2<Composer, Int, Unit>,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The first argument is false only when the low two bits of changed are exactly 2;
                // for example, changed = 2 lets the composer skip the group unless it forces
                // execution.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace events are recorded only while tracing is active, and each start must
                    // be paired with the traceEventEnd after the body.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1423844166,
                            changed,
                            -1,
                            "androidx.compose.ui.platform.ComposeViewContext.ProvideCompositionLocals.<anonymous>.<anonymous> (ComposeViewContext.android.kt:439)"
                        )
                    }
                    val androidOwner = owner as AndroidComposeView
                    ProvideCommonCompositionLocals(
                        androidOwner,
                        viewContext.uriHandler,
                        content,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the group's previously composed content instead of rerunning
                    // the body.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // The cast runs before the skip check, so a wrong owner type fails even on a
                // skipped recomposition.
                val androidOwner = owner as AndroidComposeView
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1317454175,
                            changed,
                            -1,
                            "androidx.compose.ui.platform.ComposeViewContext.ProvideCompositionLocals.<anonymous> (ComposeViewContext.android.kt:436)"
                        )
                    }
                    if (ComposeUiFlags.isMediaQueryIntegrationEnabled)
                    {
                        // The two branches use replace groups with different keys, so toggling the
                        // flag replaces the other branch's slot content instead of reusing it.
                        composer.startReplaceGroup(866239106)
                        val context = androidOwner.getContext()
                        val view = androidOwner.view
                        val windowInfo = androidOwner.windowInfo
                        val uiMediaScope = obtainUiMediaScope(context, view, windowInfo, composer, 0)
                        // The inner block is a variant 0 instance remembered under key
                        // -1423844166, the same key that variant 0 passes to its trace start.
                        CompositionLocalProvider(
                            LocalUiMediaScope.provides(uiMediaScope),
                            rememberComposableLambda(
                                -1423844166,
                                true,
                                ProvideCompositionLocalsLambda(
                                    owner = androidOwner,
                                    viewContext = viewContext,
                                    content = content,
                                    variant = 0
                                ),
                                composer,
                                54
                            ) as Function2<Composer, Int, Unit>,
                            composer,
                            ProvidedValue.`$stable` or 0x30
                        )
                        // Each startReplaceGroup must be closed by endReplaceGroup on the same
                        // path before the trace end.
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(866651995)
                        val uriHandler = viewContext.uriHandler
                        ProvideCommonCompositionLocals(
                            androidOwner,
                            uriHandler,
                            content,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch expects a WrappedCompositionHolder and casts before the skip check.
                val holder = owner as WrappedCompositionHolder
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1723985096,
                            changed,
                            -1,
                            "androidx.compose.ui.platform.WrappedComposition.setContent.<anonymous>.<anonymous> (Wrapper.android.kt:126)"
                        )
                    }
                    val view = holder.view

                    // Both effects are remembered per holder instance
                    val firstChanged = composer.changedInstance(holder)
                    // changedInstance and rememberedValue are read in a fixed order. A new holder
                    // instance or an empty slot stores a fresh WrappedCompositionEffect with mode
                    // 0.
                    var firstEffect = composer.rememberedValue()
                    if (firstChanged || firstEffect == Composer.Empty) {
                        firstEffect = WrappedCompositionEffect(holder, null, 0)
                        composer.updateRememberedValue(firstEffect)
                    }
                    // LaunchedEffect is keyed on the view, so the effect restarts when the
                    // holder's view changes, not merely when a new lambda is remembered.
                    LaunchedEffect(view, firstEffect as suspend CoroutineScope.() -> Unit, composer, 0)

                    val secondChanged = composer.changedInstance(holder)
                    var secondEffect = composer.rememberedValue()
                    // The second effect occupies the next remembered slot with mode 1; swapping
                    // the order of the two blocks would swap their slots.
                    if (secondChanged || secondEffect == Composer.Empty) {
                        secondEffect = WrappedCompositionEffect(holder, null, 1)
                        composer.updateRememberedValue(secondEffect)
                    }
                    LaunchedEffect(view, secondEffect as suspend CoroutineScope.() -> Unit, composer, 0)

                    // The content is composed after both effects are launched, under the locals
                    // that viewContext provides for this view.
                    viewContext.ProvideCompositionLocals(
                        view,
                        content,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
