/*
 * Composable content lambdas that take a Composer and changed flags. Variant 0 draws a text cursor
 * handle: inside a size-constrained layout node when packedValue holds a specified DpSize, and
 * directly with the given modifier otherwise. Variant 1 shows a text only when it is non-empty.
 * Both follow the same skeleton: a skip check, optional tracing, one keyed replace group per
 * branch, and skipToGroupEnd when nothing needs recomposing. packedValue is a DpSize for variant 0
 * and is passed straight through to the text composable for variant 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.DpSize
import com.ralnotra.compose.ui.components.text.TextMediumRegularKt
import com.ralnotra.core.utils.StringKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class CursorHandleLambda : Function2<Any?, Any?, Any?> {
    // 0: cursor handle content, 1: optional text content
    @JvmField
    val variant: Int

    @JvmField
    val packedValue: Long

    /**
     * Holds a Modifier for variant 0 and a String for variant 1. Each constructor fixes variant,
     * so target's type always matches the branch that casts it.
     */
    @JvmField
    val target: Any?

    constructor(modifier: Modifier, packedValue: Long) {
        variant = 0
        this.packedValue = packedValue
        this.target = modifier
    }

    constructor(text: String, packedValue: Long) {
        variant = 1
        this.target = text
        this.packedValue = packedValue
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val target = this.target
        when (variant) {
            0 -> {
                val modifier = target as Modifier
                val composer = o as Composer
                val changed = o1 as Int
                val cursorHandleValue = AndroidCursorHandle_androidKt.a
                // When the low two bits of changed equal 2, false is passed as parametersChanged
                // and the composer may skip. For example, changed = 2 gives 2 and 3 = 2, while
                // changed = 3 gives 3 and runs the body. The low bit goes in as the second
                // argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1653527038, changed, -1, "androidx.compose.foundation.text.CursorHandle.<anonymous> (AndroidCursorHandle.android.kt:63)")
                    }
                    val value: Long = packedValue
                    // 9205357640488583168L is the packed unspecified size
                    if (value != 9205357640488583168L) {
                        // Each branch opens a replace group with its own key, so switching between
                        // sized and unsized handles replaces the old content instead of reusing
                        // it. Every startReplaceGroup is matched by endReplaceGroup.
                        composer.startReplaceGroup(-1244013944)
                        // Width and height are unpacked from the DpSize and passed as the first
                        // two size bounds of requiredSizeIn on the caller's modifier.
                        val sizedModifier = SizeKt.`requiredSizeIn_qDBjuR0$default`(modifier, DpSize.getWidth_D9Ej5fM(value), DpSize.getHeight_D9Ej5fM(value), 0.0f, 0.0f, 12, null)
                        // Box-style measure policy that aligns the child to the top center without
                        // propagating min constraints to it.
                        val maybeCachedBoxMeasurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.getTopCenter(), false)
                        val currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                        val materializeModifier = ComposedModifierKt.materializeModifier(composer, sizedModifier)
                        val companion: ComposeUiNode.Companion = ComposeUiNode.Companion_2
                        val constructor: Function0<ComposeUiNode> = companion.getConstructor()
                        // A node can be emitted only when an applier is present; otherwise
                        // invalidApplier is reported before the node is started.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        // Reusable node: a new ComposeUiNode is created only while inserting, and
                        // later passes reuse the existing one. The updater then sets measure
                        // policy, locals, key and modifier between startReusableNode and endNode,
                        // before the child is composed.
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val updater = Updater.constructor_impl(composer)
                        SharedHelpers.setNodeUpdates(companion, updater, maybeCachedBoxMeasurePolicy, updater, currentCompositionLocalMap)
                        Updater.set_impl_2(updater, materializeModifier, ComposeUtils.setCompositeKeyAndModifier(companion, updater, currentCompositeKeyHashCode, updater))
                        // The inner handle gets no modifier, because the caller's modifier now
                        // sits on the enclosing node together with the size bounds.
                        AndroidCursorHandle_androidKt.a(null, composer, 0, 1)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1243644858)
                        // Unspecified size: the handle is drawn directly with the caller's
                        // modifier and no wrapper node.
                        AndroidCursorHandle_androidKt.a(modifier, composer, 0, 0)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Nothing to recompose, so the composer keeps this group's previous content.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val text = target as String
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1907331553, changed, -1, "com.ralnotra.compose.ui.figmacomponents.customOutlinedTextField.<anonymous>.<anonymous>.<anonymous> (PhoneNumberInputField.kt:359)")
                    }
                    // A null or empty text emits nothing. The else branch still opens and closes
                    // its own keyed group, so the group structure stays consistent across passes.
                    if (StringKt.isNotNullOrEmpty(text)) {
                        composer.startReplaceGroup(-1102738480)
                        // packedValue is forwarded unchanged as one of the text composable's
                        // arguments.
                        TextMediumRegularKt.TextMediumRegular_veLr3fA("internalIdPath", text, Modifier.Companion_2, 1, 0, packedValue, 0L, 0, 0, false, null, composer, 3462, 0, 2000)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1102523743)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
