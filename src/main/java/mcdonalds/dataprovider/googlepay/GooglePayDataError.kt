/*
 * Google Pay result that wraps the throwable which made the flow fail.
 */
package mcdonalds.dataprovider.googlepay

data class GooglePayDataError(val throwable: Throwable) : GooglePayData()
