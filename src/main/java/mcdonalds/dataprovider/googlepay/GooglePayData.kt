/*
 * Root of the sealed result types that a Google Pay flow reports.
 */
package mcdonalds.dataprovider.googlepay

sealed class GooglePayData
