/*
 * Suspends on getVerificationCode and returns its result. @Throws declares KmmException for
 * non-Kotlin callers.
 */
package com

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.deals.datasources.DealsConsumerDataSourceImpl

@Throws(KmmException::class)
suspend fun dealsConsumerVerificationCode(dataSourceImpl: DealsConsumerDataSourceImpl) =
    dataSourceImpl.getVerificationCode()
