/*
 * Turns one stored integer into one of many one-argument callbacks, so a call site can pass a
 * prebuilt function object instead of a closure. caseId picks the behaviour and index is the only
 * captured value. Each branch casts p1 to the type it expects, so an argument of the wrong type
 * throws ClassCastException.
 */
package com

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.impl.model.WorkSpecDao_Impl
import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType
import io.ktor.websocket.Frame

/**
 * Function1 whose result, picked by [caseId], is computed from the fixed [index].
 */
class IndexedSelectorFunction(
    val index: Int,
    val caseId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Branches that only assign a property return Unit explicitly, so every path yields a
        // value.
        return when (caseId) {
            0 -> (p1 as SupportSQLiteDatabase).setMaxSqlCacheSize(index)
            1 -> {
                (p1 as SupportSQLiteDatabase).version = index
                Unit
            }
            2 -> (p1 as SupportSQLiteDatabase).needUpgrade(index)
            // Cases 3 and 11 ignore p1, always throw, and report index in the message.
            3 -> throw IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".")
            4 -> index
            // Gives the offset from index: position 7 with index 3 yields 4.
            5 -> (p1 as IndexedEntry).position - index
            6 -> (p1 as LazyStaggeredGridItemInfo).index - index
            // Throws IndexOutOfBoundsException when the list has index or fewer elements.
            7 -> (p1 as List<*>).get(index) as PromotionProductChoice
            // An empty venueExternalIds list counts as available everywhere; otherwise index, as
            // decimal text, must be one of the ids.
            8 -> if (((p1 as BagPromotion).venueExternalIds.contains(index.toString()) || p1.venueExternalIds.isEmpty())) ValidationStatusType.Ok.asValidationStatus() else ValidationStatusType.PromotionNotAvailableForRestaurant.asValidationStatus()
            9 -> (p1 as Int) == index
            10 -> {
                // Destructuring reads only the first two elements and throws if the list has
                // fewer.
                val (first, second) = p1 as List<CustomizationPath.Component>
                listOf(first, second.copy(key2 = index))
            }
            11 -> throw IndexOutOfBoundsException("Sequence doesn't contain element at index " + index + ".")
            12 -> {
                (p1 as SemanticsPropertyReceiver).traversalIndex = index + 1f
                Unit
            }
            13 -> {
                (p1 as SemanticsPropertyReceiver).traversalIndex = 12f + index
                Unit
            }
            // True only when the frame payload has more than index bytes.
            14 -> (p1 as Frame).data.size > index
            15 -> WorkSpecDao_Impl.g(index, p1 as SQLiteConnection)
            else -> WorkSpecDao_Impl.C(index, p1 as SQLiteConnection)
        }
    }
}
