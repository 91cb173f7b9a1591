/*
 * Runtime exception whose message embeds the product code, which prints as "null" when it is not
 * given.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

class InvalidProductException(
        val productCode: Long? = null,
        message: String
) : RuntimeException("Invalid product $productCode: $message")
