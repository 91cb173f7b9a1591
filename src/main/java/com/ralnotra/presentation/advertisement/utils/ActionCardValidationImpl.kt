/*
 * Decides whether an action card's task is already done, checking per card type the login state,
 * loyalty consent, runtime permission status or advertisement repository flags. The permission map
 * is fetched once per call before branching, so every card type pays for that lookup, even Login
 * or Loyalty.
 */
package com.ralnotra.presentation.advertisement.utils

import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.authentication.AuthenticationRepository

/**
 * Holds no state of its own, so each result reflects the collaborators' state at call time.
 */
internal class ActionCardValidationImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val consentState: ConsentStateHolder,
    private val permissionHandler: PermissionHandler,
    private val advertisementRepository: AdvertisementRepository
) : ActionCardValidator {
    override suspend fun isComplete(card: ActionCard): Boolean {
        val permissions = permissionHandler.getCurrentPermissionsStatus()
        // A permission missing from the map counts as not granted; an empty map makes
        // Notifications, Location and Deals all incomplete.
        val locationGranted = permissions[AppPermission.Location] ?: false
        val notificationGranted = permissions[AppPermission.Notification] ?: false
        // Used as the return expression with no else branch, so a new ActionCard.Type won't
        // compile until it gets a branch here.
        return when (card.type) {
            ActionCard.Type.Login -> authenticationRepository.isUserLoggedIn()
            ActionCard.Type.Loyalty -> consentState.isLoyaltyContentAllowed()
            ActionCard.Type.Notifications -> notificationGranted
            ActionCard.Type.Location -> locationGranted
            // Deals card counts as complete once both permissions are granted
            ActionCard.Type.Deals -> notificationGranted && locationGranted
            ActionCard.Type.PointsExpiry -> advertisementRepository.shouldShowPointsCard()
            ActionCard.Type.UserReview -> advertisementRepository.shouldShowUserReviewCard()
        }
    }
}
