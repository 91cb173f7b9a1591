/*
 * Awaits the session's tryParseEvent accessor with a null second argument.
 */
package com

import io.ktor.client.plugins.sse.DefaultClientSSESession

suspend fun TryParseEventContinuation(session: DefaultClientSSESession) =
    DefaultClientSSESession.`_access$tryParseEvent`(session, null)
