package com.ralnotra.repository.c3deals.models

import com.ralnotra.core.errors.KmmException

/**
 * Partner reward sold out exception.
 */
class PartnerRewardSoldOutException(val code: String, val errorMessage: String) : KmmException()
