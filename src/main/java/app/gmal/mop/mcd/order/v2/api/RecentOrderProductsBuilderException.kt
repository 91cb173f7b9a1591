/*
 * A RuntimeException that carries only the given message and an explicitly null cause.
 */
package app.gmal.mop.mcd.order.v2.api

class RecentOrderProductsBuilderException(message: String) : RuntimeException(message, null)
