/*
 * Factory building an application from given state and store; JvmName fixes its Java class name.
 */
@file:JvmName("GmalMopApplicationKt")

package app.gmal.mop

import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore

fun createApp(state: State, stateStore: StateStore): GmalMopApplication {
    return GmalMopApplication(
        state,
        stateStore,
    )
}
