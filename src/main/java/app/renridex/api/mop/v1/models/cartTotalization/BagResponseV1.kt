/*
 * Models a bag totalization response: only items is required, and the other lists default to empty
 * and both prices to zero, so decoding tolerates omitted fields.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
data class BagResponseV1(
    val items: List<ResponseItemV1>,
    val taxes: List<TaxV1> = emptyList(),
    val discount: List<DiscountResponseV1> = emptyList(),
    val donation: List<DonationResponseV1> = emptyList(),
    val deposits: List<DepositResponseV1> = emptyList(),
    val feeResponse: List<FeeResponseV1> = emptyList(),
    val originalTotalPrice: Long = 0,
    val subTotalPrice: Long = 0
)
