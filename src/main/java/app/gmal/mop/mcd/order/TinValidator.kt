/*
 * Contract for checking a TIN; isNumeric is true only for non-empty strings of digits 0 to 9.
 */
package app.gmal.mop.mcd.order

interface TinValidator {
    fun isValid(tinNumber: String): Boolean
    fun String.isNumeric() = Regex("[0123456789]+").matches(this)
}
