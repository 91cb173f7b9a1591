/*
 * Calls getActiveLoyaltyPoints through a cast suspend reference with false and null.
 */
@file:Suppress("EXPOSED_RECEIVER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl

suspend fun DealsRepositoryImpl.loadActiveLoyaltyPoints() = (this::getActiveLoyaltyPoints as suspend (Boolean, Any?) -> Any?)(false, null)
