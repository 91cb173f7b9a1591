package com

import com.ralnotra.repository.account.datasources.converters.asAccountTokenResponse

/**
 * Passes null to the converter, which alone decides what null yields.
 */
private suspend fun accountTokenResponseContinuation() = asAccountTokenResponse(null)
