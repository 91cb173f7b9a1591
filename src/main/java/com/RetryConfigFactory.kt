/*
 * Provides a shared factory for Ktor request-retry configurations.
 */
package com

import io.ktor.client.plugins.HttpRequestRetryConfig

/**
 * The constructor reference creates a new HttpRequestRetryConfig on each call.
 */
val FACTORY: () -> HttpRequestRetryConfig = ::HttpRequestRetryConfig
