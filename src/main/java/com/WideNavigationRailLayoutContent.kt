/*
 * Composes a wide navigation rail layout directly against the Composer. Unless the group can be
 * skipped, it emits a layout node whose measure policy is built from the rail's states. If a
 * header lambda is present, it then emits a child node tagged "header" that hosts it. Finally it
 * composes extraItems. Replace groups around the header keep the slot layout stable whether or not
 * a header is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics

class WideNavigationRailLayoutContent(
    val actionBottomPadding: WindowInsets,
    val actionBottomPadding1: Function2<Composer, Int, Unit>?,
    val railContentDescription: Boolean,
    val railContentPadding: State<*>,
    val railTopPadding: Float,
    val railDisplayMode: State<*>,
    val railModifier: State<*>,
    val moveDirection: MutableIntState,
    val selectedItemIndex: MutableIntState,
    val verticalArrangement: Arrangement.Vertical,
    val alignment: State<*>,
    val extraItems: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // The composer may skip only when (flags and 0x3) equals 0x2. For example, flags 2 can
        // skip when the composer is skipping, while flags 0 or 3 run the body.
        if (composer.shouldExecute(flags and 0x3 != 0x2, flags and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1489314345,
                    flags,
                    -1,
                    "androidx.compose.material3.WideNavigationRailLayout.<anonymous> (WideNavigationRail.kt:258)"
                )
            }
            // The insets padding comes before widthIn, so the width limit applies inside the
            // insets and the node can be wider than the limit by the inset amount. selectableGroup
            // groups the rail items for accessibility.
            val layout = Modifier
                .fillMaxHeight()
                .windowInsetsPadding(insets = actionBottomPadding)
                .widthIn(max = WideNavigationRailKt.g)
                .padding(top = WideNavigationRailKt.c)
                .selectableGroup()
            // The semantics block is remembered so the same instance is reused across recompositions
            var semanticsBlock: Any? = composer.rememberedValue()
            // Composer.Empty marks a slot that holds nothing yet, which happens on the first
            // composition here.
            if (semanticsBlock == Composer.Empty) {
                val block: SemanticsPropertyReceiver.() -> Unit = { isContainer = true }
                semanticsBlock = block
                composer.updateRememberedValue(semanticsBlock)
            }
            val semanticsLayout = layout.semantics(
                properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
            )
            // A new measure policy object is built on every run and handed to the node below
            // through SetMeasurePolicy.
            val node = WideNavigationRailLayoutContentNode(
                actionBottomPadding1,
                railContentDescription,
                railContentPadding,
                railTopPadding,
                railDisplayMode,
                railModifier,
                moveDirection,
                selectedItemIndex,
                verticalArrangement,
                alignment
            )
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modMod = composer.materializeModifier(semanticsLayout)
            val nodeApplier = ComposeUiNode.Constructor
            // Emitting a node needs an applier; invalidApplier throws when there is none.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On the first composition of this group, a node is created with
            // ComposeUiNode.Constructor; later runs reuse the node already in the slot table.
            if (composer.inserting) {
                composer.createNode(nodeApplier)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            // Updater.set writes to the node only on insertion or when the value differs from the
            // one stored for that setter.
            updater.set(node, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
            // The key hash follows the same rule by hand: it is written on insertion or when it no
            // longer equals the stored value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodeHelper
                    .applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
            }
            updater.set(modMod, ComposeUiNode.SetModifier)
            if (actionBottomPadding1 != null) {
                // The two branches use different replace-group keys, so switching between having a
                // header and not having one discards the other branch's group instead of reusing
                // it.
                composer.startReplaceGroup(1714892004)
                val headerModifier = Modifier.layoutId("header")
                // A box policy that places the header at the top start and does not pass minimum
                // constraints on to it.
                val layoutController = maybeCachedBoxMeasurePolicy(
                    Alignment.TopStart,
                    false
                )
                val hash2 = composer.compositeKeyHash
                val localMap2 = composer.currentCompositionLocalMap
                val mod2 = composer.materializeModifier(headerModifier)
                val ctor2 = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ctor2)
                } else {
                    composer.useNode()
                }
                val headerKeyHashSetter = ComposeNodeHelper
                    .applyMeasurePolicy(ComposeUiNode.Companion, composer, layoutController, composer, localMap2)
                if (composer.inserting || composer.rememberedValue() != hash2) {
                    ComposeNodeHelper
                        .applyCompositeKeyHash(hash2, composer, hash2, headerKeyHashSetter)
                }
                Updater<ComposeUiNode>(composer).set(mod2, ComposeUiNode.SetModifier)
                actionBottomPadding1.invoke(composer, 0)
                // Closes the header node before its replace group ends; the ends must mirror the
                // starts above in reverse order.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1714982338)
                composer.endReplaceGroup()
            }
            if (ComposeContentHelper.invokeContent(extraItems, composer, 0)) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the nodes from the last composition in place, unchanged.
            composer.skipToGroupEnd()
        }
    }
}
