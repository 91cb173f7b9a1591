/*
 * Stateless singleton Google Pay result, so every use refers to one instance.
 */
package mcdonalds.dataprovider.googlepay

object GooglePayDataPending : GooglePayData()
