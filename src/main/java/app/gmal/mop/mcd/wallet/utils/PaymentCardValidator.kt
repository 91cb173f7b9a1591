package app.gmal.mop.mcd.wallet.utils

import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp

interface PaymentCardValidator {
    /**
     * Checks if the given input is a valid expiry date considering the given clock.
     *
     * @return True if the input was a valid expiry date, false otherwise.
     */
    fun isExpiryDateValid(expiryDate: String, clock: ExtendedClock = ExtendedClockImp()): Boolean

    /**
     * Returns true if the security code contains exactly 3 or 4 characters and only digits.
     */
    fun isSecurityNumberValid(securityCode: String): Boolean

    /**
     * Returns true if the card number uses the right format and is valid according to the Luhn algorithm.
     */
    fun isCardNumberValid(cardNumber: String): Boolean

    /**
     * Checks if the given input just consists of digits or spaces.
     */
    fun isInputValid(cardInput: String): Boolean {
        // An empty string fails, and tabs or other whitespace are rejected.
        return cardInput.matches(Regex("[0123456789 ]+"))
    }
}
