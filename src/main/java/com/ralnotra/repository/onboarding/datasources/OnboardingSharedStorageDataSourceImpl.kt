/*
 * Persists two values as JSON in shared storage: the set of onboarding slide ids the user has
 * completed and the last saved partner list. It answers lookups against both and treats anything
 * never stored as false.
 */
package com.ralnotra.repository.onboarding.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.onboarding.models.OnboardingPermissions
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

internal class OnboardingSharedStorageDataSourceImpl(
    private val storage: SharedStorage
) : OnboardingSharedStorageDataSource {
    /**
     * Compares by list equality, so order and duplicates matter: a stored [A, B] does not match
     * [B, A]. When nothing is stored, the result is false.
     */
    override fun hasMatchingPartnerIds(partnerIdsFromRc: List<OnboardingPermissions>): Boolean {
        return storage.getOrNull(Keys.SEEN_PARTNER_TYPES)?.let { it == partnerIdsFromRc } ?: false
    }

    override fun hasOnboardingScreenBeenCompleted(screenId: String): Boolean =
        storage.getOrNull(Keys.SEEN_ONBOARDING_SLIDES)?.contains(screenId) ?: false

    /**
     * Overwrites the stored list as a whole; nothing is merged with the previous value.
     */
    override fun setListOfPartnerConsents(partnersTypeList: List<OnboardingPermissions>) {
        storage.put(Keys.SEEN_PARTNER_TYPES, partnersTypeList)
    }

    /**
     * Loads the stored set, or an empty one, adds the id and writes the result back. Because the
     * value is a Set, marking the same id twice leaves it unchanged.
     */
    override fun setOnboardingScreenAsComplete(screenId: String) {
        storage.getOrNull(Keys.SEEN_ONBOARDING_SLIDES).orEmpty().plus(screenId).also {
            storage.put(Keys.SEEN_ONBOARDING_SLIDES, it)
        }
    }

    object Keys {
        /**
         * Stored as a set of strings, so the order in which slides were completed is not kept.
         */
        val SEEN_ONBOARDING_SLIDES = JsonKey(
            "com.ralnotra.onboarding.onboarding_slides_ids",
            SetSerializer(String.serializer())
        )
        val SEEN_PARTNER_TYPES = JsonKey(
            "com.ralnotra.onboarding.onboarding_partner_ids",
            ListSerializer(OnboardingPermissions.serializer())
        )
    }
}
