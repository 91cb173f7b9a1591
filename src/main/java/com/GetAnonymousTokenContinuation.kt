/*
 * Calls the data source's getAnonymousToken through a function reference cast to a one-argument
 * suspend function, with null as that argument.
 */
package com

import com.ralnotra.core.errors.AuthenticationException
import com.ralnotra.repository.authentication.datasources.ds.DsApiDataSourceImpl

class GetAnonymousTokenContinuation(val dataSource: DsApiDataSourceImpl) {
    /**
     * Declares AuthenticationException for Java callers. The result type is Any?, so callers must
     * cast it themselves.
     */
    @Throws(AuthenticationException::class)
    suspend fun getAnonymousToken() = (dataSource::getAnonymousToken as suspend (Any?) -> Any?)(null)
}
