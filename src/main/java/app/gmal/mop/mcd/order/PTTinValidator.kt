/*
 * Checks a nine-digit tax number by rejecting wrong length or non-digits, then comparing the last
 * digit with a weighted mod-11 check digit computed from the first eight.
 */
package app.gmal.mop.mcd.order

class PTTinValidator : TinValidator {

    // Weighted mod-11 check digit: weights 9, 8, 7, ... by position
    private fun calculateCheckDigit(digits: List<Int>) =
        digits.foldIndexed(0) { index, acc, digit -> acc + (9 - index) * digit }
            .run { rem(11) }
            .let { retVal ->
                when (retVal) {
                    // Remainders 0 and 1 both map to check digit 0, so the result stays a single
                    // digit.
                    0, 1 -> 0
                    else -> 11 - retVal
                }
            }

    private fun String.isNumeric(): Boolean = Regex("[0123456789]+").matches(this)

    companion object {
        const val expectedLength = 9
    }

    override fun isValid(tinNumber: String): Boolean {
        if (tinNumber.length != expectedLength) return false
        // Runs before conversion so toInt never sees a non-digit character.
        if (!tinNumber.isNumeric()) return false
        tinNumber.toIntList().run {
            // For "123456789" the weighted sum is 156, remainder 2, check digit 9, which matches.
            return calculateCheckDigit(dropLast(1)) == last()
        }
    }

    fun String.toIntList(): List<Int> {
        return mapTo(ArrayList(length)) {
            it.toString().toInt()
        }
    }

}
