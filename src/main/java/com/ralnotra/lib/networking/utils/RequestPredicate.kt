package com.ralnotra.lib.networking.utils

import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder

/**
 * Predicate over a request's URL and method.
 */
public typealias RequestPredicate = (URLBuilder, HttpMethod) -> Boolean
