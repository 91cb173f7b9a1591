/*
 * Tip choice: none, two presets, or a custom amount as nullable text.
 */
package app.gmal.mop.mcd.delivery.clientmodels

sealed class TippingAmountType {
    object NoTip : TippingAmountType()
    object Option1 : TippingAmountType()
    object Option2 : TippingAmountType()
    data class Custom(val amount: String?) : TippingAmountType()
}
