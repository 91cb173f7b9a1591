package app.gmal.mop.mcd.wallet.utils

import app.gmal.mop.time.now
import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.number

class PaymentCardValidation : PaymentCardValidator {

    companion object {
        /**
         * Inclusive ranges: security codes of 3 or 4 digits, card numbers of 8 to 19 digits.
         */
        val securityCodeLength = 3..4
        val cardNumberLength = 8..19

        /**
         * Tries to parse the expiry date to the string representation of an exactly two character long month and a two or
         * four character long year while removing all white spaces and checking for the correct format when using '/' as
         * separator between month and year.
         *
         * @throws IllegalArgumentException if the input could not be parsed in the described manner
         * @return A [Pair] of month and year as string
         */
        private fun parseExpiryDate(expiryDate: String): Pair<String, String> {
            // Whitespace is dropped first, so " 06 / 27 " parses like "06/27". More or fewer than
            // one '/' is rejected.
            val parts = expiryDate
                .filterNot { it.isWhitespace() }
                .split("/")
                .takeIf { it.size == 2 } ?: throw IllegalArgumentException()

            // Single-digit months such as "6/27" are rejected. Only the length is checked here,
            // and digits are checked by the caller.
            val month = parts[0].takeIf { it.length == 2 } ?: throw IllegalArgumentException()
            val year = parts[1].takeIf { it.length == 2 || it.length == 4 } ?: throw IllegalArgumentException()

            return Pair(month, year)
        }
    }

    override fun isExpiryDateValid(expiryDate: String, clock: ExtendedClock): Boolean {
        return try {
            val (monthString, yearString) = parseExpiryDate(expiryDate)

            val today = LocalDate.now(clock)
            // The digit regex runs before each toInt, so non-digit input such as "-1" fails
            // without parsing.
            monthString.matches(Regex("[0123456789]+")) &&
                    yearString.matches(Regex("[0123456789]+")) &&
                    monthString.toInt() in 1..12 &&
                    yearString.toInt() % 100 >= today.year % 100 &&
                    (yearString.toInt() % 100 > today.year % 100 || monthString.toInt() >= today.month.number)
        } catch (e: Throwable) {
            false
        }
    }

    override fun isSecurityNumberValid(securityCode: String): Boolean {

        // An empty code fails, because "+" needs at least one digit.
        return securityCode.matches(Regex("[0123456789]+")) &&
                securityCode.length in securityCodeLength

    }

    override fun isCardNumberValid(cardNumber: String): Boolean {
        // Luhn algorithm to verify credit card number
        val trimmedNumber = cardNumber.filterNot { it.isWhitespace() }
        if (!trimmedNumber.matches(Regex("[0123456789]+")) || trimmedNumber.length !in cardNumberLength) {
            return false
        }
        // Reversing puts the check digit at index 0, so every odd index is a doubled digit.
        val digitList = trimmedNumber.map { it.digitToInt() }
            .reversed()

        // reduceIndexed seeds the sum with index 0 undoubled. For a doubled 8, 16 becomes 7.
        val sum = digitList.reduceIndexed { index, acc, i ->
            acc + if (index % 2 != 0) {
                if (i * 2 > 9) i * 2 - 9 else i * 2
            } else i
        }

        return sum % 10 == 0
    }
}
