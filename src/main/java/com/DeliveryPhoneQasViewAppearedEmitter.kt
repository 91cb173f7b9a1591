/*
 * Suspending callable that sends a ViewAppeared event carrying the stored string to the view
 * model. The caller waits until emit returns.
 */
package com

import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasEvent
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel

class DeliveryPhoneQasViewAppearedEmitter(
    @JvmField val model: DeliveryPhoneQasViewModel,
    @JvmField val s: String
) {
    suspend operator fun invoke() {
        model.emit(DeliveryPhoneQasEvent.ViewAppeared(s))
    }
}
