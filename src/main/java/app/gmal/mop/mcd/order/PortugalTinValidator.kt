/*
 * Validates a nine-digit tax number by recomputing its check digit from the first eight digits.
 */
package app.gmal.mop.mcd.order

class PortugalTinValidator : TinValidator {

    override fun isValid(tinNumber: String): Boolean {
        if (tinNumber.length != expectedLength) {
            return false
        }
        // This check must come before toIntList, since toInt throws on any non-digit character.
        if (!tinNumber.isNumeric()) {
            return false
        }
        val numbers = tinNumber.toIntList()
        val checkDigit = calculateCheckDigit(numbers.take(8))
        return checkDigit == numbers.last()
    }

    private fun calculateCheckDigit(digits: List<Int>): Int {
        // The weights run from 9 down to 2: for 12345678 the sum is 156, 156 % 11 is 2, and the
        // check digit is 9.
        val sum = digits.foldIndexed(0) { index, acc, digit ->
            acc + ((expectedLength - index) * digit)
        }
        // A remainder of 0 or 1 gives a check digit of 0.
        val modulus = sum % 11
        return if (modulus >= 2)
            11 - modulus
        else
            0
    }

    private fun String.toIntList() =
        this.map { it.toString().toInt() }

    companion object {
        const val expectedLength = 9
    }
}
