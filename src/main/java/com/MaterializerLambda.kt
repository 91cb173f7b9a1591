/*
 * Materializes a stored Modifier for a layout node. From a SkippableUpdater, the calling Composer
 * and change flags, it resolves the modifier against the calling composer and writes it into the
 * node through an Updater with the composite key hash setter. The calling composer supplies the
 * key hash and the materialized modifier, while the group is recorded on the updater's own
 * composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda

class MaterializerLambda(@JvmField val modifier: Modifier) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = (p1 as SkippableUpdater<*>).composer
        val composer1 = p2 as Composer
        val flags = (p3 as Number).toInt()
        if (isTraceInProgress()) {
            traceEventStart(-511438721, flags, -1,
                "androidx.compose.ui.layout.materializerOf.<anonymous> (Layout.kt:200)")
        }
        val hashCode = composer1.compositeKeyHashCode.hashCode()
        val materialized = composer1.materializeModifier(modifier)
        // This replaceable group lives on the updater's composer, not on composer1, and must be
        // closed before tracing ends.
        composer.startReplaceableGroup(509942095)
        val updater = Updater<ComposeUiNode>(composer)
        val companion = ComposeUiNode.Companion
        updater.set(ComposeUiNodeUpdates.setModifierAndReturnInt(companion, composer, materialized, hashCode),
            companion.SetCompositeKeyHash)
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }
}
