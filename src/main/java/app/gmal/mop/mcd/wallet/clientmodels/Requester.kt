/*
 * Distinguishes two kinds of requester: Account and Order.
 */
package app.gmal.mop.mcd.wallet.clientmodels

enum class Requester {
    Account,
    Order
}
