/*
 * Builds a snapshot flow from an ItemClickLambda over the node, with an IntRef starting at 1 and
 * case 1, and collects it with a ScrollToItemAction. Because collectLatest is used, each new
 * emission cancels any unfinished handling of the previous one. The call suspends while
 * collecting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

class TextFieldSnapshotCollector(
    private val node: TextFieldCoreModifierNode,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val intRef = Ref.IntRef()
        intRef.element = 1
        val map = ItemClickLambda(node, intRef, 1)
        val derivedSnapshotState = (snapshotFlow(map))
        val x = ScrollToItemAction(node, null, 8)
        derivedSnapshotState.collectLatest(x)
    }
}
