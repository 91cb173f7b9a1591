package com.ralnotra.compose.navigation

/**
 * Thrown by toScreenRoute for AccountTin; its class is all it conveys.
 */
class IsTinNavigation : Exception()
