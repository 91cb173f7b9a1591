package com.ralnotra.repository.c3deals.models

import com.ralnotra.core.errors.KmmException

/**
 * Partner reward limit reached exception.
 */
class PartnerRewardLimitReachedException(
    val code: String,
    val errorMessage: String
) : KmmException()
