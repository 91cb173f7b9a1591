/*
 * Runs one of two layout steps for a measure pass delegate, chosen by id. Branch 0 places
 * children. It clears the place order and notifies child alignment line owners before placement.
 * It then places through the inner coordinator's measure result, rechecks the place order and
 * notifies the owners again afterwards. The other branch measures the outer coordinator with C.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.node.MeasurePassDelegate

class MeasurePassPlaceAction(
    val delegate: MeasurePassDelegate,
    val id: Int
) : () -> Any {
    override operator fun invoke(): Any = when (id) {

        0 -> delegate.run {
            clearPlaceOrder()

            forEachChildAlignmentLinesOwner(ComposeLambda3.beforePlacingChildren)

            // Children are flagged as placing for alignment only while the children get placed.
            if (innerCoordinator.isPlacingForAlignment) {
                val layoutNodes = layoutNode.children
                for (i in 0..<layoutNodes.size) {
                    layoutNodes[i].outerCoordinator.isPlacingForAlignment = true
                }
            }
            innerCoordinator.measureResult.placeChildren()
            if (innerCoordinator.isPlacingForAlignment) {
                val layoutNodes = layoutNode.children
                for (i in 0..<layoutNodes.size) {
                    layoutNodes[i].outerCoordinator.isPlacingForAlignment = false
                }
            }
            checkChildrenPlaceOrderForUpdates()

            forEachChildAlignmentLinesOwner(NodeActionLambda.afterPlacingChildren)
        }

        else -> delegate.run { outerCoordinator.measure(C) }
    }

}
