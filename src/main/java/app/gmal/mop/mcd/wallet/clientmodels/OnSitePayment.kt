/*
 * Describes one on-site payment option for display, with its selection state, tax-message flag and
 * provider kind.
 */
package app.gmal.mop.mcd.wallet.clientmodels

data class OnSitePayment(
    val type: PaymentMethodType,
    val name: String,
    val icon: String,
    val isSelected: Boolean,
    val showTaxMessage: Boolean,
    val psp: OnSitePaymentType,
) {
    /**
     * Each kind carries a fixed string id that differs from its constant name.
     */
    enum class OnSitePaymentType(val id: String) {
        ON_SITE_CASHLESS("OnsiteCashless"),
        ON_SITE("Onsite")
    }
}
