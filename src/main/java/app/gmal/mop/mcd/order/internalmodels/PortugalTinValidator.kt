/*
 * Validates a nine-character TIN by recomputing its mod-11 check digit from the first eight digits
 * and comparing the result with the last digit.
 */
package app.gmal.mop.mcd.order.internalmodels

class PortugalTinValidator : TinValidator {

    companion object {
        const val EXPECTED_LENGTH = 9
    }

    override fun isValid(tinNumber: String): Boolean {
        if (tinNumber.length != EXPECTED_LENGTH) return false
        if (!tinNumber.isNumeric()) return false

        val digits = tinNumber.map { it.toString().toInt() }
        // Weighted sum of all digits but the last, weights descending from 9
        val sum = digits.dropLast(1).foldIndexed(0) { index, acc, digit ->
            acc + (9 - index) * digit
        }
        val remainder = sum % 11

        // Remainders 0 and 1 both give check digit 0, and any other remainder r gives 11 - r; for
        // example, a sum of 80 leaves remainder 3, so the check digit is 8.
        val calculatedCheckDigit = when {
            remainder < 2 -> 0
            else -> 11 - remainder
        }

        return calculatedCheckDigit == digits.last()
    }
}
