/*
 * Awaits ktor's serverSentEvents with all seven arguments null, returning its result.
 */
package com

import io.ktor.client.plugins.sse.serverSentEvents_Mswn__c

suspend fun ServerSentEventsContinuation2() =
    serverSentEvents_Mswn__c(
        null, null, null, null, null,
        null, null
    )
