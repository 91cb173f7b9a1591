package com.aldabex.mobile.common.network

import kotlin.jvm.JvmInline

/**
 * HTTP headers to use in the request
 * @property value headers to use
 */
@JvmInline
internal value class HttpHeaders(
    val value: Map<String, String>
)
