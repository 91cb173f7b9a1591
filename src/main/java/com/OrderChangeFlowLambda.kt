/*
 * Packs two unrelated suspend actions behind one invoke: a Room database call run on a connection,
 * or a restaurant-change step from an ordering fragment. The private constructor stores a mode tag
 * plus an untyped receiver and callback. Each public constructor fixes the tag, so invoke can cast
 * those two fields back to the right types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.room.RoomDatabase
import androidx.room.util.`DBUtil__DBUtil_androidKt$performBlocking$1$invokeSuspend$$inlined$internalPerform$1`
import androidx.sqlite.SQLiteConnection
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import mcdonalds.core.mcm.containsProductOrDeal
import mcdonalds.dataprovider.ordering.model.ReservedOffer

class OrderChangeFlowLambda private constructor(
    private val mode: Int,
    private val inTransaction: Boolean,
    private val selectFlag: Boolean,
    private val receiver: Any,
    private val callback: Any
) {
    constructor(
        database: RoomDatabase,
        inTransaction: Boolean,
        selectFlag: Boolean,
        block: Function1<SQLiteConnection, Any?>
    ) : this(0, inTransaction, selectFlag, database, block)

    constructor(
        inTransaction: Boolean,
        fragment: OrderingBaseFragmentLce,
        selectFlag: Boolean,
        selectedDeal: ReservedOffer
    ) : this(1, inTransaction, selectFlag, fragment, selectedDeal)

    suspend operator fun invoke(): Any? {
        // Only modes 0 and 1 are ever constructed, so every non-zero mode takes the fragment path.
        when (mode) {
            0 -> {
                val db = receiver as RoomDatabase
                val block = callback as Function1<SQLiteConnection, Any?>
                // Runs the block on a database connection through Room's inlined perform step
                return db.useConnection(
                    inTransaction,
                    `DBUtil__DBUtil_androidKt$performBlocking$1$invokeSuspend$$inlined$internalPerform$1`(
                        selectFlag,
                        inTransaction,
                        db,
                        null,
                        block
                    )
                )
            }
            else -> {
                val fragment = receiver as OrderingBaseFragmentLce
                val selectedDeal = callback as ReservedOffer
                // On the fragment path, inTransaction acts as a plain flag. When it is set and the
                // current order holds a product or deal, the restaurant change goes through
                // confirmRestaurantChange with a handler that carries the same fragment, flag and
                // deal.
                if (inTransaction && containsProductOrDeal(fragment.currentOrder())) {
                    fragment.confirmRestaurantChange(
                        PaymentOptionItemClickHandler(
                            fragment,
                            selectFlag,
                            selectedDeal,
                            9
                        )
                    )
                    return Unit
                }
                // Otherwise the restaurant selection flow starts directly; both fragment branches
                // return Unit.
                fragment.`launchPickupSelectRestaurantFlow$selectRestaurant`(selectFlag, selectedDeal)
                return Unit
            }
        }
    }
}
