/*
 * Possible bag states: empty, valid with a subtotal and taxes, or error with outages. Both
 * non-empty states expose their items through ItemState.
 */
package com.ralnotra.repository.bag.models

sealed class BagState {
    data object EmptyBagState : BagState()

    data class ValidBagState(
        override val items: List<Item>,
        val subTotal: Long,
        val taxes: List<TaxInformation>
    ) : BagState(), ItemState

    data class ErrorBagState(
        override val items: List<Item>,
        val outages: List<OutagesType>

    ) : BagState(), ItemState
}
