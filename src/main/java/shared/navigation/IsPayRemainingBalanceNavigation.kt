/*
 * Defines an Exception that keeps navigationMessage as its own property; the inherited message
 * stays null.
 */
package shared.navigation

class IsPayRemainingBalanceNavigation(val navigationMessage: String) : Exception()
