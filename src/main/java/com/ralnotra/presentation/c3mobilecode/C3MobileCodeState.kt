/*
 * Models what the mobile code screen can show: a loading state, a loaded state with the points,
 * code content, offer stack and links, or a generic error. Each state extends TranslationComponent
 * and carries its own Translations object, so the UI reads every label through the current state.
 * Loaded also assembles the bullet list for the "we got your code" sheet from those labels.
 */
package com.ralnotra.presentation.c3mobilecode

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.c3mobilecode.models.C3MobileCodePrivacyLink
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

/**
 * The sealed hierarchy limits the states to Loading, Loaded and GenericError, so a `when` over a
 * state can cover every case without an else branch.
 */
sealed class C3MobileCodeState : TranslationComponent(), RevolverState {

    /**
     * This is built once per state instance, including the Loading singleton. Building it runs the
     * remote translate calls in its stored properties. It is not a constructor parameter, so data
     * class equality and copy() ignore it, and copy() builds a fresh one.
     */
    val translations = Translations()

    data object Loading : C3MobileCodeState()

    /**
     * Only the constructor values take part in equals. Location defaults to null and privacyLinks
     * to an empty list when the caller omits them.
     */
    data class Loaded(
        val points: String,
        val barCodeContent: String,
        val shortCode: String?,
        val editMode: Boolean,
        val dealStack: List<C3OfferData>,
        val location: String? = null,
        val privacyLinks: List<C3MobileCodePrivacyLink> = emptyList()
    ) : C3MobileCodeState() {

        // This is a getter, so a new four-item list is built on each read. The order is fixed:
        // redeem, earn points, earn rate, pay automatically.
        val weGotYourCodeBullets: List<String>
            get() = listOf(
                translations.weGotYourCodeSheetBulletRedeem,
                translations.weGotYourCodeSheetBulletEarnPoints,
                translations.weGotYourCodeSheetBulletEarnRate,
                translations.weGotYourCodeSheetBulletPayAutomatically
            )
    }

    /**
     * KoinKt passes this constructor as a reference to the error handler, which is how errors
     * become this state.
     */
    data class GenericError(val errorState: CommonErrorState) : C3MobileCodeState()

    /**
     * This is an inner class, so its stored properties can call remoteStringRepository through the
     * enclosing state.
     */
    inner class Translations {
        /**
         * Getter properties like this return their literal on every read, while stored ones are
         * fixed when Translations is built.
         */
        val screenTitle: String
            get() = "Mobile Code"

        val useYourCodeSubtitle: String
            get() = "Use your code to earn and save."

        val shareOrScanSubtitle: String
            get() = "Share or scan your code before ordering."

        /**
         * The offer_points_header_number placeholder is mapped to "%s", so if translate
         * substitutes it, the text keeps a format slot for the points figure.
         */
        val offerPointsHeader: String = remoteStringRepository.translate(
            PhraseKeys.OFFER_POINTS_HEADER,
            mapOf(
                "offer_points_header_number" to "%s"
            )
        )

        /**
         * Formatting with "120 points" gives "120 points are expiring soon."
         */
        val expiringPointsTemplate: String = "%s are expiring soon."

        val activeOffersHeaderTemplate: String = "Active rewards and deals (%s)"

        val addOfferCtaLabel: String = "Add rewards and deals"

        val alreadyAddedDialogTitle: String = "Already added"

        val alreadyAddedDialogBody: String = "This offer is already on your dealstack."

        val alreadyAddedDialogConfirm: String = "OK"

        val confirmRemoveDialogTitle: String = "Remove offer?"

        val confirmRemoveDialogBody: String = "Are you sure you want to remove this offer from your dealstack?"

        val confirmRemoveDialogConfirm: String = "Remove"

        val confirmRemoveDialogCancel: String = "Cancel"

        val maxNumberReachedDialogTitle: String =
            "You've reached the maximum amount of offers"

        val maxNumberReachedDialogBody: String =
            "To add a new reward or deal, remove one from your code first."

        val maxNumberReachedDialogConfirm: String = "Close"

        val insufficientPointsDialogTitle: String = "Not enough points"

        val insufficientPointsDialogBody: String =
            "You don't have enough points to add this reward. Keep earning to unlock it."

        val insufficientPointsDialogConfirm: String = "Close"

        val offerUnavailableDialogTitle: String = "Offer unavailable"

        val offerUnavailableDialogBody: String = "This offer is no longer available."

        val offerUnavailableDialogConfirm: String = "Close"

        val weGotYourCodeSheetTitle: String = "We got your code"

        val weGotYourCodeSheetBulletRedeem: String =
            "Use your code to redeem saved deals and rewards."

        val weGotYourCodeSheetBulletEarnPoints: String =
            "Earn points on eligible items with MyBurgerPlace Rewards."

        val weGotYourCodeSheetBulletEarnRate: String =
            "Earn [x] points for every [x] spent on eligible items."

        val weGotYourCodeSheetBulletPayAutomatically: String = "Pay automatically."

        val weGotYourCodeSheetCloseButton: String = "Close"

        val offerRemovedSnackbarMessage: String = "Offer removed"

        val editButtonContentDescription: String = "Edit"

        val doneButtonContentDescription: String = "Done"

        /**
         * This and navigationButtonContentDescription are resolved remotely by phrase key with no
         * arguments.
         */
        val moreMenuButtonContentDescription: String = remoteStringRepository.translate(
            PhraseKeys.SHARED_MORE_MENU_BUTTON_CONTENT_DESCRIPTION
        )

        val infoButtonContentDescription: String = "Information"

        val locationPinContentDescription: String = "Location"

        val navigationButtonContentDescription: String = remoteStringRepository.translate(
            PhraseKeys.SHARED_BACK
        )

        val infoSheetTitle: String
            get() = "Provide your code before ordering"

        val infoSheetBody: String
            get() = "Say your 4-digit code at the Drive thru, or scan the QR code at the front counter or in-store kiosk."

        val infoSheetCloseButton: String
            get() = "Close"
    }
}
