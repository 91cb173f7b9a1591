/*
 * Composable content lambda whose body is chosen by kind. Kind 0 serves a basic tooltip box: when
 * the tooltip state is visible it calls BasicTooltipKt.a with the position provider, scope, flag
 * and first lambda, then passes the second lambda to ComposeUtils.invokeAndCheckTrace. Kind 1
 * builds the C3Mfa screen content: an optional progress bar, then a hero image and Body in one of
 * two layouts picked by flag, then MailOptionsButtons. Each public constructor fixes kind and
 * stores its arguments in shared untyped fields that invoke casts back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.window.PopupPositionProvider
import com.galsavik.account.Body
import com.galsavik.account.HeroImage
import com.galsavik.account.MailOptionsButtons
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.ui.components.ProgressBarKt
import com.ralnotra.compose.ui.components.VerticalSpacerKt
import com.ralnotra.presentation.c3mfa.C3MfaState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * kind selects the body in invoke: the tooltip constructor sets 0 and the C3Mfa constructor sets
 * 1. The untyped fields hold different types per kind, so reading them with the other kind's casts
 * would throw ClassCastException.
 */
class ComposeContentLambda2 private constructor(
    @JvmField val kind: Int,
    @JvmField val flag: Boolean,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val contentOrAction: Any?,
    @JvmField val secondLambda: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Tooltip variant: first is the tooltip state, second the popup position provider and third
     * the coroutine scope. contentOrAction and flag go to BasicTooltipKt.a, and secondLambda is
     * handled after the visibility branch.
     */
    constructor(
        first: BasicTooltipState,
        second: PopupPositionProvider,
        third: CoroutineScope,
        flag: Boolean,
        contentOrAction: Function2<*, *, *>,
        secondLambda: Function2<*, *, *>
    ) : this(0, flag, first, second, third, contentOrAction, secondLambda)

    /**
     * C3Mfa variant: second is a nullable string passed to Body and MailOptionsButtons. third goes
     * to Body, and contentOrAction and secondLambda go to MailOptionsButtons.
     */
    constructor(
        first: C3MfaState.C3Mfa,
        flag: Boolean,
        second: String?,
        third: Function0<*>,
        contentOrAction: Function0<*>,
        secondLambda: Function0<*>
    ) : this(1, flag, first, second, third, contentOrAction, secondLambda)

    /**
     * p1 is the Composer and p2 the changed bits that Compose passes to every composable lambda;
     * both branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val i = p2 as Int
        when {
            (kind == 0) -> {
                val c = first as BasicTooltipState
                val d = second as PopupPositionProvider
                val e = third as CoroutineScope
                val f = contentOrAction as Function2<Any?, Any?, Any>
                val g = secondLambda as Function2<Any?, Any?, Any?>
                // The low two bits of the changed value decide skipping. With p2 = 2 the first
                // argument is false, so shouldExecute may let the composer skip. With p2 = 3 it is
                // true and the body always runs.
                if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        99800901,
                        i, -1,
                        "androidx.compose.foundation.BasicTooltipBox.<anonymous> (BasicTooltip.kt:92)"
                    )
                    // The visible case opens a group with one key around the popup call. The
                    // hidden case still opens and closes an empty group with a different key, so
                    // the slot table keeps the two branches apart across recompositions.
                    if (c.isVisible) {
                        composer.startReplaceGroup(1051311053)
                        BasicTooltipKt.a(d, c, e, flag, f, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1051541693)
                        composer.endReplaceGroup()
                    }
                    // The second lambda is handed over after the visibility branch on both paths.
                    // A true result from invokeAndCheckTrace closes the trace event opened above.
                    if (ComposeUtils.invokeAndCheckTrace(composer, 0, g)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Nothing changed and skipping is allowed, so the content composed last time
                    // is kept as it is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val c = first as C3MfaState.C3Mfa
                val d = second as String?
                val e = third as Function0<*>
                val f = contentOrAction as Function0<*>
                val g = secondLambda as Function0<*>
                if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        -1213688200,
                        i, -1,
                        "com.galsavik.account.C3MfaScreenContent.<anonymous> (C3MfaScreen.kt:257)"
                    )
                    // A null percent leaves only an empty group. A non-null percent is converted
                    // with toInt(), and only values above zero show ProgressBar; 0 or a negative
                    // value leaves an empty inner group instead.
                    val mfaProgressBarPercent = c.mfaProgressBarPercent
                    if (mfaProgressBarPercent == null) {
                        composer.startReplaceGroup(-1950426869)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1950426868)
                        val intValue = mfaProgressBarPercent.toInt()
                        if (intValue > 0) {
                            composer.startReplaceGroup(1166188340)
                            // A missing accessibility text is passed as an empty string, so
                            // ProgressBar always gets a non-null label.
                            ProgressBarKt.ProgressBar(
                                intValue,
                                c.mfaProgressBarAccessibilityText ?: "",
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1166342100)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    // This spacer is emitted whether or not a progress bar was shown, so the
                    // layout below starts at the same offset.
                    VerticalSpacerKt.VerticalSpacer_8Feqmps(
                        Dimensions.m_D9Ej5fM,
                        composer,
                        0
                    )
                    // flag picks the layout. When true, a Row holds HeroImage and then a Column
                    // containing Body. When false, HeroImage is centered in a full-width Box, and
                    // a spacer and Body follow after that Box.
                    if (flag) {
                        composer.startReplaceGroup(-1950138134)
                        val companion = Modifier
                        val arrangement = Arrangement
                        val start = arrangement.start
                        val companion1 = Alignment
                        val top = companion1.top
                        // The measure policy, composite key hash, local map and materialized
                        // modifier are read before the Row node starts. They are then written into
                        // the node through the Updater once it is created or reused.
                        val rowPolicy = RowKt.rowMeasurePolicy(start, top, composer, 0)
                        val current1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0 as Int).hashCode()
                        val parentContext1 =
                            composer.currentCompositionLocalMap
                        val modifier1 = ComposedModifierKt.materializeModifier(
                            composer,
                            companion
                        )
                        val companion2 = ComposeUiNode
                        val coreFactory1 = companion2.constructor
                        // Without an applier the composer cannot build UI nodes, so invalidApplier
                        // is called before any node is started.
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        // inserting is true the first time this position is composed, so a new
                        // node is built from the ComposeUiNode factory. On later recompositions
                        // the existing node is reused with useNode.
                        if (composer.inserting) {
                            composer.createNode(coreFactory1)
                        } else {
                            composer.useNode()
                        }
                        val self1 = Updater.constructor_impl(composer)
                        SharedHelpers.setNodeUpdates(
                            companion2,
                            self1,
                            rowPolicy,
                            self1,
                            parentContext1
                        )
                        Updater.set_impl_2(
                            self1,
                            modifier1,
                            ComposeUtils.setCompositeKeyAndModifier(
                                companion2,
                                self1,
                                current1,
                                self1
                            )
                        )
                        HeroImage(
                            c.heroImageName,
                            SizeKt.size_3ABfNKs(
                                companion,
                                Dimensions.heroImage_D9Ej5fM
                            ),
                            composer,
                            0
                        )
                        // The Column node opens while the Row is still open, so it becomes the
                        // Row's second child after HeroImage.
                        val top1 = arrangement.top
                        val start1 = companion1.start
                        val columnPolicy = ColumnKt.columnMeasurePolicy(top1, start1, composer, 0)
                        val current2 =
                            ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0 as Int).hashCode()
                        val parentContext2 =
                            composer.currentCompositionLocalMap
                        val modifier2 = ComposedModifierKt.materializeModifier(
                            composer,
                            companion
                        )
                        val coreFactory2 = companion2.constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(coreFactory2)
                        } else {
                            composer.useNode()
                        }
                        val self2 = Updater.constructor_impl(composer)
                        SharedHelpers.setNodeUpdates(
                            companion2,
                            self2,
                            columnPolicy,
                            self2,
                            parentContext2
                        )
                        Updater.set_impl_2(
                            self2,
                            modifier2,
                            ComposeUtils.setCompositeKeyAndModifier(
                                companion2,
                                self2,
                                current2,
                                self2
                            )
                        )
                        // Body goes inside the Column. The first endNode closes the Column and the
                        // second closes the Row, in the reverse of their opening order.
                        Body(d, c, e, composer, 0)
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1949811766)
                        val companion = Modifier
                        // The default mask 1 makes the fraction take its default value, so the
                        // 0.0f passed here is not used and the Box spans the full width.
                        val fillWidthModifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                        val companion3 = Alignment
                        val center = companion3.center
                        // The Box aligns children to its center, and false means children are not
                        // forced to the Box's minimum constraints.
                        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                        val current3 =
                            ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val parentContext3 =
                            composer.currentCompositionLocalMap
                        val modifier3 = ComposedModifierKt.materializeModifier(
                            composer,
                            fillWidthModifier
                        )
                        val companion4 = ComposeUiNode
                        val coreFactory3 = companion4.constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(coreFactory3)
                        } else {
                            composer.useNode()
                        }
                        val self4 = Updater.constructor_impl(composer)
                        SharedHelpers.setNodeUpdates(
                            companion4,
                            self4,
                            boxPolicy,
                            self4,
                            parentContext3
                        )
                        Updater.set_impl_2(
                            self4,
                            modifier3,
                            ComposeUtils.setCompositeKeyAndModifier(
                                companion4,
                                self4,
                                current3,
                                self4
                            )
                        )
                        HeroImage(
                            c.heroImageName,
                            SizeKt.size_3ABfNKs(
                                companion,
                                Dimensions.heroImage_D9Ej5fM
                            ),
                            composer,
                            0
                        )
                        // Only the Box is closed here, so the spacer and Body that follow are its
                        // siblings, not its children.
                        composer.endNode()
                        VerticalSpacerKt.VerticalSpacer_8Feqmps(
                            Dimensions.m_D9Ej5fM,
                            composer,
                            0
                        )
                        Body(
                            d, c, e, composer, 0
                        )
                        composer.endReplaceGroup()
                    }
                    // This spacer follows both layout branches and separates them from the
                    // buttons.
                    VerticalSpacerKt.VerticalSpacer_8Feqmps(
                        Dimensions.m_D9Ej5fM,
                        composer,
                        0
                    )
                    // MailOptionsButtons gets the same string and state as Body, plus flag and the
                    // two remaining callbacks.
                    MailOptionsButtons(d, flag, c, f, g, composer, 0)
                    // This closes the trace event only when tracing was started above, which
                    // matches the check made at entry.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // The C3Mfa content is skipped as a whole, including the progress bar and
                    // buttons, when nothing changed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
