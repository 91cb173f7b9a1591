/*
 * Ktor after-receive hook that lets an observer read a response without taking the body that the
 * rest of the pipeline receives. Calls rejected by the optional filter are returned from without
 * further handling. An unsaved body is split into two channels: one copy goes to the observer in a
 * coroutine launched on the client, and the other replaces the response that proceeds. A saved
 * body can be read again, so the observer runs inline before the original response proceeds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.replaceResponse
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.isSaved
import io.ktor.client.plugins.observer.AfterReceiveHook
import io.ktor.client.plugins.observer.getResponseObserverContext
import io.ktor.client.statement.HttpResponse
import io.ktor.util.split
import io.ktor.utils.io.discard
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResponseSplitObserver(
  private val filter: ((HttpClientCall) -> Boolean)?,
  private val pluginBuilder: ClientPluginBuilder<Unit>,
  private val observer: suspend (HttpResponse) -> Unit
) : suspend (AfterReceiveHook.Context, HttpResponse) -> Unit {

  override suspend fun invoke(context: AfterReceiveHook.Context, response: HttpResponse) {
    // A null filter admits every call, and only an explicit false result returns early.
    if (filter?.let { it(response.call) } == false) return

    if (!response.isSaved) {
      // One copy of the body goes to the observer, the other continues down the pipeline
      val (necessaryContent, uselessContent) = response.rawContent.split(response)
      val uselessResponse = response.call.replaceResponse { uselessContent }.response
      val necessaryResponse = response.call.replaceResponse { necessaryContent }.response

      // The observer runs concurrently so the pipeline does not wait for it, and any exception it
      // throws is swallowed.
      pluginBuilder.client.launch(getResponseObserverContext()) {
        try {
          observer(necessaryResponse)
        } catch (e: Throwable) {
        }
        val content = necessaryResponse.rawContent
        // Unread bytes left in the observer's copy are discarded, and a failure while discarding
        // is ignored.
        if (!content.isClosedForRead) {
          runCatching { content.discard() }
        }
      }

      context.proceedWith(uselessResponse)
      return
    }

    withContext(getResponseObserverContext()) {
      observer(response)
    }

    context.proceedWith(response)
  }
}
