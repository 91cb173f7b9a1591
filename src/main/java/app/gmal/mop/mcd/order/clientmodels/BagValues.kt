/*
 * Holds the price summary of an order bag as strings: totals, base values, discount, tax, energy,
 * per-rate taxes, an optional bottle deposit, fees and donations. Each fee has a type, a final and
 * an original amount, and a discount category that getDiscountType can work out from integer
 * amounts. The rounding adjustment, paper-bag and large-order fields are var, so they can change
 * after construction.
 */
package app.gmal.mop.mcd.order.clientmodels

data class BagValues(
    val totalValue: String,
    val totalBagValue: String,
    val baseValue: String,
    val baseBagValue: String,
    val totalDiscount: String,
    val totalTax: String,
    val totalEnergy: String,
    val taxValues: List<TaxValue>,
    var roundingAdjustment: String? = null,
    var isPaperBagAdded: Boolean = false,
    var isLargeOrder: Boolean = false,
    val depositCost: Deposit? = null,
    val feeItems: List<Fee>,
    val donationItems: List<Donation>
) {
    enum class FeeType {
        DELIVERY, TAKEOUT, SERVICE, SMALLORDER, BAGFEE
    }

    enum class DiscountType {
        FULLPRICE, DISCOUNTED, FREE
    }

    data class TaxValue(
        val taxRate: String,
        val taxValue: String
    )

    data class Deposit(
        val bottleDepositAmount: String
    )

    data class Donation(
        val amount: String,
        val type: String
    )

    data class Fee(
        val type: FeeType,
        val amount: String,
        val originalAmount: String,
        val discountType: DiscountType
    ) {
        companion object {
            /**
             * Zero is checked first, so (0, 0) gives FREE, not FULLPRICE; (500, 500) gives
             * FULLPRICE and (300, 500) gives DISCOUNTED. Any other mismatch, even a final amount
             * above the original, also gives DISCOUNTED.
             */
            fun getDiscountType(finalAmount: Int, originalAmount: Int): DiscountType {
                return if (finalAmount == 0) {
                    DiscountType.FREE
                } else if (finalAmount == originalAmount) {
                    DiscountType.FULLPRICE
                } else {
                    DiscountType.DISCOUNTED
                }
            }
        }
    }
}
