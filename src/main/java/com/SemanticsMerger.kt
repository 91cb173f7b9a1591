/*
 * Builds the semantics configuration for one layout node. It walks the modifier chain from tail
 * toward head through parent links and calls applySemantics on each SemanticsModifierNode against
 * the configuration in configurationRef. Delegating nodes are expanded into their matching
 * delegates through a small stack. A node that clears descendant semantics swaps in a fresh
 * configuration, so earlier-visited nodes' properties are dropped from what the caller reads back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Walks the semantics modifier nodes of [layoutNode] and applies them to the
 * configuration held by [configurationRef].
 */
class SemanticsMerger(
    val layoutNode: LayoutNode, 
    val configurationRef: Ref.ObjectRef<Any?>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val nodeChain = layoutNode.nodes
        // aggregateChildKindSet lets the whole walk be skipped when no node in the chain has the
        // kind bit.
        if ((nodeChain.aggregateChildKindSet and NodeKind.constructor_impl(8)) != 0) {
            var initialNode = nodeChain.tail
            while (initialNode != null) {
                if ((initialNode.kindSet and NodeKind.constructor_impl(8)) != 0) {
                    var nextNode: Modifier.Node? = initialNode
                    var branchingNode: MutableVector<Modifier.Node>? = null
                    while (nextNode != null) {
                        if (nextNode is SemanticsModifierNode) {
                            val semanticsNode = nextNode as SemanticsModifierNode
                            if (semanticsNode.shouldClearDescendantSemantics) {
                                // The new configuration goes into the ref before applySemantics,
                                // so this node and later ones write into it. Until such a node is
                                // seen, configurationRef.element must already be a
                                // SemanticsConfiguration or the casts below throw.
                                val config = SemanticsConfiguration()
                                configurationRef.element = config
                                config.setClearingSemantics(true)
                            }
                            // Checked after clearing, so a node that does both marks merging on
                            // the new configuration.
                            if (semanticsNode.shouldMergeDescendantSemantics) {
                                (configurationRef.element as SemanticsConfiguration).setMergingSemanticsOfDescendants(true)
                            }
                            semanticsNode.applySemantics(configurationRef.element as SemanticsPropertyReceiver)
                        } else if ((nextNode.kindSet and NodeKind.constructor_impl(8)) != 0 && nextNode is DelegatingNode) {
                            val delegating = nextNode as DelegatingNode
                            var subNode = delegating.delegate
                            var count = 0
                            // Only delegates with the kind bit count. A single match continues
                            // with that delegate and no stack. From a second match on, the held
                            // node and each match go onto branchingNode. Example: delegates A, B
                            // and C with A and C matching: A becomes nextNode, then at C the stack
                            // is created, A and C are pushed, and nextNode is cleared.
                            while (subNode != null) {
                                if ((subNode.kindSet and NodeKind.constructor_impl(8)) != 0) {
                                    count++
                                    if (count == 1) {
                                        nextNode = subNode
                                    } else {
                                        var b = branchingNode
                                        if (b == null) {
                                            // Created on first need with room for 16 entries.
                                            b = MutableVector<Modifier.Node>(arrayOfNulls<Modifier.Node>(16), 0)
                                            branchingNode = b
                                        }
                                        if (nextNode != null) {
                                            b.add(nextNode as Modifier.Node)
                                            nextNode = null
                                        }
                                        b.add(subNode)
                                    }
                                }
                                subNode = subNode.child
                            }
                            // Skips the pop so the single delegate is examined next; with zero
                            // matches the stack supplies the next node, and the inner walk ends
                            // when pop yields null.
                            if (count == 1) continue
                        }
                        nextNode = DelegatableNodeKt.`access$pop`(branchingNode)
                    }
                }
                initialNode = initialNode.parent
            }
        }
        return Unit
    }
}
