/*
 * Pairs a stored count with its allowed maximum.
 */
package app.gmal.mop.mcd.wallet.clientmodels

data class Limit(
    val stored: Int,
    val maxAllowed: Int,

) {

    /**
     * Equality counts as reached: stored 5, maxAllowed 5 gives true.
     */
    val limitReached = stored >= maxAllowed
}
