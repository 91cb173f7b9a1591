/*
 * Declares the loyalty lookups: the accounts of a program, the programs of a market, and one
 * reward's details.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyAccountsResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyProgramResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardDetailsResponse

internal interface DealsLoyaltyDataSource {
    /**
     * The account and program calls declare the same three exception types and return a nullable
     * list, so callers see null and an empty list as separate outcomes.
     */
    @Throws(
        InternalServerException::class,
        RequestMissConfigurationException::class,
        UnexpectedPlexureOfferException::class
    )
    /**
     * marketId and loyaltyProgramId are both plain Ints, so arguments must be passed in the
     * declared order.
     */
    suspend fun getLoyaltyAccounts(
        loyaltyProgramId: Int,
        marketId: Int,
        plexureClient: String = "app",
    ): List<DealsLoyaltyAccountsResponseItem>?

    @Throws(
        InternalServerException::class,
        RequestMissConfigurationException::class,
        UnexpectedPlexureOfferException::class
    )
    suspend fun getLoyaltyPrograms(
        marketId: Int,
        plexureClient: String = "app",
    ): List<DealsLoyaltyProgramResponseItem>?

    suspend fun getRewardsDetails(
        marketId: Int,
        loyaltyProgramId: Int,
        rewardId: Int,
    ): DealsLoyaltyRewardDetailsResponse
}
