/*
 * Calls awaitNextNavigation on the given navigation, and only after that returns runs the
 * suspending block.
 */
package com

import com.ralnotra.presentation.navigation.NavigationImpl

class NavigationAwaitLambda(private val navigation: NavigationImpl, private val block: suspend () -> Unit) {
    suspend fun run() {
        navigation.awaitNextNavigation()
        block()
    }
}
