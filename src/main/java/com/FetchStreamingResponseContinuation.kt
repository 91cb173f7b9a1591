/*
 * Exposes ktor's internal fetchStreamingResponse as a suspending extension that code outside its
 * module can call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement

suspend fun HttpStatement.FetchStreamingResponseContinuation(): HttpResponse = fetchStreamingResponse()
