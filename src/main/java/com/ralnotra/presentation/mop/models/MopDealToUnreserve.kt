/*
 * Holds a reservation id and an optional cart id for releasing a reserved deal.
 */
package com.ralnotra.presentation.mop.models

import com.ralnotra.repository.deals.models.DealToUnreserve

data class MopDealToUnreserve(
    val offerReserveId: String,
    val cartId: String?,
) {
    companion object {
        fun toDealToUnreserve(self: MopDealToUnreserve): DealToUnreserve {
            // Arguments are passed by position, so their order must match DealToUnreserve's
            // constructor.
            return DealToUnreserve(
                self.offerReserveId,
                self.cartId,
            )
        }
    }
}
