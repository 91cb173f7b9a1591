/*
 * Checks on a request builder that decide which optional lines go into a signed nonce.
 */
package com.ralnotra.repository.dif.utils

import com.ralnotra.core.utils.isNotNullOrEmpty

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent

public fun HttpRequestBuilder.hasAuthorizationHeader(): Boolean = headers["Authorization"].isNotNullOrEmpty()

/**
 * Any body other than NoContent counts here, even an empty one.
 */
public fun HttpRequestBuilder.hasBody(): Boolean = body !is OutgoingContent.NoContent
