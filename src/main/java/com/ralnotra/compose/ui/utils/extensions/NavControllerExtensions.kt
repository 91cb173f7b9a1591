/*
 * Keeps a per-entry modal index in each back stack entry's saved state and answers questions about
 * the back stack with the newest entry first. setModalIndex writes to whichever entry is current
 * at the moment, while getModalIndex, isInModalFlow and currentModalIndex read it back with 0 as
 * the default.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ralnotra.compose.navigation.Screen

fun NavBackStackEntry.getModalIndex(): Int {
    return savedStateHandle.get<Int>(ModalFlowIndex) ?: 0
}

fun NavController.setModalIndex(index: Int) {
    currentBackStackEntry?.savedStateHandle?.set("ModalIndex", index)
}

/**
 * Reversed so that index 0 is the top entry and higher indexes go further back.
 */
fun NavController.getNavigationStack(): List<NavBackStackEntry> = currentBackStack.value.reversed()

val NavController.isInModalFlow: Boolean
    get() = getNavigationStack().any { it.getModalIndex() > 0 }

fun NavController.isScreenAt(screen: Screen, stackIndex: Int = 0): Boolean {
    // Only the part before "?" is compared, so a registered route such as
    // "order?showTabBar={showTabBar}" still matches a screen whose route is "order".
    return getNavigationStack().getOrNull(stackIndex)?.destination?.route?.split("?")?.first() == screen.route
}

fun NavController.currentModalIndex(): Int = getNavigationStack().firstOrNull()?.getModalIndex() ?: 0

private const val ModalFlowIndex = "ModalIndex"

fun NavController.isNavigatingOnTopOfOrder(): Boolean {
    return isScreenAt(Screen.OrderActivityComposeScreen) || isScreenAt(Screen.OrderActivityToBagComposeScreen)
}
