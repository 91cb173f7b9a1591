/*
 * Reads the cached account model without waiting. It combines that model with market and
 * configuration flags to decide whether the loyalty points reward message is shown.
 */
package com.ralnotra.mds.utils

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.account.model.AccountDataModel
import mcdonalds.dataprovider.config.order_hideLoyaltyCardInfoBox
import mcdonalds.dataprovider.isPointType

/**
 * Reads only the subject's current value, so this is null before any value is present or when that
 * value holds no data.
 */
fun AccountRepository.accountDataOrNull(): AccountDataModel? = accountModelSubject.value?.data

fun AccountRepository.isLoyaltyPointsRewardMessageEnabled(): Boolean {
    val accountData = accountDataOrNull()
    // All three conditions must hold: a profiling account, a point-type loyalty scheme, and the
    // hide-loyalty-card-box flag turned off. A missing account gives false.
    return (accountData != null && accountData.isProfiling) &&
            MarketConfiguration.loyaltyTypeEnum.isPointType &&
            !ConfigurationManager.getInstance().order_hideLoyaltyCardInfoBox
}
