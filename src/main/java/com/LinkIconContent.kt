/*
 * Emits one layout node that fills the available size, replaces its semantics through a remembered
 * semantics block and aligns its content to the centre end. Inside it, the ExternalLink monotone
 * icon is drawn at the dynamic icon24 size, tinted with tint. The node is built by hand: the node
 * is started, then created or reused, then given its measure policy, locals, key hash and
 * modifier, then the icon is emitted as its child, and finally the node is ended. The String
 * argument is not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.gmao.design_assets.Assets
import kotlin.jvm.functions.Function3

/** Content of a link: a box aligned to the centre end that shows the external-link icon tinted with [tint]. */
class LinkIconContent(
    val tint: Long,
) : Function3<String, Composer, Int, Unit> {
    override fun invoke(text: String, composer: Composer, changed: Int) {
        // Executes unless nothing changed and no forced run is requested. With changed 16 the
        // masked value equals 16 and bit 0 is clear, so the composer may skip and the else branch
        // calls skipToGroupEnd. With changed 0 or 1 the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1608085799,
                    changed,
                    -1,
                    "com.galsavik.ui.components.Link.<anonymous>.<anonymous> (Link.kt:69)",
                )
            }
            val companion = Modifier.Companion
            val fillModifier = SizeKt.`fillMaxSize$default`(companion, 0.0f, 1, null)
            // Keeps the semantics block in the composition so that recompositions reuse one
            // SemanticsLambda(18) instance. Composer.Empty marks the first pass, when the block is
            // created and stored.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock === Composer.Empty) {
                semanticsBlock = SemanticsLambda(18)
                composer.updateRememberedValue(semanticsBlock)
            }
            val semanticsModifier = SemanticsModifierKt.clearAndSetSemantics(
                fillModifier,
                semanticsBlock as (SemanticsPropertyReceiver) -> Unit,
            )
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.CenterEnd, false)
            val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, semanticsModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            // Emitting a node needs an applier; invalidApplier is called when there is none.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // inserting is true on the first composition, when the node is created; later passes
            // reuse the existing node.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Writes the measure policy and composition locals first, then the materialized
            // modifier together with the composite key hash, all before the icon child is emitted.
            val nodeComposer = Updater.`constructor-impl`(composer)
            NodeUpdaters.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, localMap)
            Updater.`set-impl`(
                nodeComposer,
                materializedModifier,
                KeyHashUpdaters.setCompositeKeyHash(nodeCompanion, nodeComposer, keyHash, nodeComposer),
            )
            val externalLink = Assets.MonotoneIconsComponents.ExternalLink
            val iconModifier = SizeKt.`size-3ABfNKs`(
                companion,
                GalsaVikDynamicIconObject.`icon24-DwT6o7Y`(false, composer, GalsaVikDynamicIconObject.`$stable` shl 3, 1),
            )
            val changedFlags = (Assets.MonotoneIconsComponents.ExternalLink.`$stable` shl 9) or 6
            Asset.ComposeDefaultImpls.`toIcon-cf5BqRc$default`(null, iconModifier, tint, externalLink, composer, changedFlags, 0)
            // Closes the node opened by startReusableNode, after the icon child has been emitted.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
