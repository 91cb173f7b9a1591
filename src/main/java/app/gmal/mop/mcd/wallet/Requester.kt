/*
 * Enum with exactly two constants, `Account` and `Order`.
 */
package app.gmal.mop.mcd.wallet

enum class Requester {
  Account, Order
}
