/*
 * Accepts a TIN only when it is exactly ten characters long and also passes isNumeric.
 */
package app.gmal.mop.mcd.order.internalmodels

class PolandTinValidator : TinValidator {
    override fun isValid(tinNumber: String): Boolean {
        return tinNumber.length == 10 && tinNumber.isNumeric()
    }
}
