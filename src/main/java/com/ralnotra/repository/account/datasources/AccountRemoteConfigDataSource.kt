/*
 * Declares the account settings read from remote configuration: consent and legal URLs, feature
 * switches for ordering, TIN, payments, logout dialog and analytics, the account-field and
 * onboarding lists, and the reset-password lock duration. The URLs and onboarding slides are
 * nullable. latestConsent and kochavaGuid are non-null strings.
 */
package com.ralnotra.repository.account.datasources

import com.ralnotra.repository.account.models.AccountFieldsResponseItem
import com.ralnotra.repository.account.models.AccountRegistrationTutorialSlide

interface AccountRemoteConfigDataSource {

    val linkPositionFirst: Boolean

    fun shouldDisplayConsentUrls(): Boolean

    val privacyUrl: String?

    val termsUrl: String?

    val thirdConsentUrl: String?

    val isOrderEnabled: Boolean

    val shouldDisplayConsentCheckboxes: Boolean

    val accountFields: List<AccountFieldsResponseItem>

    val latestConsent: String

    val registrationTutorialSlides: List<AccountRegistrationTutorialSlide>?

    fun shouldShowTinInAccount(): Boolean

    fun shouldHidePaymentsInAccount(): Boolean

    fun shouldReportLanguageTag(): Boolean

    fun shouldRegisterOnDeviceConversion(): Boolean

    fun hasAnalyticsDisabledByDefault(): Boolean

    fun shouldCollectAllAnalyticConsentsByDefault(): Boolean

    fun shouldShowLogoutDialog(): Boolean

    val kochavaGuid: String

    val enablePersonalDataMasking: Boolean

    val resetPasswordLockDuration: Long

    val deregisterUrl: String?
}
