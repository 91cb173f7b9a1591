package com.ralnotra.core.navigation.models

/**
 * Marker type for route parameters.
 */
public interface RouteParams
