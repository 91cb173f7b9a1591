/*
 * Defines the states the order status tracker screen can be in: loading, a generic error, an
 * auto-cancel error, a submittable order needing attention, and a pickup state with full order
 * details. Every state extends TranslationComponent and RevolverState. Each instance builds its
 * own Translations when constructed, resolving the screen's fixed texts through
 * remoteStringRepository.
 */
package com.ralnotra.presentation.c3orderstatustracker

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerFailureReason
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerFulfillmentMethod
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerLocationStep
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerOrderItem
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerOrderStatus
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

public sealed class C3OrderStatusTrackerState : TranslationComponent(), RevolverState {

    /**
     * A single shared object, so its translations are resolved once, when the object is first
     * initialized.
     */
    data object Loading : C3OrderStatusTrackerState()

    data class GenericError(
        val errorState: CommonErrorState,
    ) : C3OrderStatusTrackerState()

    /**
     * Carries a failure reason together with title and body text that are already built for
     * display.
     */
    data class AutoCancelError(
        val reason: TrackerFailureReason,
        val title: String,
        val body: String,
    ) : C3OrderStatusTrackerState()

    data class SubmittableNeedsAttention(
        val orderId: String,
    ) : C3OrderStatusTrackerState()

    /**
     * Coordinates, check-in code, spot number, spot prompt and payment summary are nullable and
     * may be absent; the other fields are non-null.
     */
    data class RoaPickup(
        val orderId: String,
        val fulfillmentMethod: TrackerFulfillmentMethod,
        val orderStatus: TrackerOrderStatus,
        val orderStatusText: String,
        val locationStep: TrackerLocationStep,
        val restaurantName: String,
        val restaurantAddress: String,
        val restaurantLatitude: Double?,
        val restaurantLongitude: Double?,
        val checkInCode: String?,
        val spotNumber: String?,
        val enterSpotPrompt: String?,
        val items: List<TrackerOrderItem>,
        val paymentSummary: String?,
    ) : C3OrderStatusTrackerState()

    /**
     * Declared in the class body, so it is left out of each data class's equals, hashCode,
     * toString and copy; copy() builds a new instance that translates all strings again.
     */
    val translations: Translations = Translations()

    // Screen texts resolved through the remote string repository.
    inner class Translations {
        val screenTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_STATUS_TRACKER_TITLE)
        val goToRestaurantTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_STATUS_TRACKER_GO_TO_RESTAURANT_TITLE)
        val directionsButton: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_GET_DIRECTIONS)
        val imAlreadyHereButton: String = remoteStringRepository.translate(PhraseKeys.ORDER_STATUS_TRACKER_IM_ALREADY_HERE)
        val viewOrderDetailsButton: String = remoteStringRepository.translate(PhraseKeys.ORDER_STATUS_TRACKER_VIEW_ORDER_DETAILS_BUTTON)
        val progressActiveDescription: String = remoteStringRepository.translate(PhraseKeys.ORDER_STATUS_ACCESSIBILITY_PROGRESS_ACTIVE)
        val progressCompletedDescription: String = remoteStringRepository.translate(PhraseKeys.ORDER_STATUS_ACCESSIBILITY_PROGRESS_COMPLETED)
        val progressIncompleteDescription: String = remoteStringRepository.translate(PhraseKeys.ORDER_STATUS_ACCESSIBILITY_PROGRESS_INCOMPLETE)
    }
}
