package com.ralnotra.compose.navigation

/**
 * Thrown by toScreenRoute for AccountWallet; params is the route's raw params string.
 */
class IsPaymentWalletNavigation(val params: String) : Exception()
