// Uses internal members of the Compose animation module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.createModifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Acts as a three-argument function whose work depends on kind: 0 composes one piece of animated
 * content and returns Unit, and any other value builds an enter/exit modifier and returns it. The
 * four untyped properties are cast differently in each branch, so the values passed must match the
 * kind chosen, or a ClassCastException is thrown.
 */
class AnimatedContentLambda(
    val kind: Int,
    val transitionStates: Any?,
    val key: Any?,
    val transitionScope: Any?,
    val content: Any?
) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val target = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val states = transitionStates as SnapshotStateList<Any?>
                val scope = transitionScope as AnimatedContentTransitionScopeImpl<Any?>

                // When changed has no bits set in mask 6, the composer decides whether target
                // changed, comparing by instance when bit 8 is set. For example, with changed = 0
                // and an unchanged target, changed becomes 2.
                if (changed and 6 == 0) {
                    val targetChanged = if (changed and 8 == 0) {
                        composer.changed(target)
                    } else {
                        composer.changedInstance(target)
                    }
                    changed = changed or if (targetChanged) {
                        4
                    } else {
                        2
                    }
                }
                // With changed = 2, the test 2 and 19 gives 2, which is not 18, so true is passed.
                // When shouldExecute returns false, the else branch skips the whole group and
                // content is not invoked.
                if (composer.shouldExecute(changed and 19 != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -143346359, changed, -1,
                            "androidx.compose.animation.AnimatedContent.<anonymous>.<anonymous>.<anonymous> (AnimatedContent.kt:854)"
                        )
                    }

                    // The non-short-circuiting or makes each of the three checks run on every
                    // pass, so the slot reads stay in a fixed order. The effect lambda is rebuilt
                    // when the list, key or scope changes, and is also built on first composition,
                    // while the slot still holds Composer.Empty.
                    val invalid = composer.changed(states) or
                        composer.changedInstance(key) or
                        composer.changedInstance(scope)

                    var value = composer.rememberedValue()
                    if (invalid || value === Composer.Empty) {
                        value = DisposeEffectLambda(1, states, key, scope)
                        composer.updateRememberedValue(value)
                    }
                    // The effect is keyed on target, so it is disposed and run again when the
                    // visibility scope changes. Only the bits of changed in mask 14 are forwarded.
                    DisposableEffect(
                        target,
                        value as (DisposableEffectScope) -> DisposableEffectResult,
                        composer,
                        changed and 14
                    )

                    // Stores this child's targetSize under key in the scope's shared map, and
                    // overwrites that entry each time this branch runs.
                    scope.targetSizeMap[key] = (target as AnimatedVisibilityScopeImpl).targetSize

                    // The wrapper is remembered with no keys, so it is created once, on first
                    // composition, and then read back from the slot.
                    var `contentScopeImpl$iv` = composer.rememberedValue()
                    if (`contentScopeImpl$iv` === Composer.Empty) {
                        `contentScopeImpl$iv` = AnimatedScopeDelegate(target)
                        composer.updateRememberedValue(`contentScopeImpl$iv`)
                    }
                    (content as (Any?, Any?, Any?, Any?) -> Any?)(
                        `contentScopeImpl$iv` as AnimatedScopeDelegate,
                        key,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                Unit
            }

            else -> {
                // In this branch, transitionStates holds the visibility scope, key the enter
                // transition, transitionScope the exit transition and content a String label.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // The group has to be closed by endReplaceGroup before the modifier is returned,
                // so that the composer's groups stay balanced.
                composer.startReplaceGroup(1840112047)

                if (isTraceInProgress()) {
                    traceEventStart(
                        1840112047,
                        changed,
                        -1,
                        "androidx.compose.animation.AnimatedVisibilityScope.animateEnterExit.<anonymous> (AnimatedVisibility.kt:655)"
                    )
                }

                // The modifier built from the scope's transition is chained after the incoming
                // modifier rather than replacing it.
                val animatedModifier = modifier.then(
                    createModifier(
                        (transitionStates as AnimatedVisibilityScope).transition,
                        key as EnterTransition,
                        transitionScope as ExitTransition,
                        false,
                        null,
                        content as String,
                        composer,
                        0,
                        12
                    )
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }

                composer.endReplaceGroup()

                animatedModifier
            }
        }
    }
}
