package com.ralnotra.repository.onboarding.datasources

import com.ralnotra.repository.onboarding.models.OnboardingPermissions

/**
 * Set of operations for storing sets of id's which represent which onboarding screens to show & the latest partners
 * IDs
 */
interface OnboardingSharedStorageDataSource {
    /**
     * @param partnerIdsFromRc, given ids from remote config
     * @return true if given ids match locally saved ids
     */
    fun hasMatchingPartnerIds(partnerIdsFromRc: List<OnboardingPermissions>): Boolean

    /**
     * Check whether the given screen has been completed
     * @param screenId, the identifier of the screen
     * @return true if the screen has already been completed by the user
     */
    fun hasOnboardingScreenBeenCompleted(screenId: String): Boolean

    /**
     * Store the list of partner consents
     *
     * @param partnersTypeList is the list of PartnerTypes
     */
    fun setListOfPartnerConsents(partnersTypeList: List<OnboardingPermissions>)

    /**
     * Store the list of complete slide id's
     * @param screenId, a slide id
     */
    fun setOnboardingScreenAsComplete(screenId: String)
}
