package com.ralnotra.repository.deals.models

/**
 * State of the offer associated with an in-store (cart) reservation.
 */
enum class OfferCartState {
    Active,
    /**
     * Covers both Locked and Timeout consumer carts.
     */
    AlreadyRedeemed,
    Used
}
