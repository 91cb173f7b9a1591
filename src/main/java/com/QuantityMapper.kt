/*
 * Packs several unrelated single-argument actions into one function object. Each action combines a
 * captured object, an integer value and the call argument, and the type selects which action runs.
 * Every branch casts captured and the argument to the types it expects, so a mismatched type
 * throws ClassCastException. The result is whatever that branch yields: the bag call's result,
 * Unit, a masked Buffer, or the Boolean from addAll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathSelectorBuilder
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.slotOf
import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.core.storeIntAt
import kotlinx.io.Buffer
import kotlinx.io.Sink
import kotlinx.io.Source

class QuantityMapper(
    val captured: Any,
    val value: Int,
    val type: Int
) : Function1<Any?, Any?> {

    /**
     * Takes value first and forwards to the primary constructor in its own parameter order.
     */
    constructor(value: Int, captured: Any, type: Int) : this(captured, value, type)

    override fun invoke(
        thiz: Any?,
    ): Any? {
return  when (type) {
            0 -> {
                val lce: OrderingBaseFragmentLce = captured as BagFragment
                val item = thiz as Product
                val product: Product = item
                // The product's quantity is overwritten in place before the product is added to
                // the bag.
                product.quantity = value
                lce.productViewModel.addToBag(product)
            }
            1 -> {
                val listener = captured as Function2<Int, Int, Unit>
                val scope = thiz as LazyGridPrefetchResultScope
                // The minimum int value means no line was measured; with a lineItemCount of 0 the
                // listener is never called.
                var maxCrossSize = Int.MIN_VALUE
                val totalSize = scope.lineItemCount
                for (index in 0 until totalSize) {
                    val size = scope.getMainAxisSize(index)
                    maxCrossSize = maxOf(maxCrossSize, size)
                }
                if (maxCrossSize != Int.MIN_VALUE) {
                    // For example, main-axis sizes of 40, 55 and 30 report (value, 55).
                    listener(value, maxCrossSize)
                }
                Unit
            }
            2 -> {
                val state = captured as LazyGridState
                val scope = thiz as NestedPrefetchScope
                // Reading prefetchStrategy without observation keeps this read from registering as
                // a snapshot state dependency.
                val strategy = Snapshot.withoutReadObservation { state.prefetchStrategy }
                with(strategy) { scope.onNestedPrefetch(value) }
                Unit
            }
            3 -> {
                val state = captured as LazyListState
                val scope = thiz as NestedPrefetchScope
                val strategy = Snapshot.withoutReadObservation { state.prefetchStrategy }
                with(strategy) { scope.onNestedPrefetch(value) }
                Unit
            }
            4 -> {
                val selector = captured as CustomizationPath
                val scope = thiz as CustomizationPathSelectorBuilder
                scope.slotOf(selector, value)
                Unit
            }
            5 -> {
                val payloadSrc = captured as Source
                val chunk = thiz as ByteArray
                // The chunk must hold at least 4 bytes, since value is written into its first
                // four.
                chunk.storeIntAt(0, value)
                val masked: Sink = Buffer()
                // XOR each source byte with the 4-byte key just written into the array
                for (position in 0 until payloadSrc.remaining.toInt()) {
                    val payloadByte = payloadSrc.readByte()
                    masked.writeByte((payloadByte.toInt() xor chunk[position % 4].toInt()).toByte())
                }
                masked
            }
            else -> {
                val items = captured as Collection<Any?>
                val list = thiz as MutableList<Any?>
                // Inserts the captured items starting at index value; an index above the list size
                // throws IndexOutOfBoundsException.
                list.addAll(value, items)
            }
        }
    }
}
