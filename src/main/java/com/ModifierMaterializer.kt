/*
 * Applies a modifier to the layout node being emitted. It resolves the modifier against the
 * current composition locals, then, inside a replaceable group, writes onto the node through
 * SetCompositeKeyHash the value the helper returns for the modifier and the key hash.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeWithCompositionLocalInjectionInternal
import androidx.compose.ui.node.ComposeUiNode

class ModifierMaterializer(
    private val modifier: Modifier,
) : (SkippableUpdater<*>, Composer, Int) -> Unit {
    override fun invoke(
        composer: SkippableUpdater<*>,
        compoundKey: Composer,
        concreteKey: Int
    ) {
        // Integer.hashCode of an Int returns the same value, so this is the compound key hash,
        // read before the modifier is materialized.
        val currentCompositeKeyHash = Integer.hashCode(compoundKey.compoundKeyHash)
        val materialized = compoundKey.materializeWithCompositionLocalInjectionInternal(modifier)
        // This start must pair with the end below; the fixed key lets the composer match this
        // group across recompositions.
        composer.composer.startReplaceableGroup(509942095)
        Updater<ComposeUiNode>(composer.composer).set(
            ComposeUtils.setModifierAndReturnInt(ComposeUiNode, composer.composer, materialized, currentCompositeKeyHash),
            ComposeUiNode.SetCompositeKeyHash,
        )
        composer.composer.endReplaceableGroup()
    }
}
