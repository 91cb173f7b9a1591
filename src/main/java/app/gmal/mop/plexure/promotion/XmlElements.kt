/*
 * Eight element names held as plain string vals in a singleton, covering promotion, condition and
 * action tags.
 */
package app.gmal.mop.plexure.promotion

@Suppress("FunctionName")
internal object XmlElements {

    val promotion = "Promotion"
    val conditions = "Conditions"
    val productSet = "ProductSet"
    val saleAmount = "SaleAmount"
    val actions = "Actions"
    val setItemPrice = "SetItemPrice"
    val replaceItem = "ReplaceItem"
    val setSaleDiscount = "SetSaleDiscount"
}
