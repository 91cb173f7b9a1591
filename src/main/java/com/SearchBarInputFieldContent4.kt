/*
 * Composes the content lambda inside one layout node built by hand. It uses the changed flags to
 * decide whether to run or skip, then creates or reuses the node, applies the box measure policy,
 * the composite key hash and the modifier, and finally invokes the content with the composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.h
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/**
 * Lays out [lambda] in a top-start aligned box shifted to the left by the search bar icon offset.
 */
class SearchBarInputFieldContent4(val lambda: Function2<Any?, Any?, Any?>):
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer

        val changed = (p2 as Number).toInt()
        // The low two bits of changed decide whether the body must run. With changed = 2, changed
        // and 3 equals 2, so the composer may skip. With changed = 1 the first argument is true
        // and the body runs.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // A trace event is started only when tracing is active. It is closed at traceEventEnd
            // only when invokeComposable returns true.
            if (isTraceInProgress()) {
                traceEventStart(55642171, changed, -1,
                    "androidx.compose.material3.SearchBarDefaults.InputField.<anonymous>.<anonymous> (SearchBar.kt:1396)")
            }
            var modifier = Modifier.offset(x = -h)
            var boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            var currentCompositeKeyHash = composer.compoundKeyHash
            var currentCompositionLocalMap = composer.currentCompositionLocalMap
            // The modifier is materialized against this composer before the node exists, and the
            // result is applied to the node further down.
            var materializeModifier = composer.materialize(modifier)
            var companion = ComposeUiNode.Companion
            var constructor = companion.Constructor
            // The node operations below need an applier, so invalidApplier is called when none is
            // present.
            if(composer.applier == null){
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created from the ComposeUiNode constructor. On
            // later compositions the existing node is reused.
            if(composer.inserting){
                composer.createNode(constructor)
            }else{
                composer.useNode()
            }
            var compositeKeyHashSetter = ComposeNodeHelper.applyMeasurePolicy(companion, composer, boxMeasurePolicy, composer, currentCompositionLocalMap)
            // The composite key hash is written again only for a new node or when the remembered
            // value differs from the current hash. This avoids redundant updates on recomposition.
            if(composer.inserting || composer.rememberedValue() != currentCompositeKeyHash){
                ComposeNodeHelper.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, compositeKeyHashSetter)
            }
            var integer = ComposeModifierHelper.setModifier(companion, composer, materializeModifier, 0)
            if(GeneralUtils2.invokeComposable(lambda, composer, integer)){
                traceEventEnd()
            }
        }
        else {
            // When nothing changed, the whole group is skipped and the existing node is left
            // untouched.
            composer.skipToGroupEnd()
        }
    }
}
