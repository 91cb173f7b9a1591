/*
 * Holds either a list of rewards or the no-content message shown in its place.
 */
package com.ralnotra.presentation.c3deals.models

public sealed class C3RewardsOrEmpty {
    public data class Rewards(val content: List<C3OfferData.Reward>) : C3RewardsOrEmpty()
    public data class Empty(val noContentMessage: C3DealsNoContent) : C3RewardsOrEmpty()
}
