/*
 * Copies alignment lines from one child into the parent's AlignmentLines when the child is handed
 * to this callback. A child that has been placed first has its own alignment line map added
 * against its inner coordinator. Then the walk moves outward through wrappedBy, adding each
 * coordinator's lines, until it reaches the parent's inner coordinator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.NodeCoordinator

class AlignmentLinesPropagator(
    private val alignmentLines: AlignmentLines,
) : (AlignmentLinesOwner) -> Unit {
    override fun invoke(owner: AlignmentLinesOwner) {
        // A placeOrder of Int.MAX_VALUE makes the whole body skip, so such a child adds no lines
        // at all.
        if (owner.placeOrder != Int.MAX_VALUE) {
            // propagate alignment lines from the child
            if (owner.alignmentLines.dirty) {
                // Laying the children out first makes the map read below current rather than
                // stale.
                owner.layoutChildren()
            }
            owner.alignmentLines.alignmentLineMap.forEach { (line: AlignmentLine, position: Int) ->
                alignmentLines.addAlignmentLine(line, position, owner.innerCoordinator)
            }

            // and propagate alignment lines from all wrapped coordinators.
            var coordinator: NodeCoordinator = owner.innerCoordinator.wrappedBy!!
            // The parent's own inner coordinator ends the walk and is not visited; wrappedBy!!
            // throws if the chain ends before reaching it.
            while (coordinator != alignmentLines.alignmentLinesOwner.innerCoordinator) {
                alignmentLines.b(coordinator).keys.forEach { line ->
                    alignmentLines.addAlignmentLine(line, alignmentLines.c(coordinator, line), coordinator)
                }
                coordinator = coordinator.wrappedBy!!
            }
        }
    }
}
