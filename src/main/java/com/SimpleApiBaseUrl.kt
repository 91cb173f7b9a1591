package com

/** A base URL, with the API key that some of the services send. */
data class SimpleApiBaseUrl(val url: String, val apiKey: String? = null) : ApiBaseUrl
