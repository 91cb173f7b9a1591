/*
 * Sends a two-argument function reference to one of six targets, chosen by kind, after casting
 * both arguments and the bound receiver to the types that target needs. Kind 0 pins or releases a
 * container handle when a node's focus changes, and kind 1 passes focus changes to FocusableNode.
 * Kinds 2 to 4 call JsonElementMarker, LazyStaggeredGridState and TypeIntersector helpers, and any
 * other kind compares two KotlinTypes for equality. Kinds 0 and 1 return Unit; the rest return
 * whatever their target returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.observeReads
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker

/**
 * Function reference shared by several call sites; [kind] selects the target member.
 */
class BridgeFunction2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The argument and receiver types must match the chosen kind; a mismatch shows up as a
        // ClassCastException from the casts, not as a wrong result.
        when (kind) {
            0 -> {
                val previous = p1 as FocusState
                val current = p2 as FocusState
                val node = receiver as PinnableNode
                // Nothing happens unless the node is attached and isFocused differs between the
                // previous and current state, so a change that keeps the same focus leaves the
                // pinned handle alone.
                if (node.isAttached) {
                    val focused = current.isFocused
                    if (focused != previous.isFocused) {
                        if (focused) {
                            // Pin the surrounding container while this node holds focus.
                            val ref = Ref.ObjectRef<PinnableContainer?>()
                            // The reader is handed the ref to fill; if ref.element is still null
                            // afterwards, pin() is not called and pinnedHandle ends up null.
                            node.observeReads(PinnableContainerReader(ref, node))
                            node.pinnedHandle = ref.element?.pin()
                        } else {
                            // On losing focus the held handle is released and cleared, so a later
                            // focus gain pins afresh.
                            node.pinnedHandle?.release()
                            node.pinnedHandle = null
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val previous = p1 as FocusState
                val current = p2 as FocusState
                FocusableNode.`access$onFocusStateChange`(receiver as FocusableNode, previous, current)
                return Unit
            }
            2 -> {
                val descriptor = p1 as SerialDescriptor
                // The index arrives boxed as any Number and is narrowed with toInt.
                val index = (p2 as Number).toInt()
                return JsonElementMarker.`access$readIfAbsent`(receiver as JsonElementMarker, descriptor, index)
            }
            3 -> {
                val first = (p1 as Number).toInt()
                val second = (p2 as Number).toInt()
                return LazyStaggeredGridState.`access$fillNearestIndices`(receiver as LazyStaggeredGridState,
                    first, second)
            }
            4 -> {
                val type = p1 as KotlinType
                val other = p2 as KotlinType
                return TypeIntersector.`access$isStrictSupertype`(receiver as TypeIntersector, type, other)
            }
            else -> {
                // Reached for every kind outside 0 to 4, including negative values.
                val type = p1 as KotlinType
                val other = p2 as KotlinType
                return (receiver as NewKotlinTypeCheckerImpl).equalTypes(type, other)
            }
        }
    }
}
