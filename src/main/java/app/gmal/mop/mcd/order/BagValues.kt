/*
 * Carries a bag's money totals as preformatted strings, with a list of per-rate tax lines and an
 * optional delivery fee.
 */
package app.gmal.mop.mcd.order

/**
 * The var properties roundingAdjustment and isPaperBagAdded can change after construction, and
 * they still take part in equals and hashCode.
 */
data class BagValues(
   val totalValue: String,
   val totalBagValue: String,
   val baseValue: String,
   val baseBagValue: String,
   val totalDiscount: String,
   val totalTax: String,
   val totalEnergy: String,
   val taxValues: List<TaxValue>,
   val deliveryFee: DeliveryFee? = null,
   var roundingAdjustment: String? = null,
   var isPaperBagAdded: Boolean = false
) {
   data class TaxValue(
      val taxRate: String,
      val taxValue: String
   )

   data class DeliveryFee(
      val amount: String
   )
}
