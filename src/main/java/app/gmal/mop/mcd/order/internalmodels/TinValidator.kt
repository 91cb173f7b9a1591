/*
 * Contract for checking a tax number, plus a digits-only string helper.
 */
package app.gmal.mop.mcd.order.internalmodels

interface TinValidator {

    fun isValid(tinNumber: String): Boolean

    fun String.isNumeric(): Boolean {
        return this.matches("[0123456789]+".toRegex())
    }
}
