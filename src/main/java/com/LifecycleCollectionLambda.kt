/*
 * Runs a RepeatOnCreatedBlock each time the owner reaches CREATED and cancels it when the owner
 * falls below that state.
 */
package com

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ralnotra.compose.integration.MopInitComponent
import com.ralnotra.presentation.navigation.Navigation

suspend fun LifecycleOwner.collectWhileCreated(
    navigation: Navigation,
    handler: UriHandler,
    context: Context,
    component: MopInitComponent,
    state: State<*>,
    terminals: State<*>,
    pages: MutableState<*>,
) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so this function returns only
    // then; the block also receives a trailing null.
    repeatOnLifecycle(
        Lifecycle.State.CREATED,
        RepeatOnCreatedBlock(navigation, handler, context, component, state, terminals, pages, null)
    )
}
