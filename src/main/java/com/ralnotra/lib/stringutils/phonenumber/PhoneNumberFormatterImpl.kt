/*
 * Delegates parsing, formatting and validation to a PhoneNumberFormatterProvider and turns a null
 * format result into PhoneNumberParsingException. The country list is built from the provider's
 * phone-code-to-region map, with names from PhoneNumberLocalFormatter in both the market's
 * language and en-GB. getSingleCountryCodeFromPhoneCode rebuilds the whole list on each call.
 */
package com.ralnotra.lib.stringutils.phonenumber

import com.ralnotra.core.errors.PhoneNumberParsingException
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.stringutils.phonenumber.Consts.INTERNATIONAL_COUNTRY_CODE
import com.ralnotra.lib.stringutils.phonenumber.Consts.englishLanguage

class PhoneNumberFormatterImpl(
    private val formatterProvider: PhoneNumberFormatterProvider,
    private val localFormatter: PhoneNumberLocalFormatter,
    private val marketStateHolder: MarketStateHolder
) : PhoneNumberFormatter {

    override fun format(phoneNumber: String, format: PhoneNumberFormat): String {
        return formatterProvider.format(phoneNumber, format)
            ?: throw PhoneNumberParsingException("failed to format phoneNumber $phoneNumber with format $format")
    }

    override fun getCountryPhoneDetailsList(): List<CountryPhoneDetails> {
        val countryCodeToRegionCodeMap = formatterProvider.getCountryCodeToRegionCodeMap()
        // The language is read on each call, so a market change takes effect in the next list.
        val language = marketStateHolder.selectedMarket.language

        // Each region under a code gives its own entry, so a shared code repeats: 44 -> [GB, GG]
        // gives two "+44" entries.
        return countryCodeToRegionCodeMap.flatMap { (phoneCode, regionCodeList) ->
            regionCodeList.map { regionCode ->
                if (regionCode == INTERNATIONAL_COUNTRY_CODE) {
                    CountryPhoneDetails(
                        countryCode = null,
                        phoneCode = "+$phoneCode",
                        countryName = null,
                        countryEnglishName = null
                    )
                } else {
                    // A missing name falls back to the region code, so both names are non-null
                    // here.
                    CountryPhoneDetails(
                        countryCode = regionCode,
                        phoneCode = "+$phoneCode",
                        countryName = localFormatter.getCountryNameFromCode(
                            regionCode,
                            language
                        ) ?: regionCode,
                        countryEnglishName = localFormatter.getCountryNameFromCode(
                            regionCode,
                            englishLanguage
                        ) ?: regionCode
                    )
                }
            }
        }
    }

    override fun getPhoneCodeFromPhoneNumber(phoneNumber: String): String? {
        return formatterProvider.getPhoneCodeFromPhoneNumber(phoneNumber)
    }

    override fun getSingleCountryCodeFromPhoneCode(phoneCode: String): String? {
        // Gives null when no entry matches, when several match, or when the only match is the
        // international entry.
        return getCountryPhoneDetailsList().singleOrNull {
            it.phoneCode == phoneCode
        }?.countryCode
    }

    override fun getUnformattedNationalNumber(phoneNumber: String): String? {
        return formatterProvider.getUnformattedNationalNumber(phoneNumber)
    }

    override fun isValidNumber(phoneNumber: String): Boolean {
        return formatterProvider.isValidNumber(phoneNumber)
    }
}
