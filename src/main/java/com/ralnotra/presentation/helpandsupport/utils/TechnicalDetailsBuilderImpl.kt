/*
 * Collects device, app, language, login and account details into labelled entries, then joins them
 * into text. buildTechnicalDetails reads the help-and-support configuration from ServiceRepository
 * and adds one TechnicalDetail for each section whose hide flag is false, translating each label
 * through RemoteStringRepository. formatTechnicalDetails turns a list into a single string. The
 * two methods share no state, and formatting sees only the list passed in.
 */
package com.ralnotra.presentation.helpandsupport.utils

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.LibVersions
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.presentation.helpandsupport.models.TechnicalDetail
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.service.ServiceRepository

class TechnicalDetailsBuilderImpl(
        private val accountState: AccountStateHolder,
        private val marketState: MarketStateHolder,
        private val marketRepository: MarketRepository,
        private val serviceRepository: ServiceRepository,
        private val authenticationRepository: AuthenticationRepository,
        private val remoteStringRepository: RemoteStringRepository,
        private val deviceInfo: DeviceInfo,
        private val libVersions: LibVersions,
): TechnicalDetailsBuilder {

    /**
     * Phrase key for each entry's label, looked up through translate; the logged-in and logged-out
     * values use PhraseKeys directly.
     */
    object TechnicalDetailTranslationKeys {
        val OS_VERSION = PhraseKeys.HELPANDSUPPORT_TECHNICALDETAILS_OSVERSION_LABEL
        val APP_VERSION = PhraseKeys.HELPANDSUPPORT_TECHNICALDETAILS_APPVERSION_LABEL
        val PHONE_VERSION = PhraseKeys.HELPANDSUPPORT_TECHNICALDETAILS_DEVICE_LABEL
        val LANGUAGE = PhraseKeys.HELPANDSUPPORT_TECHNICALDETAILS_LANGUAGE_LABEL
        val STATUS = PhraseKeys.HELPANDSUPPORT_TECHNICALDETAILS_STATUS_LABEL
        val USERNAME = PhraseKeys.HELPANDSUPPORT_TECHNICALDETAILS_USERNAME_LABEL
        val LIB_VERSIONS = PhraseKeys.HELPANDSUPPORT_TECHNICALDETAILS_LIB_VERSIONS_LABEL
    }

    /**
     * Entries always come out in a fixed order: OS, app version, device, language, status,
     * username, lib versions. The list is empty rather than null when every flag hides its entry.
     */
    override suspend fun buildTechnicalDetails(): List<TechnicalDetail>? {
        // The configuration is read once, and its flags decide which entries are added.
        val config = serviceRepository.helpAndSupportConfiguration
        return buildList {
            // Joins platform name and version with a space, so os Android and osVersion 14 give
            // Android 14.
            if (!config.hideOSVersion) {
                add(
                        TechnicalDetail(
                                name = remoteStringRepository.translate(TechnicalDetailTranslationKeys.OS_VERSION),
                                data = "${deviceInfo.os} ${deviceInfo.osVersion}"
                        )
                )
            }
            // Version and build are joined by a dot, so appVersion 3.2 with appBuild 41 gives
            // 3.2.41.
            if (!config.hideAppVersion) {
                add(
                        TechnicalDetail(
                                name = remoteStringRepository.translate(TechnicalDetailTranslationKeys.APP_VERSION),
                                data = "${deviceInfo.appVersion}.${deviceInfo.appBuild}"
                        )
                )
            }
            if (!config.hidePhoneModel) {
                add(
                        TechnicalDetail(
                                name = remoteStringRepository.translate(TechnicalDetailTranslationKeys.PHONE_VERSION),
                                data = deviceInfo.deviceModel
                        )
                )
            }
            // Looks up the selected market by id, then the language whose code equals the selected
            // one. With code de and a market language named Deutsch, the value is Deutsch; if no
            // match is found, it is de.
            if (!config.hideLanguage) {
                // Falls back to the selected language code when the market has no matching language name
                add(
                    TechnicalDetail(
                        name = remoteStringRepository.translate(TechnicalDetailTranslationKeys.LANGUAGE),
                        data = "${marketRepository.getMarketById(marketState.selectedMarket.marketId)?.availableLanguage
                            ?.find { it.languageCode == marketState.selectedMarket.language.languageCode }?.name
                            ?: marketState.selectedMarket.language.languageCode}"
                    )
                )
            }
            // Status is a translated phrase chosen by isUserLoggedIn, not a raw boolean.
            if (!config.hideStatus) {
                add(
                        TechnicalDetail(
                                name = remoteStringRepository.translate(TechnicalDetailTranslationKeys.STATUS),
                                data = if (authenticationRepository.isUserLoggedIn()) {
                                    remoteStringRepository.translate(PhraseKeys.HELPANDSUPPORT_TECHNICALDETAILS_LOGGEDIN_LABEL)
                                } else {
                                    remoteStringRepository.translate(PhraseKeys.HELPANDSUPPORT_TECHNICALDETAILS_LOGGEDOUT_LABEL)
                                }
                        )
                )
            }
            if (!config.hideUsername) {
                // Even when not hidden, this entry is left out if there are no account details or
                // no email address, so the list length can change with login state.
                accountState.accountDetails?.emailAddress?.let {
                    add(
                            TechnicalDetail(
                                    name = remoteStringRepository.translate(TechnicalDetailTranslationKeys.USERNAME),
                                    data = it
                            )
                    )
                }
            }
            // Only the kmpVersion value is reported under the lib versions label.
            if (!config.hideLibVersions) {
                add(
                        TechnicalDetail(
                                name = remoteStringRepository.translate(TechnicalDetailTranslationKeys.LIB_VERSIONS),
                                data = libVersions.kmpVersion
                        )
                )
            }
        }
    }

    /**
     * Each entry becomes name, colon, space, data, and entries are joined by a comma and a
     * newline, with none after the last. Two entries give OS: Android 14, then a newline, then
     * App: 3.2.41; an empty list gives an empty string.
     */
    override fun formatTechnicalDetails(technicalDetails: List<TechnicalDetail>): String {
        return technicalDetails.joinToString(
                separator = ",\n",
                transform = {
                    "${it.name}: ${it.data}"
                },
        )
    }
}
