package com.ralnotra.lib.stringutils.phonenumber

/**
 * Phone number parsing, formatting and the country list. Phone codes carry a leading "+", e.g.
 * "+44". Entries for the international region code have null country code and names.
 */
interface PhoneNumberFormatter {
    /**
     * Formats the specified phone number based on the specified format.
     */
    fun format(phoneNumber: String, format: PhoneNumberFormat): String

    /**
     * List of country details for all known phone codes, named in the selected market language.
     */
    fun getCountryPhoneDetailsList(): List<CountryPhoneDetails>

    /**
     * Gets the correct phone code from the provided phone number.
     *
     * @param phoneNumber The phone number to parse.
     * @return The parsed phone code, or null if no phone code can be extracted.
     */
    fun getPhoneCodeFromPhoneNumber(phoneNumber: String): String?

    /**
     * Gets the national number without formatting.
     */
    fun getUnformattedNationalNumber(phoneNumber: String): String?

    /**
     * Gets correct country code from phone code, when exactly one country uses it.
     */
    fun getSingleCountryCodeFromPhoneCode(phoneCode: String): String?

    /**
     * Validates phone number.
     *
     * @param phoneNumber The phone number to validate.
     * @return The validation result.
     */
    fun isValidNumber(phoneNumber: String): Boolean
}
