/*
 * Holds the brace-wrapped placeholder tokens that text templates use for times, order codes, menu
 * names, prices, quantities and company details. Each value must match the template text exactly,
 * including case.
 */
package mcdonalds.core

object StringReplacementConstants {
    // Common placeholders
    const val TIME = "{time}"
    const val END_TIME = "{endTime}"
    const val START_TIME = "{startTime}"

    // Order-related placeholders
    const val CURBSIDE_NUMBER = "{curbsideNumber}"
    const val ORDER_CODE = "{code}"
    const val ORDER_NUMBER = "{orderNumber}"
    const val DISPLAY_ORDER_NUMBER = "{displayOrderNumber}"
    const val TABLE_NUMBER = "{tableNumber}"

    // Menu/Items related placeholders
    const val MENU_TYPE = "{menuType}"
    const val MENU_TYPE_NAME = "{menuTypeName}"
    const val POD_TYPE = "{podType}"
    /**
     * Capitalised, unlike most tokens, as are COMPANY_TITLE and TAX_ID.
     */
    const val RESTAURANT_NAME = "{RestaurantName}"
    
    // Price/Amount related placeholders
    const val FORMATTED_PRICE = "{formattedPrice}"
    const val PRODUCT_AMOUNT = "{productAmount}"
    const val TAKEOUT_FEE = "{takeoutFee}"

    // Quantity related placeholders
    const val MAX_ITEMS = "{max_items}"
    /**
     * MAX_ITEMS above uses an underscore, while this and the other quantity tokens use camel case.
     */
    const val MAX_QUANTITY = "{maxQuantity}"
    const val REMAINING_QUANTITY = "{remainingQuantity}"
    const val NUMBER = "{number}"

    // Generic naming patterns
    const val COMPANY_TITLE = "{CompanyTitle}"
    const val TAX_ID = "{TaxId}"
}
