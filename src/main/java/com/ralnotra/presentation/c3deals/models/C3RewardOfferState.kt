/*
 * Display states a reward card can take. Locked, Unavailable and Ready carry the label text to
 * show, while Available carries none.
 */
package com.ralnotra.presentation.c3deals.models

/**
 * UI model for rewards.
 */
public sealed class C3RewardOfferState {
    public data object Available : C3RewardOfferState()

    public data class Locked(val reason: String) : C3RewardOfferState()

    public data class Unavailable(val reason: String) : C3RewardOfferState()

    public data class Ready(val reason: String) : C3RewardOfferState()
}
