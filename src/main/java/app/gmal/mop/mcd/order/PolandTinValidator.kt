/*
 * Accepts a tax number only when it has ten characters and passes isNumeric.
 */
package app.gmal.mop.mcd.order

class PolandTinValidator : TinValidator {
    override fun isValid(tinNumber: String): Boolean {
        return tinNumber.length == 10 && tinNumber.isNumeric()
    }
}
