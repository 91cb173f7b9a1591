/*
 * A RuntimeException with the message "Invalid product <productId>: <message>"; a null productId
 * is printed as "null".
 */
package app.gmal.mop.mcd.restaurantcatalog

class InvalidProductException(message: String, productId: Long?) : RuntimeException("Invalid product $productId: $message")
