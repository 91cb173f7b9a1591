package com.ralnotra.core.navigation.models

/**
 * Marker type for route results.
 */
public interface RouteResult
