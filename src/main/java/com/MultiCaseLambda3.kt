/*
 * Bundles many small one-argument functions into one class: each instance carries a fixed case
 * index, and invoke casts its argument to the type that case expects and returns a value or Unit.
 * The companion creates one shared instance per index, so callers pass these fields wherever a
 * single-argument lambda is wanted. The cases cover semantics checks and setters, composition
 * local reads, animated content transitions, posting view updates and colour conversion. An
 * argument of the wrong type fails its cast and throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.isAccessibilityIgnoredLink
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * caseIndex selects the branch of invoke and never changes, and every companion instance passes
 * arity 1.
 */
class MultiCaseLambda3(arity: Int, val caseIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val o = p1
        // Indexes 0 to 28 have their own branches, and any other index, including 29, takes the
        // colour branch at the end.
        when (caseIndex) {
            0 -> {
                // The cast still rejects other types, but the answer is true for every focus
                // target.
                o as FocusTargetNode
                return true
            }
            1 -> {
                return (o as SemanticsNode).isAccessibilityIgnoredLink()
            }
            2 -> {
                // A node with no semantics configuration gives false rather than null.
                return (o as LayoutNode).semanticsConfiguration?.isMergingSemanticsOfDescendants == true
            }
            3 -> {
                return (o as LayoutNode).nodes.has(Nodes.Semantics)
            }
            4 -> {
                // True only when the node merges its descendants and its configuration holds
                // EditableText, and a null configuration gives false.
                return ((o as LayoutNode).semanticsConfiguration?.let { it.isMergingSemanticsOfDescendants && it.contains(SemanticsProperties.EditableText) } == true)
            }
            5 -> {
                // Returns the argument itself, checked to be a PlatformTextInputService.
                return o as PlatformTextInputService
            }
            6 -> {
                val scope = o as CompositionLocalAccessorScope
                with(scope) {
                    // Read so that the result is refreshed when the configuration changes.
                    LocalConfiguration.currentValue
                    // Resources come from the current Context, read through the accessor scope.
                    return LocalContext.currentValue.resources
                }
            }
            7 -> {
                return (o as SemanticsNode).isAccessibilityIgnoredLink()
            }
            8 -> {
                (o as SemanticsPropertyReceiver).dialog()
                // dialog() has already marked the receiver's semantics as a dialog before Unit is
                // returned.
                return Unit
            }
            // The number is converted and discarded, so only the cast has an effect.
            9 -> {
                (o as Number).toLong()
                return Unit
            }
            10 -> {
                (o as SemanticsPropertyReceiver).popup()
                return Unit
            }
            11 -> {
                val holder = o as AndroidViewHolder
                // The update is posted to the holder's handler, so it runs on a later pass of that
                // handler's looper rather than inside this call.
                holder.handler.post(LambdaRunnable(5, holder.runUpdate))
                return Unit
            }
            12 -> {
                // Cases 12, 13 and 27 only check the argument type and return Unit.
                o as SemanticsPropertyReceiver
                return Unit
            }
            13 -> {
                o as View
                return Unit
            }
            14 -> {
                o as AnimatedContentTransitionScope<*>
                // Incoming content fades in and scales up from 92% over 220 ms after a 90 ms
                // delay, while outgoing content fades out over 90 ms, so the two fades do not
                // overlap.
                return (fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) +
                    scaleIn(animationSpec = tween(durationMillis = 220, delayMillis = 90), initialScale = 0.92f)) togetherWith
                    fadeOut(animationSpec = tween(durationMillis = 90))
            }
            15 -> {
                // Cases 15 and 17 return the argument unchanged without any cast.
                return o
            }
            16 -> {
                o as AnimatedContentTransitionScope<*>
                // Builds the same enter and exit pair as case 14.
                return (fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) +
                    scaleIn(animationSpec = tween(durationMillis = 220, delayMillis = 90), initialScale = 0.92f)) togetherWith
                    fadeOut(animationSpec = tween(durationMillis = 90))
            }
            17 -> {
                return o
            }
            18 -> {
                // Cases 18 to 23 return the argument as a Boolean, and null or any non-Boolean
                // value fails the cast.
                o as Boolean
                return o
            }
            19 -> {
                return o as Boolean
            }
            20 -> {
                return o as Boolean
            }
            21 -> {
                return o as Boolean
            }
            22 -> {
                return o as Boolean
            }
            23 -> {
                return o as Boolean
            }
            // Empties the given list in place and returns Unit.
            24 -> {
                (o as ArrayList<*>).clear()
                return Unit
            }
            25 -> {
                (o as BackwardsCompatNode).onDrawCacheReadsChanged()
                return Unit
            }
            26 -> {
                (o as BackwardsCompatNode).updateModifierLocalConsumer()
                return Unit
            }
            27 -> {
                o as CoroutineScope
                return Unit
            }
            28 -> {
                o as IntSize
                // The incoming size is ignored, so the result is always a zero-by-zero size.
                return IntSize(0, 0)
            }
            else -> {
                // Converts the colour to Oklab and packs it into a four-dimensional animation
                // vector, alpha first and then the three Oklab components in their colour-space
                // order.
                val v = (o as Color).convert(ColorSpaces.Oklab)
                return AnimationVector4D(
                    v.alpha,
                    v.red,
                    v.green,
                    v.blue
                )
            }

        }
    }

    /**
     * Holds thirty shared instances for indexes 0 to 29, each with arity 1. What an instance does
     * is fixed by its index alone, and index 29 falls through to the colour branch.
     */
    companion object {
        @JvmField val focusTargetAlwaysTrue: MultiCaseLambda3 = MultiCaseLambda3(1, 0)
        @JvmField val accessibilityIgnoredLink: MultiCaseLambda3 = MultiCaseLambda3(1, 1)
        @JvmField val mergingSemantics: MultiCaseLambda3 = MultiCaseLambda3(1, 2)
        @JvmField val hasNodeOfKind: MultiCaseLambda3 = MultiCaseLambda3(1, 3)
        @JvmField val mergingEditableText: MultiCaseLambda3 = MultiCaseLambda3(1, 4)
        @JvmField val textInputService: MultiCaseLambda3 = MultiCaseLambda3(1, 5)
        @JvmField val contextResources: MultiCaseLambda3 = MultiCaseLambda3(1, 6)
        @JvmField val ignoredLinkSemantics: MultiCaseLambda3 = MultiCaseLambda3(1, 7)
        @JvmField val dialogSemantics: MultiCaseLambda3 = MultiCaseLambda3(1, 8)

        @JvmField val longToUnit: MultiCaseLambda3 = MultiCaseLambda3(1, 9)

        @JvmField val popupSemantics: MultiCaseLambda3 = MultiCaseLambda3(1, 10)
        @JvmField val runUpdateOnHandler: MultiCaseLambda3 = MultiCaseLambda3(1, 11)
        @JvmField val noOpSemanticsReceiver: MultiCaseLambda3 = MultiCaseLambda3(1, 12)
        @JvmField val noOpView: MultiCaseLambda3 = MultiCaseLambda3(1, 13)
        @JvmField val fadeScaleTransition: MultiCaseLambda3 = MultiCaseLambda3(1, 14)
        @JvmField val identity: MultiCaseLambda3 = MultiCaseLambda3(1, 15)
        @JvmField val fadeScaleExitTransition: MultiCaseLambda3 = MultiCaseLambda3(1, 16)
        @JvmField val passThrough: MultiCaseLambda3 = MultiCaseLambda3(1, 17)
        @JvmField val booleanUnbox: MultiCaseLambda3 = MultiCaseLambda3(1, 18)
        @JvmField val booleanIdentity1: MultiCaseLambda3 = MultiCaseLambda3(1, 19)
        @JvmField val booleanIdentity2: MultiCaseLambda3 = MultiCaseLambda3(1, 20)
        @JvmField val booleanIdentity3: MultiCaseLambda3 = MultiCaseLambda3(1, 21)
        @JvmField val booleanIdentity4: MultiCaseLambda3 = MultiCaseLambda3(1, 22)
        @JvmField val booleanIdentity5: MultiCaseLambda3 = MultiCaseLambda3(1, 23)
        @JvmField val clearList: MultiCaseLambda3 = MultiCaseLambda3(1, 24)
        @JvmField val drawCacheReadsChanged: MultiCaseLambda3 = MultiCaseLambda3(1, 25)
        @JvmField val modifierLocalConsumerUpdate: MultiCaseLambda3 = MultiCaseLambda3(1, 26)
        @JvmField val noOpCoroutineScope: MultiCaseLambda3 = MultiCaseLambda3(1, 27)
        @JvmField val zeroIntSize: MultiCaseLambda3 = MultiCaseLambda3(1, 28)
        @JvmField val colorToOklabVector: MultiCaseLambda3 = MultiCaseLambda3(1, 29)
    }
}
