/*
 * Calls Ktor's parseResponse with a null argument through a suspend function cast.
 */
package com

import io.ktor.http.cio.parseResponse

private suspend fun HttpParserContinuation(): Any? = (::parseResponse as suspend (Any?) -> Any?)(null)
