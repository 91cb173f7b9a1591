package com.ralnotra.compose.navigation

/**
 * Thrown by toScreenRoute for DeviceAppSettings; params is the route's raw params string.
 */
class IsSystemAppSettingsNavigation(val params: String) : Exception()
