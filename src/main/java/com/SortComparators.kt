/*
 * Gathers many unrelated comparators behind one class: kind picks the ordering, and compare casts
 * both arguments to the type that branch expects, so other types throw ClassCastException. The
 * companion provides instances for kinds 0 to 4, while other kinds need a direct constructor call.
 * Any kind not matched falls to the final index ordering. Several branches sort in descending
 * order by returning 1 when the first value is smaller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.view.View
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.isEligibleForFocusSearch
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.constraintlayout.core.SolverVariable
import androidx.core.view.ViewCompat
import java.lang.reflect.Method
import java.util.Comparator
import kotlin.Pair
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.jvm.internal.DescriptorKCallable
import kotlin.reflect.jvm.internal.`_access$substitutedWith`
import kotlin.reflect.jvm.internal.starProjectionInTopLevelTypeIsNotPossible
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.types.AbstractKType
import kotlin.reflect.jvm.internal.types.ReflectTypeSystemContext
import org.bouncycastle.tls.ProtocolVersion
import org.bouncycastle.tls.crypto.DHGroup
import org.junit.internal.MethodSorter
import org.junit.runner.Description

class SortComparators(val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                val a = o1 as DescriptorKCallable<*>
                val b = o2 as DescriptorKCallable<*>
                // Maps b's type parameters onto a's so both return types can be compared in one
                // type space. A null substitutor means the parameter lists cannot be matched, and
                // the comparison throws.
                val substitutor = a.typeParameters.`_access$substitutedWith`(b.typeParameters)
                    ?: throw IllegalStateException(
                        "Intersection overrides can't have different type parameters sizes. " +
                                "It must have been reported by the compiler. The following members appear to be violating intersection overrides: " +
                                "'$a' '$b'"
                    )
                
                val aRetType = a.returnType
                val type = substitutor.substitute(aRetType).type
                
                // A null substituted type goes to starProjectionInTopLevelTypeIsNotPossible with
                // a's name before any subtype check.
                if (type == null) {
                    starProjectionInTopLevelTypeIsNotPossible(a.name)
                }
                
                val bRetType = b.returnType
                val isASubOfB = type.isSubtypeOf(bRetType)
                val isBSubOfA = bRetType.isSubtypeOf(type)
                
                // A strictly more specific return type sorts first: if a's type is a subtype of
                // b's but not the reverse, the result is -1, and if only b's is a subtype of a's,
                // the result is 1.
                return when {
                    isASubOfB && !isBSubOfA -> -1
                    !isBSubOfA || isASubOfB -> {
                        // Reached when the types are mutual subtypes or unrelated, and flexibility
                        // breaks the tie: a non-flexible a against a flexible b gives -1, a
                        // flexible a against a non-flexible b gives 1, and equal flexibility gives
                        // 0.
                        val context = ReflectTypeSystemContext
                        val richFlexibleType = (type as? AbstractKType)?.let { with(context) { it.isFlexible() } } ?: false
                        val richRetType = (bRetType as? AbstractKType)?.let { with(context) { it.isFlexible() } } ?: false
                        when {
                            richRetType && !richFlexibleType -> -1
                            !richFlexibleType || richRetType -> 0
                            else -> 1
                        }
                    }
                    else -> 1
                }
            }
            1 -> {
                val l1 = o1 as FocusTargetNode
                val l2 = o2 as FocusTargetNode
                
                // Nodes eligible for focus search sort before ineligible ones, and two ineligible
                // nodes compare equal.
                return when {
                    l1.isEligibleForFocusSearch && l2.isEligibleForFocusSearch -> {
                        val lowestCommonAncestor1 = l1.requireLayoutNode()
                        val lowestCommonAncestor2 = l2.requireLayoutNode()
                        
                        // Two targets on the same layout node have no order between them.
                        if (lowestCommonAncestor1 == lowestCommonAncestor2) {
                            return 0
                        }
                        
                        // Ancestor chains ordered from the root down to each node.
                        val lca1 = MutableVector<LayoutNode>(arrayOfNulls(16), 0)
                        generateSequence(lowestCommonAncestor1) { n: LayoutNode ->
                            n.`getParent$ui`()
                        }.forEach {
                            // Inserting at index 0 while walking upward reverses the walk. For a
                            // node under root R through parent P, the chain becomes [R, P, node].
                            lca1.add(0, it)
                        }

                        val lca2 = MutableVector<LayoutNode>(arrayOfNulls(16), 0)
                        generateSequence(lowestCommonAncestor2) { n: LayoutNode ->
                            n.`getParent$ui`()
                        }.forEach {
                            lca2.add(0, it)
                        }

                        // Walks both chains together from the root, and the first index where they
                        // differ holds sibling subtrees whose place order decides the result. For
                        // [R, A, X] against [R, B], index 1 compares A with B.
                        val range = (0..minOf(lca1.size - 1, lca2.size - 1))
                        for (i in range) {
                            if (lca1[i] != lca2[i]) {
                                return lca1[i].`getPlaceOrder$ui`().compareTo(lca2[i].`getPlaceOrder$ui`())
                            }
                        }
                        // Reached only when one chain is a prefix of the other, meaning one node
                        // is an ancestor of the other.
                        throw IllegalStateException(
                            "Could not find a common ancestor between the two FocusModifiers."
                        )
                    }
                    l1.isEligibleForFocusSearch -> -1
                    l2.isEligibleForFocusSearch -> 1
                    else -> 0
                }
            }
            2 -> {
                val n1 = o1 as SemanticsNode
                val n2 = o2 as SemanticsNode

                val r1 = n1.boundsInWindow
                val r2 = n2.boundsInWindow

                // Orders by window bounds, left edge first, then top, bottom and right. With equal
                // lefts and tops of 20 and 30, the first node sorts earlier.
                return (r1.left.compareTo(r2.left)).let {
                    if (it == 0) {
                        (r1.top.compareTo(r2.top)).let {
                            if (it == 0) {
                                (r1.bottom.compareTo(r2.bottom)).let {
                                    if (it == 0) {
                                        r1.right.compareTo(r2.right)
                                    } else {
                                        it
                                    }
                                }
                            } else {
                                it
                            }
                        }
                    } else {
                        it
                    }
                }
            }
            3 -> {
                val n1 = o1 as SemanticsNode
                val n2 = o2 as SemanticsNode

                val r1 = n1.boundsInWindow
                val r2 = n2.boundsInWindow

                // Mirrors the left-first order. The larger right edge sorts first, ties go to top
                // and then bottom, and the last tie-break puts the larger left edge first because
                // r2 and r1 are swapped for those two keys.
                return r2.right.compareTo(r1.right).let {
                    if (it == 0) {
                        r1.top.compareTo(r2.top).let {
                            if (it == 0) {
                                r1.bottom.compareTo(r2.bottom).let {
                                    if (it == 0) {
                                        r2.left.compareTo(r1.left)
                                    } else {
                                        it
                                    }
                                }
                            } else {
                                it
                            }
                        }
                    } else {
                        it
                    }
                }
            }
            4 -> {
                val s1 = o1 as Pair<Rect, *>
                val s2 = o2 as Pair<Rect, *>
                // Sorts pairs by the rectangle's top, then by bottom when the tops are equal; the
                // second element is never read.
                return s1.first.top.compareTo(s2.first.top).let {
                    if (it != 0) {
                        it
                    } else {
                        s1.first.bottom.compareTo(s2.first.bottom)
                    }
                }
            }
            5 -> {
                val d1 = o1 as Description
                val d2 = o2 as Description
                return d1.displayName.compareTo(d2.displayName)
            }
            6 -> {
                val v1 = o1 as IntArray
                val v2 = o2 as IntArray
                // Orders by the first element only, and an empty array throws on index 0.
                return v1[0] - v2[0]
            }
            7 -> {
                val b1 = o1 as ByteArray
                val b2 = o2 as ByteArray
                // The 0xff mask reads each byte as unsigned, so -1 counts as 255 and sorts after
                // 127. The first differing byte decides, and if all shared bytes match, the
                // shorter array sorts first.
                for (n in 0 until minOf(b1.size, b2.size)) {
                    val b1Int = b1[n].toInt() and 0xff
                    val b2Int = b2[n].toInt() and 0xff
                    if (b1Int != b2Int) {
                        return b1Int - b2Int
                    }
                }
                return b1.size - b2.size
            }
            8 -> {
                val f1 = o1 as CountEntry
                val f2 = o2 as CountEntry
                // Descending by count, so larger counts come first.
                return if (f1.count == f2.count) 0 else if (f1.count < f2.count) 1 else -1
            }
            9 -> {
                val e1 = o1 as ValueEntry
                val e2 = o2 as ValueEntry
                return if (e1.value == e2.value) 0 else if (e1.value < e2.value) 1 else -1
            }
            10 -> {
                val p1 = o1 as ProtocolVersion
                val p2 = o2 as ProtocolVersion
                // Later protocol versions sort first, and versions where neither is later tie.
                return when {
                    p1.isLaterVersionOf(p2) -> -1
                    p2.isLaterVersionOf(p1) -> 1
                    else -> 0
                }
            }
            11 -> {
                val v1 = o1 as View
                val v2 = o2 as View
                val z1 = ViewCompat.getZ(v1)
                val z2 = ViewCompat.getZ(v2)
                // Views with a higher Z value sort first.
                return if (z1 > z2) {
                    -1
                } else if (z1 < z2) {
                    1
                } else {
                    0
                }
            }
            12 -> {
                val b1 = o1 as OrderedEntry
                val b2 = o2 as OrderedEntry
                return b1.order - b2.order
            }
            13 -> {
                // Uses the first argument's natural ordering, so it must implement Comparable; the
                // second argument is passed to it as is.
                val a = o1 as Comparable<Any?>
                return a.compareTo(o2)
            }
            14 -> {
                val ph1 = o1 as RecyclerTask
                val ph2 = o2 as RecyclerTask
                // Tasks with a RecyclerView come before those without. Next, pending refreshes
                // come first, then larger start positions, then smaller end positions.
                if ((ph1.recyclerView == null) != (ph2.recyclerView == null)) {
                    return if (ph1.recyclerView != null) -1 else 1
                }

                if (ph1.pendingRefresh != ph2.pendingRefresh) {
                    return if (ph1.pendingRefresh) -1 else 1
                } else {
                    val result: Int = ph2.getStartPosition - ph1.getStartPosition
                    return if (result != 0) {
                        result
                    } else {
                        ph1.getEndPosition - ph2.getEndPosition
                    }
                }
            }
            15 -> {
                val v1 = o1 as DescriptorVisibility
                val v2 = o2 as DescriptorVisibility
                // A null result from DescriptorVisibilities.compare is treated as a tie.
                return DescriptorVisibilities.compare(v1, v2) ?: 0
            }
            16 -> {
                val ra = o1 as RankedEntry
                val rb = o2 as RankedEntry
                return ra.rank.compareTo(rb.rank)
            }
            17 -> {
                val m1 = o1 as Method
                val m2 = o2 as Method
                // Orders by the hash code of the method name first, which is repeatable but not
                // alphabetical. Equal hashes, including overloads that share a name, fall back to
                // MethodSorter.NAME_ASCENDING.
                val i1 = m1.name.hashCode()
                val i2 = m2.name.hashCode()
                return if (i1 != i2) {
                    if (i1 < i2) {
                        -1
                    } else {
                        1
                    }
                } else {
                    MethodSorter.NAME_ASCENDING.compare(m1, m2)
                }
            }
            18 -> {
                val l1 = o1 as Method
                val l2 = o2 as Method
                val n1 = l1.name
                val n2 = l2.name
                // Sorts alphabetically by name, and methods with the same name are ordered by
                // their full toString form.
                return (n1.compareTo(n2)).let {
                    if (it == 0) {
                        l1.toString().compareTo(l2.toString())
                    } else it
                }
            }
            19 -> {
                val p1 = o1 as androidx.core.util.Pair<*, Float>
                val p2 = o2 as androidx.core.util.Pair<*, Float>
                // Descending by the Float second value, so a NaN compares equal to anything here.
                return when {
                    p2.second > p1.second -> 1
                    p1.second > p2.second -> -1
                    else -> 0
                }
            }
            20 -> {
                val v1 = o1 as SolverVariable
                val v2 = o2 as SolverVariable
                return v1.id - v2.id
            }
            21 -> {
                val g1 = o1 as DHGroup
                val g2 = o2 as DHGroup
                // Groups sort by the bit length of p, smallest first.
                return g1.p.bitLength() - g2.p.bitLength()
            }
            22 -> {
                val p1 = o1 as ScoredEntry
                val p2 = o2 as ScoredEntry
                // Higher scores come first, and equal scores fall back to ascending index.
                return if (p1.score == p2.score) {
                    p1.index - p2.index
                } else {
                    if (p1.score < p2.score) 1 else -1
                }
            }
            23 -> {
                val d1 = o1 as Description
                val d2 = o2 as Description
                return 0
            }
            else -> {
                // Any unmatched kind, including negative ones, sorts ascending by index.
                val c1 = o1 as IndexedEntry
                val c2 = o2 as IndexedEntry
                return c1.index - c2.index
            }
        }
    }

    companion object {
        /**
         * These instances hold no state beyond kind, so each can be shared freely.
         */
        @JvmField val callableReturnTypeOrder = SortComparators(0)
        @JvmField val focusNodeOrder = SortComparators(1)
        @JvmField val semanticsLeftTopOrder = SortComparators(2)
        @JvmField val semanticsRightTopOrder = SortComparators(3)
        @JvmField val pairTopBottomOrder = SortComparators(4)
    }
}
