/*
 * Declares an empty class with no properties or state.
 */
package app.gmal.mop.mcd.wallet.clientmodels

class ApplePayValues
