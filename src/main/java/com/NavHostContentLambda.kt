package com

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavBackStackEntryProviderKt
import androidx.navigation.compose.NavHostKt

/**
 * Content block of the NavHost's AnimatedContent: resolves the back stack entry to show
 * and renders it inside its local owners provider.
 */
class NavHostContentLambda(
    val transitionState: SeekableTransitionState<*>,
    val lastContentEntry: NavBackStackEntry,
    val saveableStateHolder: SaveableStateHolder,
    val dialogVisibleState: MutableState<*>,
    val navEntries: State<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as AnimatedContentScope
        var entry = p2 as NavBackStackEntry?
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Trace start and end are both guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                820763100,
                changed,
                -1,
                "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:697)",
            )
        }

        // Resolve the current back stack entry
        val isCurrentState = transitionState.currentState == lastContentEntry
        // If the dialogVisibleState check holds, or the transition is already at lastContentEntry,
        // the given entry is shown unchanged.
        if (!NavHostKt.`access$NavHost$lambda$43`(dialogVisibleState) && !isCurrentState) {
            // Use the last visible entry equal to the target entry, or none
            val stackEntries = NavHostKt.`access$NavHost$lambda$53`(navEntries)
            // Walking backwards means the last matching entry in the list is used. If no entry
            // matches, entry becomes null and nothing is composed.
            val reverseIterator = stackEntries.listIterator(stackEntries.size)
            var found: NavBackStackEntry? = null
            while (reverseIterator.hasPrevious()) {
                val candidate = reverseIterator.previous()
                if (entry == candidate) {
                    found = candidate
                    break
                }
            }
            entry = found
        }

        // Compose the entry's content inside its owners provider
        if (entry == null) {
            // Each branch opens its own group key so their slots are not mixed. Both branches are
            // closed by the single endReplaceGroup below.
            composer.startReplaceGroup(105930796)
        } else {
            composer.startReplaceGroup(-1520603531)
            val content = ComposableLambdaKt.rememberComposableLambda(
                -1263531443,
                true,
                androidx.navigation.compose.d(entry, scope),
                composer,
                54,
            )
            NavBackStackEntryProviderKt.LocalOwnersProvider(
                entry,
                saveableStateHolder,
                content as Function2<*, *, *>,
                composer,
                384,
            )
        }
        composer.endReplaceGroup()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        return Unit
    }
}
