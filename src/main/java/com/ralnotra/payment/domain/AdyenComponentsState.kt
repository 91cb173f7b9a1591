/*
 * Tracks whether the Adyen action component exists yet; only Initialized holds the
 * GenericActionComponent to use.
 */
package com.ralnotra.payment.domain

import com.adyen.checkout.action.core.GenericActionComponent

internal sealed class AdyenComponentsState {
    data object Uninitialized : AdyenComponentsState()

    data class Initialized(val actionComponent: GenericActionComponent) : AdyenComponentsState()
}
