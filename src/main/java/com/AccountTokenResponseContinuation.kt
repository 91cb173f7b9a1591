/*
 * Calls the asAccountTokenResponse converter through an untyped suspend function reference,
 * passing null as its only argument.
 */
package com

import com.ralnotra.repository.account.datasources.converters.asAccountTokenResponse
import io.ktor.client.statement.HttpResponse

private suspend fun accountTokenResponseContinuation() = (HttpResponse::asAccountTokenResponse as suspend (Any?) -> Any?)(null)
