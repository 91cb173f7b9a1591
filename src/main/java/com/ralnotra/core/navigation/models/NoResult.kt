/*
 * Shared RouteResult instance that carries no data.
 */
package com.ralnotra.core.navigation.models

public object NoResult : RouteResult
