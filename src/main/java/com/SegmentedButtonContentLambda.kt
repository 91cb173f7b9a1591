/*
 * Lays out a segmented button's two contents as one node whose height is the minimum intrinsic
 * height. Its measure policy is built from a composition-bound coroutine scope and the given
 * animation spec. Scope, policy and wrapped measure policy are created on first composition and
 * reused. Then a UI node is created or reused, and its measure policy, locals, key hash and
 * modifier are set before the combined content runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.combineAsVirtualLayouts
import androidx.compose.ui.layout.createMeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope

/**
 * The predicate argument is stored as contentPadding and is placed first when both contents are
 * combined.
 */
class SegmentedButtonContentLambda(
    predicate: Function2<Composer, Int, Unit>,
    val content: Function2<Composer, Int, Unit>,
    val animationSpec: FiniteAnimationSpec<Float>) :
    (Composer, Int) -> Unit {
    val contentPadding: Function2<Composer, Int, Unit> = predicate

    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 0, the value masked by 3 is 0, not 2, so the body runs. With changed = 2
        // the first argument is false.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1372614088,
                    changed,
                    -1,
                    "androidx.compose.material3.SegmentedButtonContent.<anonymous>.<anonymous> (SegmentedButton.kt:392)"
                )
            }
            // The scope is created once for this composition and stored, so later recompositions
            // get the same scope back.
            var scopeValue: Any? = composer.rememberedValue()
            if (scopeValue === Composer.Empty) {
                scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as CoroutineScope
            var policyValue: Any? = composer.rememberedValue()
            // The policy is created only on first composition. Later runs reuse it with the scope
            // and animation spec captured at that time.
            if (policyValue === Composer.Empty) {
                policyValue = SegmentedButtonContentMeasurePolicy(scope, animationSpec)
                composer.updateRememberedValue(policyValue)
            }
            val policy = policyValue as SegmentedButtonContentMeasurePolicy
            val modifier: Modifier = Modifier.height(IntrinsicSize.Min)
            // The list order decides which content comes first in what the measure policy
            // receives. Here contentPadding comes first and content second.
            val function: Function2<Composer, Int, Unit> = combineAsVirtualLayouts(
                listOf(contentPadding, content) as List<@Composable () -> Unit>
            ) as Function2<Composer, Int, Unit>
            var measurePolicyValue: Any? = composer.rememberedValue()
            if (measurePolicyValue === Composer.Empty) {
                measurePolicyValue = createMeasurePolicy(policy)
                composer.updateRememberedValue(measurePolicyValue)
            }
            val measurePolicy: MeasurePolicy = measurePolicyValue as MeasurePolicy
            val keyHash: Int = composer.compoundKeyHash
            val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier: Modifier = composer.materializeModifier(modifier)
            val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
            // Creating a node needs an applier, so a missing applier is reported before any node
            // is made.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new UI node is created; otherwise the node already in the slot
            // is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val nodeComposer: Composer = Updater<ComposeUiNode>(composer).composer
            // The measure policy and composition locals are set on the node. The call returns the
            // setter that updateCompositeKeyHash needs below.
            val keyHashSetter = ComposeNodeHelper.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion,
                nodeComposer,
                measurePolicy,
                nodeComposer,
                compositionLocalMap
            )
            // The key hash is written only when the node is new or the stored hash differs, so an
            // unchanged hash does not trigger an update.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(keyHash, nodeComposer, keyHash, keyHashSetter)
            }

            // The modifier is applied to the node before the combined content runs through
            // invokeComposable. traceEventEnd is reached only when that call returns true.
            if (invokeComposable(
                    function,
                    composer,
                    setModifierAndReturnInt(ComposeUiNode.Companion, nodeComposer, materializedModifier, 0)
                )
            ) {
                traceEventEnd()
            }
        } else {
            // The skipped path keeps the node and its content as they were.
            composer.skipToGroupEnd()
        }
    }

}
