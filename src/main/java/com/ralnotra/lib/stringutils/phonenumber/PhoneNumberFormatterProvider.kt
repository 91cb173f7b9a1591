/*
 * Lower-level phone operations that PhoneNumberFormatterImpl delegates to; its null format result
 * becomes an exception there, while other nulls pass on.
 */
package com.ralnotra.lib.stringutils.phonenumber

interface PhoneNumberFormatterProvider {
    fun format(phoneNumber: String, format: PhoneNumberFormat): String?

    fun getCountryCodeToRegionCodeMap(): Map<Int, List<String>>

    fun getPhoneCodeFromPhoneNumber(phoneNumber: String): String?

    fun getUnformattedNationalNumber(phoneNumber: String): String?

    fun isValidNumber(phoneNumber: String): Boolean
}
