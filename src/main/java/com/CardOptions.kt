package com

import com.adyen.checkout.card.card
import com.adyen.checkout.components.core.CheckoutConfiguration

/**
 * The card component's settings block: whether the shopper is offered to store the card. `$id`
 * numbers the block among the app's configuration lambdas.
 */
class CardOptions(private val enableStoreCardConsent: Boolean, val `$id`: Int) : (CheckoutConfiguration) -> Unit {
    override fun invoke(configuration: CheckoutConfiguration) {
        configuration.card { isStorePaymentFieldVisible = enableStoreCardConsent }
    }
}
