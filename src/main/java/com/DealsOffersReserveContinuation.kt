/*
 * Calls the data source's reserveOffer with null and false through a suspend function cast and
 * returns the result; it is declared to throw PlexureUnexpectedHttpStatusException.
 */
package com

import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.repository.deals.datasources.DealsOffersDataSourceImpl

@Throws(PlexureUnexpectedHttpStatusException::class)
private suspend fun DealsOffersReserveContinuation(impl: DealsOffersDataSourceImpl): Any? = (impl::reserveOffer as suspend (Any?, Boolean) -> Any?)(null, false)
