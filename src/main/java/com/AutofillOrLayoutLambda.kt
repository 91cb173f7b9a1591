/*
 * Holds three unrelated four-argument callbacks in one class and picks one by kind. Kind 0 pushes
 * bounds to an autofill manager and requests autofill for a semantics node. Kind 1 writes bounds
 * into a ViewStructure. Any other kind runs a composable body that emits a single layout node.
 * target and argument carry the receiver and the extra value for each kind, and each call casts
 * the untyped parameters, so a kind paired with the wrong payload throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import android.view.ViewStructure
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidAutofillManager
import androidx.compose.ui.autofill.AutofillApi26Helper
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsInfo

    class AutofillOrLayoutLambda(
        val target: Any?,
        val argument: Any?,
        val kind: Int
    ) : (Any?, Any?, Any?, Any?) -> Unit {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
            when (kind) {
                0 -> {
                    val left = (p1 as Number).toInt()
                    val top = (p2 as Number).toInt()
                    val right = (p3 as Number).toInt()
                    val bottom = (p4 as Number).toInt()
                    val manager = target as AndroidAutofillManager
                    // The bounds are written into the manager's f before the request, and the
                    // request then receives that same object.
                    manager.f.set(left, top, right, bottom)
                    manager.platformAutofillManager.requestAutofill(manager.c, (argument as SemanticsInfo).semanticsId, manager.f)
                }
                // Converts edges to a size: left 10, top 20, right 110, bottom 70 give width 100
                // and height 50.
                1 -> {
                    val left = (p1 as Number).toInt()
                    val top = (p2 as Number).toInt()
                    val right = (p3 as Number).toInt()
                    val bottom = (p4 as Number).toInt()
                    (target as AutofillApi26Helper)
                        .setDimens(argument as ViewStructure, left, top, 0, 0, right - left, bottom - top)
                }
                else -> {
                    val scope = p1 as SharedTransitionScope
                    val modifier = p2 as Modifier
                    val composer = p3 as Composer
                    val changed = (p4 as Number).toInt()
                    // When bits 6 of changed are clear, composer.changed decides the scope bits: 4
                    // if scope differs from the last composition, 2 if it does not.
                    var dirty = if ((changed and 6) == 0) {
                        (if (composer.changed(scope)) 4 else 2) or changed
                    } else {
                        changed
                    }
                    // Same rule for the modifier bits: 32 if the modifier changed, 16 if it did
                    // not.
                    if ((changed and 0x30) == 0) {
                        dirty = dirty or if (composer.changed(modifier)) 32 else 16
                    }
                    // The body runs unless the masked dirty value equals 146. For example, changed
                    // 0 with scope and modifier both unchanged gives dirty 2 or 16 = 18, and 18
                    // and 0x93 is 18, so the body still runs.
                    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                        if (isTraceInProgress()) {
                            traceEventStart(1948801580, dirty, -1, "androidx.compose.animation.SharedTransitionLayout.<anonymous> (SharedTransitionScope.kt:126)")
                        }
                        // The modifier held in target comes first, and the caller's modifier is
                        // chained after it.
                        val boxModifier = (target as Modifier).then(modifier)
                        val content = argument as Function3<SharedTransitionScope, Composer, Int, Unit>
                        val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materializeModifier(boxModifier)
                        val constructor = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        // A node is created only while inserting. During recomposition the
                        // existing node is reused instead.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val updater = Updater<ComposeUiNode>(composer)
                        // Policy, locals, key hash and modifier are all set after the node is
                        // started and before content runs, so the children attach under this
                        // configured node.
                        NodeUpdaters.setPolicyAndLocals(ComposeUiNode.Companion, composer, policy, composer, localMap)
                        updater.init(hashCode, ComposeUiNode.SetCompositeKeyHash)
                        updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        updater.set(materialized, ComposeUiNode.SetModifier)
                        // Only the scope bits of dirty reach content. With dirty 18, content
                        // receives 2.
                        content(scope, composer, dirty and 0xe)
                        composer.endNode()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        // Skipping leaves the node and its content as they were after the previous
                        // composition.
                        composer.skipToGroupEnd()
                    }
                }
            }
        }
    }
