/*
 * Enumerates onboarding permissions, each holding the serialName string used on the wire, with
 * JSON handled by OnboardingPermissionSerializer rather than the default enum serializer.
 * toAppPermission maps each value onto the app-wide AppPermission type.
 */
package com.ralnotra.repository.onboarding.models

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.models.AppPermission
import kotlinx.serialization.Serializable

@Serializable(with = OnboardingPermissionSerializer::class)
enum class OnboardingPermissions(override val serialName: String) : GmalApiResponseEnum {
    Notification("notification"),
    Location("location"),
    AdvertId("advert_id"),
    GoogleAdvertId("google_advert_id"),
    Analytics("analytics_consent"),
    Partners("partners"),
    Kochava("kochava_id"),
    GeneralConsent("general_consent"),
    /**
     * Given to the serializer as its default; like GeneralConsent it has no AppPermission, so
     * toAppPermission returns null for both.
     */
    Unknown("-Unknown-");

    fun toAppPermission(): AppPermission? =
        when (this) {
            Notification -> AppPermission.Notification
            Location -> AppPermission.Location
            AdvertId -> AppPermission.AdvertId
            Partners -> AppPermission.Partners
            GoogleAdvertId -> AppPermission.GoogleAdvertId
            Kochava -> AppPermission.Kochava
            Analytics -> AppPermission.Analytics
            GeneralConsent,
            Unknown -> null
        }
}
