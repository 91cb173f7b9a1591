/*
 * Calls the HttpCallValidator processException accessor with three null arguments and returns the
 * result.
 */
package com

import io.ktor.client.plugins.`_access$HttpCallValidator$lambda$0$processException`

private suspend fun HttpResponseParseContinuation(): Any? = `_access$HttpCallValidator$lambda$0$processException`(null, null, null)
