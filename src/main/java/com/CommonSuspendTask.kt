/*
 * Holds stateless suspending helpers: a once-per-second refresh of error timer content, offer
 * unreserving and restaurant selection passed on to a repository and a fragment, and emitting an
 * interaction into one of two sources chosen by a flag.
 */
package com

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.error.models.ErrorTimerContent
import java.time.Duration
import kotlinx.coroutines.time.delay
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import mcdonalds.fake.deal.KMMMopDealRepository

abstract class CommonSuspendTask {
    /**
     * isForced is read as a fixed value, so passing true returns at once without writing
     * secondary.
     */
    suspend fun showErrorTimer(
        isForced: Boolean,
        subject: CommonErrorState?,
        secondary: MutableState<ErrorTimerContent?>
    ) {
        // Refreshes the timer content once per second until cancelled
        while (!isForced) {
            delay(Duration.ofSeconds(1))
            // A null subject or null timerContent stores null.
            secondary.value = subject?.timerContent?.invoke()
        }
    }

    suspend fun unreserveOffers(
        repository: KMMMopDealRepository,
        offers: List<ReservedOffer>,
        isForced: Boolean
    ) {
        repository.kmmMopDealProvider.unreserveOffers(offers, isForced)
    }

    suspend fun selectPickupRestaurant(
        fragment: OrderingBaseFragmentLce,
        isForced: Boolean,
        offer: ReservedOffer
    ) {
        fragment.selectRestaurant(
            isForced,
            offer
        )
    }

    suspend fun emitPressed(holder: JwsVerifier, isForced: Boolean, interaction: Interaction) {
        // true picks forcedInteractionSource and false picks defaultInteractionSource. The cast
        // throws ClassCastException before emitting if that source is not a
        // MutableInteractionSource.
        val source = (if (isForced) holder.forcedInteractionSource else holder.defaultInteractionSource) as MutableInteractionSource
        source.emit(interaction)
    }

    suspend fun emitFocus(holder: SignatureSchemeConfig, isForced: Boolean, interaction: Interaction) {
        // Uses the same selection and cast as emitPressed, on a SignatureSchemeConfig holder.
        val source = (if (isForced) holder.forcedInteractionSource else holder.defaultInteractionSource) as MutableInteractionSource
        source.emit(interaction)
    }
}
