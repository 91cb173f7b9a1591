/*
 * Adapts libphonenumber's PhoneNumberUtil to the app's PhoneNumberFormatterProvider contract, and
 * logs each call and its result under one Timber tag. Every method parses its input with no
 * default region, so a number must carry its own country code in international form to parse. The
 * format method lets a parse failure escape to the caller. The phone-code, national-number and
 * validity methods catch that failure and return null or false instead.
 */
package com.ralnotra.mobileapp.providers

import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormat
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatterProvider
import timber.log.Timber

class GoogleLibPhoneNumberFormatterProviderImpl : PhoneNumberFormatterProvider {

    /**
     * Fetches the library singleton on first use rather than at construction; the getter below
     * reads through it.
     */
    private val phoneNumberUtilLazy = lazy { PhoneNumberUtil.getInstance() }
    private val phoneNumberUtil: PhoneNumberUtil
        get() = phoneNumberUtilLazy.value

    override fun format(phoneNumber: String, format: PhoneNumberFormat): String {
        Timber.tag("MCDInspect").d("format called with phoneNumber: $phoneNumber, format: $format")
        val parsedNumber = phoneNumberUtil.parse(phoneNumber, null)
        // The when is exhaustive over the app enum, so adding a value to PhoneNumberFormat stops
        // this compiling until it is mapped.
        val googleFormat = when (format) {
            PhoneNumberFormat.INTERNATIONAL -> PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            PhoneNumberFormat.NATIONAL -> PhoneNumberUtil.PhoneNumberFormat.NATIONAL
            PhoneNumberFormat.E164 -> PhoneNumberUtil.PhoneNumberFormat.E164
        }
        return phoneNumberUtil.format(parsedNumber, googleFormat).also {
            Timber.tag("MCDInspect").d("format result: $it")
        }
    }

    override fun getCountryCodeToRegionCodeMap(): Map<Int, List<String>> {
        Timber.tag("MCDInspect").d("getCountryCodeToRegionCodeMap called")
        return CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap()
    }

    override fun getPhoneCodeFromPhoneNumber(phoneNumber: String): String? {
        Timber.tag("MCDInspect").d("getPhoneCodeFromPhoneNumber called with: $phoneNumber")
        return try {
            "+${phoneNumberUtil.parse(phoneNumber, null).countryCode}".also {
                Timber.tag("MCDInspect").d("getPhoneCodeFromPhoneNumber success: $it")
            }
        } catch (e: NumberParseException) {
            Timber.tag("MCDInspect").e(e, "getPhoneCodeFromPhoneNumber failed for: $phoneNumber")
            null
        }
    }

    override fun getUnformattedNationalNumber(phoneNumber: String): String? {
        Timber.tag("MCDInspect").d("getUnformattedNationalNumber called with: $phoneNumber")
        return try {
            // The national number is a Long, so it prints with no leading zeros or separators; the
            // same input gives "30123456".
            phoneNumberUtil.parse(phoneNumber, null).nationalNumber.toString().also {
                Timber.tag("MCDInspect").d("getUnformattedNationalNumber success: $it")
            }
        } catch (e: NumberParseException) {
            Timber.tag("MCDInspect").e(e, "getUnformattedNationalNumber failed for: $phoneNumber")
            null
        }
    }

    override fun isValidNumber(phoneNumber: String): Boolean {
        Timber.tag("MCDInspect").d("isValidNumber called with: $phoneNumber")
        return try {
            // Unparseable input yields false below, so false covers both invalid and unreadable
            // numbers.
            phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phoneNumber, null)).also {
                Timber.tag("MCDInspect").d("isValidNumber result: $it")
            }
        } catch (e: NumberParseException) {
            Timber.tag("MCDInspect").e(e, "isValidNumber failed (parsing error) for: $phoneNumber")
            false
        }
    }
}
