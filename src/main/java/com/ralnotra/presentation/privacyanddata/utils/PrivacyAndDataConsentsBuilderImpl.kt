/*
 * Builds the privacy and data consent items for the user from the onboarding content in the
 * onboarding repository. Analytics and Google advertising ID slides come from the permissions and
 * temporaries sections. Those two types and partners also come from the consents section. Each
 * slide becomes an item whose active state comes from the caller's flag for its type and whose
 * text keys are fixed per type. A technical data item is added at the end, and items that share a
 * consentId are dropped after the first.
 */
package com.ralnotra.presentation.privacyanddata.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.presentation.privacyanddata.models.PrivacyAndDataItem
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.onboarding.models.OnboardingPermissions
import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse

class PrivacyAndDataConsentsBuilderImpl(
    private val onboardingRepository : OnboardingRepository,
    private val remoteStringRepository: RemoteStringRepository
) : PrivacyAndDataConsentsBuilder{

    /**
     * Each flag sets the active state of every item of its type. A null isGoogleAdvertIdAccepted
     * is treated as not accepted.
     */
    override suspend fun getPrivacyAndDataConsents(
        isAnalyticAccepted: Boolean,
        isPartnersToggleEnabled: Boolean,
        isGoogleAdvertIdAccepted: Boolean?
    ): List<PrivacyAndDataItem> {
            val response = onboardingRepository.getOnboardingContent(true)

            // A null response or a missing section gives an empty list. With no content at all,
            // the result holds only the technical data item.
            val permissionsSlides = response?.permissions?.slides.orEmpty()
            val temporariesSlides = response?.temporaries?.slides.orEmpty()

            val restrictedTypes = listOf(
                OnboardingPermissions.Analytics,
                OnboardingPermissions.GoogleAdvertId
            )

            // Permissions slides come before temporaries slides. The else branch below never
            // matches, because the filter keeps only the two listed types.
            val restrictedPrivacyAndDataItems = (permissionsSlides + temporariesSlides)
                .filter { it.type in restrictedTypes }
                .mapNotNull { slide ->
                    when (slide.type) {
                        OnboardingPermissions.Analytics -> {
                            createPrivacyAndDataItem(
                                consentId = slide.id,
                                active = isAnalyticAccepted,
                                headerKey = PhraseKeys.ACCOUNT_DETAIL_PRIVACY_BODY_LABEL,
                                contentDescriptionKey = PhraseKeys.ACCOUNT_DETAIL_PRIVACY_DESCRIPTION_LABEL,
                                links = slide.links,
                                remoteStringRepository = remoteStringRepository
                            )
                        }

                        OnboardingPermissions.GoogleAdvertId -> {
                            createPrivacyAndDataItem(
                                consentId = slide.id,
                                active = isGoogleAdvertIdAccepted ?: false,
                                headerKey = PhraseKeys.ONBOARDING_GOOGLE_ADVERTID_TITLE,
                                contentDescriptionKey = null,
                                links = slide.links,
                                remoteStringRepository = remoteStringRepository
                            )
                        }
                        else -> null
                    }
                }

            val toggleableTypes = listOf(
                OnboardingPermissions.Analytics,
                OnboardingPermissions.GoogleAdvertId,
                OnboardingPermissions.Partners
            )

            // This differs from the block above in that consent slides also give partners items. A
            // null consents section becomes an empty list through orEmpty.
            val consentItems = response?.consents?.slides
                ?.filter { it.type in toggleableTypes }
                ?.mapNotNull { slide ->
                    when (slide.type) {
                        OnboardingPermissions.Analytics -> {
                            createPrivacyAndDataItem(
                                consentId = slide.id,
                                active = isAnalyticAccepted,
                                headerKey = PhraseKeys.ACCOUNT_DETAIL_PRIVACY_BODY_LABEL,
                                contentDescriptionKey = PhraseKeys.ACCOUNT_DETAIL_PRIVACY_DESCRIPTION_LABEL,
                                links = slide.links,
                                remoteStringRepository = remoteStringRepository
                            )
                        }

                        OnboardingPermissions.GoogleAdvertId -> {
                            createPrivacyAndDataItem(
                                consentId = slide.id,
                                active = isGoogleAdvertIdAccepted ?: false,
                                headerKey = PhraseKeys.ONBOARDING_GOOGLE_ADVERTID_TITLE,
                                contentDescriptionKey = null,
                                links = slide.links,
                                remoteStringRepository = remoteStringRepository
                            )
                        }

                        OnboardingPermissions.Partners -> {
                            createPrivacyAndDataItem(
                                consentId = slide.id,
                                active = isPartnersToggleEnabled,
                                headerKey = PhraseKeys.ACCOUNT_DETAIL_TARGETED_ADS_LABEL,
                                contentDescriptionKey = PhraseKeys.ACCOUNT_DETAIL_TARGETED_ADS_BODY,
                                links = slide.links,
                                remoteStringRepository = remoteStringRepository
                            )
                        }

                        else -> null
                    }
                }.orEmpty()

            // The technical data item depends only on the analytics flag and is added even when
            // there is no onboarding content.
            val technicalDataConsent = createTechnicalDataItem(
                isAnalyticAccepted = isAnalyticAccepted,
                remoteStringRepository = remoteStringRepository
            )

            // Consent items go first, so distinctBy keeps them over restricted items with the same
            // consentId. For example, an analytics slide whose id appears in both consents and
            // permissions gives one item, built from the consents slide. Output order follows this
            // concatenation.
            return (consentItems + restrictedPrivacyAndDataItems + technicalDataConsent).distinctBy { it.consentId }
        }
}
